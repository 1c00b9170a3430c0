/*
 * Holds the stroke color for a point that is not selected, one string per task state, read through
 * getColor().
 */
package com.rendazo.android.saas.home.data;

import org.jetbrains.annotations.NotNull;

public enum MapPoiUnSelectTaskStrokeColors {
  TYPE_NOT_START_COLORS("#FF7C89"),
  /**
   * This entry and the next are the same strings as the matching unselected fill colors.
   */
  TYPE_UNDER_WAY_COLORS("#4D7E92FF"),
  TYPE_COMPLETED_COLORS("#4D22BBF6");


  @NotNull
  private final String color;

  MapPoiUnSelectTaskStrokeColors(String color) {
    this.color = color;
  }

  @NotNull
  public final String getColor() {
    return color;
  }
}
