/*
 * Declares an empty final class with no fields or methods, which cannot be subclassed.
 */
package com.rendazo.android.saas.home.data;

public final class SideEntity {
}
