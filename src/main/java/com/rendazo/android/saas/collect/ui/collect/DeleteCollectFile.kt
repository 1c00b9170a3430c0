/*
 * Suspending entry point that passes the path unchanged to
 * DraftsFileUtils.deleteCollectFileFromPath.
 */
package com.rendazo.android.saas.collect.ui.collect

import com.rendazo.android.saas.base.utils.files.DraftsFileUtils

internal suspend fun deleteCollectFile(path: String) {
    DraftsFileUtils.deleteCollectFileFromPath(path)
}
