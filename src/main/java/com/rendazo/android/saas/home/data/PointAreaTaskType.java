/*
 * Numbers four home point and area actions from 0 to 3, matching their ordinal() positions in
 * declaration order.
 */
package com.rendazo.android.saas.home.data;

/**
 * 首页点面任务类型
 */
public enum PointAreaTaskType {
  MOVE_TYPE(0),
  POINT_CLICK_TYPE(1),
  JUMP_TYPE(2),
  AREA_CLICK_TYPE(3);

  private final int value;

  private PointAreaTaskType(int value) {
    this.value = value;
  }

  public final int getValue() {
    return this.value;
  }
}
