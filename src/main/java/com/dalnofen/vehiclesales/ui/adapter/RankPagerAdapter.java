/*
 * Pages through a fixed list of prebuilt views in a ViewPager. Each page's key object is the view
 * itself: instantiateItem adds it to the container and destroyItem removes it.
 */
package com.dalnofen.vehiclesales.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class RankPagerAdapter extends PagerAdapter {

    private List<View> viewList;

    public RankPagerAdapter(List<View> mViewsList) {
        viewList = mViewsList;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages instead of throwing.
        return viewList != null ? viewList.size() : 0;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(viewList.get(position));
        return viewList.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // An identity check works because instantiateItem returns the page view itself as the key.
        return view == object;
    }

}
