/*
 * Holds fill colors for a point that is not selected; each repeats the last six digits of the
 * matching selected fill color, with leading digits 4D instead of 99.
 */
package com.rendazo.android.saas.home.data;

import org.jetbrains.annotations.NotNull;

public enum MapPoiUnSelectTaskFillColors {
  TYPE_NOT_START_COLORS("#4DFF7C89"),
  TYPE_UNDER_WAY_COLORS("#4D7E92FF"),
  TYPE_COMPLETED_COLORS("#4D22BBF6");

  @NotNull
  private final String color;

  MapPoiUnSelectTaskFillColors(String color) {
    this.color = color;
  }

  @NotNull
  public final String getColor() {
    return color;
  }
}
