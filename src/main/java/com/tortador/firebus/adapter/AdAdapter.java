/*
 * Serves a fixed list of ImageViews to a ViewPager. instantiateItem adds the view at that position
 * to the container and returns it as the page key, isViewFromObject matches by identity, and
 * destroyItem removes the same view again.
 */
package com.tortador.firebus.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

/**
 * One page per ImageView of the home screen's ad pager.
 */
public class AdAdapter extends PagerAdapter {

    private List<ImageView> mImgs;

    /**
     * The context is unused, and the list is held as given, so later changes to it need
     * notifyDataSetChanged.
     */
    public AdAdapter(Context context, List<ImageView> imgs) {
        this.mImgs = imgs;
    }

    @Override
    public int getCount() {
        return mImgs.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView img = mImgs.get(position);
        container.addView(img);
        return img;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
