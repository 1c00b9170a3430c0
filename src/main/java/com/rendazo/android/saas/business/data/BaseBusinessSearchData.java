/*
 * Declares an empty public class with no fields, methods or constructor beyond the default.
 */
package com.rendazo.android.saas.business.data;

public class BaseBusinessSearchData {



}
