/*
 * Keeps the hash of the update the user chose to skip in the default MMKV instance.
 */
package com.rendazo.android.saas.update

import com.tencent.mmkv.MMKV

/**
 * 版本更新的持久化数据(MMKV)
 */
object UpdateStore {

    private const val KEY_IGNORE_HASH = "update_ignore_hash"

    /**
     * 用户忽略的版本的hash
     */
    var ignoreHash: String?
        get() = MMKV.defaultMMKV().decodeString(KEY_IGNORE_HASH)
        set(value) {
            // Null removes the key, so the getter then returns null.
            if (value == null) {
                MMKV.defaultMMKV().remove(KEY_IGNORE_HASH)
            } else {
                MMKV.defaultMMKV().encode(KEY_IGNORE_HASH, value)
            }
        }
}
