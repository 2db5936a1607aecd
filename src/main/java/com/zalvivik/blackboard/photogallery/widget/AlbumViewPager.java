package com.zalvivik.blackboard.photogallery.widget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 发布页面的大图浏览: pages through local picture paths (LocalImageHelper's checked pictures) at
 * full size. The screen shows "n/total" from getCurrentItem() and an OnPageChangeListener, and
 * calls setImages again after deleting a picture.
 */
public class AlbumViewPager extends ViewPager {

    public AlbumViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The list is copied, so later changes to it show only after the next setImages.
     */
    public void setImages(List<String> paths, int position) {
        final List<String> images = new ArrayList<>(paths);
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView iv = new ImageView(container.getContext());
                iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
                Glide.with(container.getContext()).load(new File(images.get(position))).into(iv);
                container.addView(iv);
                return iv;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        setCurrentItem(position, false);
    }
}
