/*
 * A Boolean callback that does nothing and ignores its remove flag.
 */
package com.rendazo.android.saas.collect.ui.map

/**
 * 创建视图时使用的空回调
 */
internal object MapResultHandler : (Boolean) -> Unit {
    override fun invoke(remove: Boolean) {
    }
}
