/*
 * Keeps Task entries in an ArrayDeque: addTask appends at the tail, addTaskWithFirst pushes at the
 * head, and removal works by data-class equality or by id.
 */
package com.rendazo.android.saas.base.utils.task

import java.util.ArrayDeque

class BaseTaskQueue {

    /**
     * 任务
     */
    private val tasks: ArrayDeque<Task> = ArrayDeque()

    /**
     * 添加一个任务
     */
    fun addTask(task: Task) {
        tasks.offer(task)
    }

    // 插队
    fun addTaskWithFirst(task: Task) {
        tasks.addFirst(task)
    }

    /**
     * 完成并移除一个任务
     */
    fun removeTaskTask(task: Task) {
        tasks.remove(task)
    }

    // 按id移除任务
    fun removeTaskWithId(id: Int) {
        // Only the first Task with this id is removed, and an id that is not present does nothing.
        tasks.find { it.id == id }
            ?.let {
                tasks.remove(it)
            }
    }

    data class Task(val id: Int, val task: RunnableTask, var isCompleted: Boolean = false)
}

typealias RunnableTask = () -> Unit
