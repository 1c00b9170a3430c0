/*
 * Numbers four shape kinds from Point as 1 up to Heating as 4, declared in descending order, so
 * ordinal() does not match getValue().
 */
package com.rendazo.android.saas.home.data;

public enum MapPoiType {

  Heating(4),
  Circle(3), //圈地
  Polygon(2), //面
  Point(1);//点

  private final int value;

  private MapPoiType(int value){
    this.value=value;
  }

  public final int getValue(){
    return this.value;
  }

}
