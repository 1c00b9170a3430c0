/*
 * Names fifteen bottom-panel kinds, each tied to a lowercase snake_case string that getValue()
 * returns.
 */
package com.rendazo.android.saas.home.data;

import org.jetbrains.annotations.NotNull;

public enum MapBottomType {
  TYPE_GATHER_POINT("collect_gather"),
  TYPE_SURVEY_STORE("survey_store"),
  TYPE_COLLECT_SHOP("collect_shop"),
  TYPE_BASAL_DISC("basal_disc"),
  TYPE_NAVIGATION("navigation"),
  TYPE_STORE_DETAIL("store_detail"),
  /**
   * The string spells out coordination in full, although the constant name shortens it to COORD.
   */
  TYPE_COORD_COMPETE_STORE_DETAIL("coordination_compete_store_detail"),
  TYPE_COLLECT_DETAIL("collect_detail"),
  TYPE_SURVEY_TASK_DETAIL("survey_task_detail"),
  TYPE_GATHER_DETAIL("gather_detail"),
  TYPE_BASAL_DISC_DETAIL("basal_disc_detail"),
  TYPE_DATA_EVALUATION("data_evaluation"),
  TYPE_COLLECT_DATA_ASSETS("collect_data_assets"),
  TYPE_RIM_INQUIRE("rim_inquire"),
  TYPE_EVALUATION_SHOP("evaluation_shop");

  @NotNull
  private final String value;

  MapBottomType(String value) {
    this.value = value;
  }

  /**
   * Code that matches on these values must compare exact strings; this enum defines no lookup from
   * a string back to a constant.
   */
  @NotNull
  public final String getValue() {
    return value;
  }

}
