/*
 * Opens the dialer filled in with the number, using an ACTION_DIAL tel: intent started from the
 * current top activity; no call is placed.
 */
package com.rendazo.android.saas.base.utils

import android.content.Intent
import android.net.Uri
import com.blankj.utilcode.util.ActivityUtils

object AppSystemUtils {

    fun callPhone(phoneNum: String) {
        val intent = Intent(Intent.ACTION_DIAL)
        val data = Uri.parse("tel:$phoneNum")
        intent.data = data
        ActivityUtils.getTopActivity().startActivity(intent)
    }
}
