/*
 * Keeps three icon sizes, 40, 78 and 134, as decimal strings, so getSize() hands back text rather
 * than a number.
 */
package com.rendazo.android.saas.home.data;

import org.jetbrains.annotations.NotNull;

/**
 * MapIconSize
 */
public enum HomeMapIconValue {

  SCREEN_ICON_SIZE("40"),
  MAP_DEFAULT_SIZE("78"),
  MAP_SELECT_SIZE("134");

  @NotNull
  private final String size;

  private HomeMapIconValue(String size) {
    this.size = size;
  }

  @NotNull
  public final String getSize() {
    return this.size;
  }
}
