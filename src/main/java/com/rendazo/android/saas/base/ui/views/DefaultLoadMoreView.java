/*
 * Supplies the adapter library's load-more footer with its layout and the four state views inside
 * it: loading, complete, end and fail. getRootView inflates the footer layout, and each getter
 * then looks up its state view by id in that same layout, so every id used here must exist in it.
 */
package com.rendazo.android.saas.base.ui.views;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.rendazo.android.saas.base.R;

import org.jetbrains.annotations.NotNull;

public class DefaultLoadMoreView extends BaseLoadMoreView {
    @NotNull
    @Override
    public View getRootView(@NotNull ViewGroup parent) {
        // Inflated with the parent only for layout parameters and not attached, since the list
        // adds the returned view itself.
        return LayoutInflater.from(parent.getContext())
                .inflate(R.layout.lib_base_view_defalut_list_load_more,
                        parent, false);
    }

    @NotNull
    @Override
    public View getLoadingView(@NotNull BaseViewHolder holder) {
        return holder.findView(R.id.load_more_loading_view);
    }

    @NotNull
    @Override
    public View getLoadComplete(@NotNull BaseViewHolder holder) {
        return holder.findView(R.id.load_more_load_complete_view);
    }

    @NotNull
    @Override
    public View getLoadEndView(@NotNull BaseViewHolder holder) {
        return holder.findView(R.id.load_more_load_end_view);
    }

    @NotNull
    @Override
    public View getLoadFailView(@NotNull BaseViewHolder holder) {
        return holder.findView(R.id.load_more_load_fail_view);
    }
}
