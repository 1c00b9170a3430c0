/*
 * Lets an implementer supply an inspection type and an inspection name, both as non-null strings.
 */
package com.rendazo.android.saas.base.data;

import org.jetbrains.annotations.NotNull;

public interface OnBusinessInspectionTypeListener {

    @NotNull
    String getInspectionType();

    @NotNull
    String getInspectionName();
}
