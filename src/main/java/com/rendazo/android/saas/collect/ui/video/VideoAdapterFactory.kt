/*
 * Singleton supplier that builds a new RecordVideoAdapter on every invoke call.
 */
package com.rendazo.android.saas.collect.ui.video

import com.rendazo.android.saas.collect.ui.adapter.RecordVideoAdapter

internal object VideoAdapterFactory : Function0<RecordVideoAdapter> {
    override fun invoke(): RecordVideoAdapter {
        return RecordVideoAdapter()
    }
}
