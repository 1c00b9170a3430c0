/*
 * Exposes a list of SelectableOption items to a wheel view as strings, showing each item's
 * displayText and mapping a text back to its position.
 */
package com.rendazo.android.saas.base.ui.dialog

import com.bigkoo.wheelview.adapter.WheelAdapter
import com.rendazo.android.saas.base.ui.listener.SelectableOption

class ArrayWheelAdapter<T : SelectableOption>(testList: List<T>) : WheelAdapter<String> {

    private var items = listOf<T>()

    init {
        items = testList
    }

    /**
     * The whole list is scanned, so the last match wins for duplicate texts; no match, or null,
     * gives 0.
     */
    override fun indexOf(obj: String?): Int {
        var index = 0
        items.forEachIndexed { i, item ->
            if (item.displayText == obj) {
                index = i
            }
        }
        return index
    }

    override fun getItemsCount(): Int = items.size

    override fun getItem(index: Int): String {
        return items[index].displayText
    }
}
