/*
 * Routes banner clicks through an AntiShake check before implementers' onAntiShakeItemClick.
 */
package com.rendazo.android.common.utils.anti;

import com.rendazo.android.saas.base.utils.anti.AntiShake;
import com.youth.banner.listener.OnBannerListener;

public interface OnAntiShakeBannerItemClickListener<T> extends OnBannerListener<T> {

    @Override
    default void OnBannerClick(T data, int position) {
        // The key is data's string form, a dash, then position, e.g. "item-3"; a true check drops
        // the click.
        if (AntiShake.INSTANCE.check(data + "-" + position)) return;
        onAntiShakeItemClick(data, position);
    }

    void onAntiShakeItemClick(T data, int position);
}
