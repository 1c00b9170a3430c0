/*
 * Serves a fixed list of ready-made page views to a ViewPager, using each View itself as the page
 * key. instantiateItem adds the view to the container and destroyItem removes it, so a page view
 * must have no other parent when shown. getItemPosition always reports POSITION_NONE, so every
 * notifyDataSetChanged, as from upDataPageTitle, rebuilds all pages and shows new titles.
 */
package com.rendazo.android.saas.base.ui.views;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {

    /**
     * Held as given, not copied; the caller's later changes to the list show after
     * notifyDataSetChanged.
     */
    private List<ViewItem> viewItems;

    public ViewPagerAdapter(List<ViewItem> viewItems){
        this.viewItems = viewItems;
    }

    @Override
    public int getCount() {
        return viewItems.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View)object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View pageView = viewItems.get(position).pageView;
        container.addView(pageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return pageView;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return viewItems.get(position).pageTitle;
    }

    public void upDataPageTitle(int position, String newPageTitle) {
        if (viewItems.isEmpty()) return;
        // Positions at or past the end are ignored, as is an empty list.
        if (viewItems.size() > position) {
            viewItems.get(position).pageTitle = newPageTitle;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    public static class ViewItem {

        public String pageTitle;
        public View pageView;

        public ViewItem(String pageTitle, View pageView) {
            this.pageTitle = pageTitle;
            this.pageView = pageView;
        }
    }
}
