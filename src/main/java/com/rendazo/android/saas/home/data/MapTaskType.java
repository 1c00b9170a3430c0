/*
 * Maps three point task states to the codes 10, 11 and 20; the gap between 11 and 20 means the
 * codes cannot be derived from ordinal().
 */
package com.rendazo.android.saas.home.data;

/**
 * Poi 任务状态
 */
public enum MapTaskType {
  NotStartType(10),
  UnderWayType(11),
  CompletedType(20),
  ;

  private final int value;

  private MapTaskType(int value) {
    this.value = value;
  }

  public final int getValue() {
    return this.value;
  }

}
