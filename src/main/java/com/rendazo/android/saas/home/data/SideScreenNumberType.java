/*
 * Holds integer codes: 100 to 102 for the three tree levels, and 201 and 202 for the two input
 * kinds. HomeDataKt pairs these codes with the string codes.
 */
package com.rendazo.android.saas.home.data;

public enum SideScreenNumberType {

  TYPE_MULTIPLE_ONE(100),
  TYPE_SECONDARY_TREE(101),
  TYPE_PAGE_THREE_TREE(102),
  TYPE_INPUT_INTERVAL(201),//输入区间值
  TYPE_INPUT_SINGLE(202);//输入单值


  private final int type;

  SideScreenNumberType(int type) {
    this.type = type;
  }

  public final int getType() {
    return type;
  }
}
