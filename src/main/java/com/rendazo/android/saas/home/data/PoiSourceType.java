/*
 * Tags where a point comes from with the code 1 or 2, read through getType().
 */
package com.rendazo.android.saas.home.data;

public enum PoiSourceType {
  TYPE_ASSA(1),
  TYPE_FUXI(2),
  ;
  private final int type;

  private PoiSourceType(int type) {
    this.type = type;
  }

  public final int getType(){
    return this.type;
  }

}
