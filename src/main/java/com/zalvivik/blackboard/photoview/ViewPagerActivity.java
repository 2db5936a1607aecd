/*
 * Reads the URL list and the start index from the launching intent. A pager adapter builds one
 * Glide-loaded picture per page, and a page-change listener keeps the index label in step with the
 * selected page. The label is also set once after the first jump, because not every start position
 * produces a selection callback.
 */
package com.zalvivik.blackboard.photoview;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalvivik.blackboard.R;

import java.util.ArrayList;

/**
 * 查看大图: shows the pictures of the "imageUrls" extra (ArrayList of URLs) full screen, starting at
 * the "position" extra, with "n/total" below; swipe between them, tap one to close.
 */
public class ViewPagerActivity extends Activity {

    private ArrayList<String> imageUrls;
    private TextView tvIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photoview_activity_viewpager);
        imageUrls = getIntent().getStringArrayListExtra("imageUrls");
        // A missing extra becomes an empty list, so the adapter counts 0 pages instead of failing
        // on null.
        if (imageUrls == null) {
            imageUrls = new ArrayList<>();
        }
        int position = getIntent().getIntExtra("position", 0);
        tvIndex = (TextView) findViewById(R.id.photoview_tv_index);
        ViewPager pager = (ViewPager) findViewById(R.id.photoview_pager);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return imageUrls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Pages are created fresh; the pager keeps only those near the current one and
                // hands the rest to destroyItem.
                ImageView iv = new ImageView(ViewPagerActivity.this);
                iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                Glide.with(ViewPagerActivity.this).load(imageUrls.get(position)).into(iv);
                container.addView(iv);
                return iv;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        pager.setCurrentItem(position, false);
        // With position 0 the pager is already on page 0 and fires no onPageSelected, so this call
        // sets the label. getCurrentItem is read because the pager clamps an out-of-range
        // position.
        showIndex(pager.getCurrentItem());
    }

    private void showIndex(int position) {
        // Pages count from 0 and the label from 1: page 2 of 5 shows "3/5".
        tvIndex.setText((position + 1) + "/" + imageUrls.size());
    }
}
