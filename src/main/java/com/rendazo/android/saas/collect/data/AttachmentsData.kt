/*
 * Pairs an attachment key with an Android Uri; either may be null.
 */
package com.rendazo.android.saas.collect.data

import android.net.Uri

data class AttachmentsData(val key:String?,val uri: Uri?)
