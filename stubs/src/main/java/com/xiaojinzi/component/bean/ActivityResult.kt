// Working replacement for the xiaojinzi Component router's activity result: what the started
// screen gave to setResult (any result code), handed back by forwardForResult.
package com.xiaojinzi.component.bean

import android.content.Intent

class ActivityResult(
    @JvmField val resultCode: Int,
    @JvmField val data: Intent?
)
