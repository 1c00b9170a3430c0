package com.rendazo.android.saas.base.utils.divider

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import me.rosuh.filepicker.utils.dp

    class VerticalLineDividerItemDecoration(context: Context) : RecyclerView.ItemDecoration() {
        private var paint: Paint?

        init {
            paint = Paint()
            paint?.isAntiAlias = true
            paint?.style = Paint.Style.STROKE
            paint?.strokeWidth = 1.dp.toFloat()
            // The dash intervals of 10 drawn and 10 gap are raw pixels, unlike the stroke width,
            // which is in dp.
            paint?.pathEffect = DashPathEffect(floatArrayOf(10f, 10f), 0f)
            paint?.setColor(Color.parseColor("#FFC5DAFF"))
        }

        override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            super.onDraw(c, parent, state)
            val childCount = parent.childCount
            for (i in 0 until childCount) {
                val child: View = parent.getChildAt(i)
                val position: Int = parent.getChildAdapterPosition(child)
                // The first item's line starts 10dp below its top, and middle items start at their
                // top. Each line reaches 14dp past the bottom, into the next item. A child that is
                // being removed reports NO_POSITION (-1) and takes the middle branch.
                if (position == 0) {
                    paint?.let {
                        c.drawLine(
                            18.dp.toFloat(),
                            (child.top + 10.dp).toFloat(),
                            18.dp.toFloat(),
                            (child.bottom + 14.dp).toFloat(),
                            it
                        )
                    }
                } else if (position != state.itemCount - 1) {
                    paint?.let {
                        c.drawLine(
                            18.dp.toFloat(),
                            child.top.toFloat(),
                            18.dp.toFloat(),
                            (child.bottom + 14.dp).toFloat(),
                            it
                        )
                    }
                }
            }
        }

        override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            super.onDrawOver(c, parent, state)
        }

    }
