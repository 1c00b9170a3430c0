/*
 * Gives three POI shapes integer codes in reverse of declaration order: Point is 1, Polygon 2 and
 * Circle 3.
 */
package com.rendazo.android.saas.base.data;

public enum MapPoiStatus {
    Circle(3),

    Polygon(2),

    Point(1);

    private final int value;

    MapPoiStatus(int value) {
        this.value = value;
    }


    public final int getValue() {
        return value;
    }
}
