/*
 * Three button ids, 16 to 18, each returned unchanged by getId.
 */
package com.rendazo.android.saas.assess.data;

public enum RimInquireSecondButton {
    ID_LAST_STEP(16),
    ID_PROMPTLY_INQUIRE(17),
    ID_POLYGON_DRAW(18);

    private final int id;

    RimInquireSecondButton(int i) {
        this.id = i;
    }

    public final int getId() {
        return this.id;
    }
}
