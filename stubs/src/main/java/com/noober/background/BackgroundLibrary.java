// Plain stand-in for noober BackgroundLibrary (a view-attribute renderer not served here):
// inject(context) gives the context's LayoutInflater; the library's bl_* attributes are not
// turned into backgrounds.
package com.noober.background;

import android.content.Context;
import android.view.LayoutInflater;

public class BackgroundLibrary {

    private BackgroundLibrary() {
    }

    public static LayoutInflater inject(Context context) {
        return LayoutInflater.from(context);
    }
}
