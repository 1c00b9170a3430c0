// Plain stand-in for the OAID helper's result callback (obfuscated name kept: the app implements it
// as com.melvarex.x.h.d with a(String) for the id and a(Exception) for a failure).
package com.melvarex.x.h;

public interface d {
    void a(String oaid);

    void a(Exception exception);
}
