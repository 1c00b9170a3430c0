/*
 * Wraps the adapter item-click callback with a repeat check, so implementers override
 * onAntiShakeItemClick and see only the clicks that pass AntiShake.
 */
package com.rendazo.android.common.utils.anti;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.rendazo.android.saas.base.utils.anti.AntiShake;

public interface OnAntiShakeItemClickListener extends OnItemClickListener {

    /**
     * The key joins the adapter's string form and the position, so rows 2 and 3 of one adapter
     * produce different keys.
     */
    @Override
    default void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // When AntiShake.check flags this adapter-position key as a repeat, the click is dropped.
        if (AntiShake.INSTANCE.check(adapter + "-" + position)) return;
        onAntiShakeItemClick(adapter, view, position);
    }

    void onAntiShakeItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position);
}
