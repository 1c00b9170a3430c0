/*
 * Keeps the newest items in insertion order: with limit 3, offering a, b, c and d leaves b, c, d.
 */
package com.rendazo.android.saas.base.utils

import java.util.LinkedList

/**
 * description:定长队列，超出limit时丢弃最早加入的元素
 */
class LimitQueue<T>(private val limit: Int) {

    private val queue = LinkedList<T>()

    /**
     * 当前保存的元素，按加入顺序
     */
    val arrayList: List<T>
        get() = ArrayList(queue)

    fun offer(item: T) {
        if (queue.size >= limit) {
            queue.poll()
        }
        queue.offer(item)
    }

    fun size(): Int = queue.size
}
