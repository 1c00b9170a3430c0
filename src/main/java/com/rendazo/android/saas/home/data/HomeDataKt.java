/*
 * Holds shared lookup data for the home package: a list of six color strings, and two maps that
 * turn the string codes of SideScreenMultipleType and SideScreenInputType into the integer codes
 * of SideScreenNumberType. Each getter returns the stored mutable collection itself, not a copy,
 * so a change made through it is seen by every later caller.
 */
package com.rendazo.android.saas.home.data;

import java.util.List;
import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;

public final class HomeDataKt {

/**
 * Six color strings kept in declaration order, so valid indices run from 0 to 5.
 */
@NotNull
private static final List<String> HeatColorListData =
  CollectionsKt.mutableListOf("#9972e8b0", "#99c2e668", "#99ffe239", "#99ffaf39", "#99ff7b39", "#99ff5739");

@NotNull
public static final List<String> getHeatColorListData(){
  return HeatColorListData;
}

/**
 * Keys are the three multiple_* strings, each paired with the constant of the same name; for
 * example "multiple_secondary_tree" maps to 101.
 */
@NotNull
private static final Map<String, Integer> sideScreenMultipleMap =
  MapsKt.mutableMapOf(TuplesKt.to(SideScreenMultipleType.TYPE_MULTIPLE_ONE.getType(), SideScreenNumberType.TYPE_MULTIPLE_ONE.getType()), TuplesKt.to(SideScreenMultipleType.TYPE_SECONDARY_TREE.getType(), SideScreenNumberType.TYPE_SECONDARY_TREE.getType()), TuplesKt.to(SideScreenMultipleType.TYPE_PAGE_THREE_TREE.getType(), SideScreenNumberType.TYPE_PAGE_THREE_TREE.getType()));

@NotNull
public static final Map<String, Integer> getSideScreenMultipleMap(){
  return sideScreenMultipleMap;
}

/**
 * "input_interval" maps to 201 and "input_single" maps to 202.
 */
@NotNull
private static final Map<String, Integer> sideScreenInputMap =
  MapsKt.mutableMapOf(TuplesKt.to(SideScreenInputType.TYPE_INPUT_INTERVAL.getType(), SideScreenNumberType.TYPE_INPUT_INTERVAL.getType()), TuplesKt.to(SideScreenInputType.TYPE_INPUT_SINGLE.getType(), SideScreenNumberType.TYPE_INPUT_SINGLE.getType()));

	@NotNull
	public static final Map<String, Integer> getSideScreenInputMap(){
		return sideScreenInputMap;
	}
}
