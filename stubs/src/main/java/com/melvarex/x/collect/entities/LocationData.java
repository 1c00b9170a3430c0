// Plain stand-in for the melvarex location SDK's location result (the SDK can't run here); the app
// only passes it through.
package com.melvarex.x.collect.entities;

public class LocationData {
}
