/*
 * Pairs each custom component kind with a string key and an int code, both read through getters.
 * Declaration order differs from code order, so values() does not list the codes in ascending
 * order.
 */
package com.rendazo.android.saas.common.data;

import org.jetbrains.annotations.NotNull;

public enum ScreenModuleCustomType {
    TYPE_EMPTY("空",0),
    TYPE_COLLECT_MULTIPLE("collectMultiple",1002),
    TYPE_STORE_MULTIPLE("storeMultiple",1003),
    TYPE_DATE_RANGE("dateRange",1004),
    TYPE_YEAR_RANGE("yearRange",1005),
    TYPE_EMPLOYEE_MULTIPLE("employeeMultiple",1007),
    TYPE_REGION_MULTIPLE("regionMultiple",1008),
    TYPE_INPUT_NUMBER("inputNumber",1009),
    TYPE_INPUT_TEXT("inputText",1010),
    TYPE_MULTIPLE("multiple",1011),
    /**
     * Codes 1001 and 1006 are declared after 1011, so ordinal() cannot stand in for code order.
     */
    TYPE_BRAND_MULTIPLE("brandMultiple",1001),
    TYPE_DEPT_MULTIPLE("deptMultiple",1006),
    /**
     * Code 10012 has five digits, unlike the four-digit 100x and 101x codes above it.
     */
    TYPE_REGION("region",10012);


    ScreenModuleCustomType(String type, int value) {
        this.type = type;
        this.value = value;
    }

    @NotNull
    private final String type;
    private final int value;

    @NotNull
    public final String getType() {
        return this.type;
    }

    public final int getValue() {
        return this.value;
    }

}
