/*
 * Pairs each task state with a fill color string for a selected point; all three share the leading
 * digits 99 and differ only in the last six.
 */
package com.rendazo.android.saas.home.data;

import org.jetbrains.annotations.NotNull;

public enum MapPoiSelectTaskFillColors {
  TYPE_NOT_START_COLORS("#99FF7C89"),
  TYPE_UNDER_WAY_COLORS("#997E92FF"),
  TYPE_COMPLETED_COLORS("#9922BBF6");


  @NotNull
  private final String color;

  MapPoiSelectTaskFillColors(String color) {
    this.color = color;
  }

  @NotNull
  public final String getColor() {
    return color;
  }
}
