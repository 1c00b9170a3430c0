/*
 * Gives eight business kinds the integer codes 1 to 8 in declaration order, read back through
 * getValue().
 */
package com.rendazo.android.saas.home.data;

public enum MapBusinessType {

  TYPE_INSPECT(1),//检查
  TYPE_TASK(2),
  TYPE_BUNK(3),
  TYPE_SHOP(4),//采集
  TYPE_FUXI(5),
  TYPE_GATHER(6),//共创
  TYPE_BASAL_DISC(7),//基盘
  TYPE_SUSPEND_POINT_MONTAGE(8);//悬浮点位拼图


  private final int value;

  private MapBusinessType(int value){
    this.value=value;
  }

  public final int getValue(){
    return this.value;
  }

}
