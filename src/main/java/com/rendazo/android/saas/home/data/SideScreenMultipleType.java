/*
 * Gives three tree levels their multiple_* string codes, which HomeDataKt maps to the integers
 * 100, 101 and 102 in the same order.
 */
package com.rendazo.android.saas.home.data;

import org.jetbrains.annotations.NotNull;

public enum SideScreenMultipleType {

  TYPE_MULTIPLE_ONE("multiple_first_tree"),
  TYPE_SECONDARY_TREE("multiple_secondary_tree"),
  TYPE_PAGE_THREE_TREE("multiple_page_three_tree");

  @NotNull
  private final String type;

  SideScreenMultipleType(String type) {
    this.type = type;
  }

  @NotNull
  public final String getType() {
    return type;
  }
}
