/*
 * Splits side-screen items into two data kinds by the codes multiple and input, read through
 * getType().
 */
package com.rendazo.android.saas.home.data;

import org.jetbrains.annotations.NotNull;

public enum SideScreenItemDatatype {

  TYPE_MULTIPLE("multiple"),
  TYPE_INPUT("input");

  @NotNull
  private final String type;

  SideScreenItemDatatype(String type) {
    this.type = type;
  }

  @NotNull
  public final String getType() {
    return type;
  }
}
