/*
 * Gives the two input-field kinds their string codes; HomeDataKt uses these codes as keys that map
 * to 201 and 202.
 */
package com.rendazo.android.saas.home.data;

import org.jetbrains.annotations.NotNull;

public enum SideScreenInputType {

  TYPE_INPUT_INTERVAL("input_interval"),  //输入区间
  TYPE_INPUT_SINGLE("input_single"); //输入单个值

  @NotNull
  private final String type;

  SideScreenInputType(String type) {
    this.type = type;
  }

  @NotNull
  public final String getType() {
    return type;
  }
}
