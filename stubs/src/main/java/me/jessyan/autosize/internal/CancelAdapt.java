// Plain stand-in for AndroidAutoSize's CancelAdapt: the marker of a screen that is not adapted.
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
