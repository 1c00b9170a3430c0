/*
 * Two callbacks: a(String) receives a value and a(Exception) a failure; b.a(d) only ever calls the
 * latter.
 */
package com.melvarex.x.h;

/**
 * Plain stand-in for the OAID callback of the device identifier service (obfuscated names kept as
 * the app calls them): a(String) with the id, a(Exception) when there is none.
 */
public interface d {
    void a(String oaid);

    void a(Exception e);
}
