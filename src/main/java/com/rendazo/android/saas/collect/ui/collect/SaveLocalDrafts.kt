/*
 * Writes the activity's page data as JSON to a local draft file: the first call creates the file
 * on the calling thread and keeps its path, and later calls rewrite that path on an IO coroutine.
 */
package com.rendazo.android.saas.collect.ui.collect

import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.GsonUtils
import com.rendazo.android.saas.base.utils.files.DraftsFileUtils
import com.rendazo.android.saas.user.SaasUserManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal fun CollectActivity.saveLocalDrafts(timedata: String) {
    if (draftPath.isNullOrEmpty()) {
        // With no user, this becomes the string "null", because toString is called on the null id.
        DraftsFileUtils.COLLECT_USER_DATA = SaasUserManager.getUser()?.id.toString()
        draftPath = DraftsFileUtils.onCreateCollectFile(timedata, GsonUtils.toJson(mCollPageData).toString())
        return
    }
    draftPath?.let { path ->
        lifecycleScope.launch(Dispatchers.IO) {
            DraftsFileUtils.onCreateCollectFileFromPath(path, GsonUtils.toJson(mCollPageData).toString())
        }
    }
}
