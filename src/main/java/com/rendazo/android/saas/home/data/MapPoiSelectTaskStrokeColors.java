/*
 * Holds the stroke color for a selected point per task state; each has the same last six digits as
 * the matching selected fill color, with leading digits FF instead.
 */
package com.rendazo.android.saas.home.data;

import org.jetbrains.annotations.NotNull;

public enum MapPoiSelectTaskStrokeColors {
  TYPE_NOT_START_COLORS("#FFFF7C89"),
  TYPE_UNDER_WAY_COLORS("#FF7E92FF"),
  TYPE_COMPLETED_COLORS("#FF22BBF6");


  @NotNull
  private final String color;

  MapPoiSelectTaskStrokeColors(String color) {
    this.color = color;
  }

  @NotNull
  public final String getColor() {
    return color;
  }
}
