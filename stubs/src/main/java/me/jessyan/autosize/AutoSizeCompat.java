// Plain stand-in for AndroidAutoSize's AutoSizeCompat: this stand-in never changes a density, so
// cancelling the adaptation leaves the resources as they are.
package me.jessyan.autosize;

import android.content.res.Resources;

public final class AutoSizeCompat {

    private AutoSizeCompat() {
    }

    /**
     * AndroidAutoSize sets the density of these resources back to the screen's own; this empty
     * body does not.
     */
    public static void cancelAdapt(Resources resources) {
    }
}
