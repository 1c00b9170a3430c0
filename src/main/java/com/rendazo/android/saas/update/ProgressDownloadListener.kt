/*
 * Shows download progress in a progress bar and a text label, holding both views only weakly so
 * they can be collected once their screen is gone. Every view change is posted to the bar's queue,
 * so callbacks may come from any thread, and nothing is shown if the bar has already been
 * collected.
 */
package com.rendazo.android.saas.update

import android.annotation.SuppressLint
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import java.lang.ref.WeakReference

class ProgressDownloadListener(bar: ProgressBar?, view: TextView?) : DownloadListener {
    private val weakTextView: WeakReference<TextView> = WeakReference(view)
    private val weakProgressBar: WeakReference<ProgressBar> = WeakReference(bar)

    override fun onStart() {
        weakProgressBar.get()?.post {
            weakTextView.get()?.visibility = View.VISIBLE
            weakProgressBar.get()?.visibility = View.VISIBLE
            // This posts a further runnable, so the label reads 0.0% just after both views appear.
            onProgress(0f)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onProgress(progress: Float) {
        weakProgressBar.get()?.post {
            // Truncate to one decimal place
            weakTextView.get()?.text = "${(10 * progress).toInt() / 10.0f}%"
            // The bar gets only the whole-number part, 37 in that example.
            weakProgressBar.get()?.progress = progress.toInt()
        }
    }

    override fun onFinish() {
    }
}
