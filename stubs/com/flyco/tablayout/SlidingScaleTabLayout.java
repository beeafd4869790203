// Stand-in for the FlycoTabLayout library: SlidingScaleTabLayout, a row of tabs showing a
// ViewPager's page titles, the current one enlarged, kept in step with the pager both ways.
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

public class SlidingScaleTabLayout extends LinearLayout {

    private ViewPager viewPager;

    public SlidingScaleTabLayout(Context context) {
        this(context, null);
    }

    public SlidingScaleTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        removeAllViews();
        // A pager without an adapter gives a NullPointerException here, unlike FlycoTabLayout,
        // whose setViewPager throws IllegalStateException when the pager or its adapter is null.
        for (int i = 0; i < viewPager.getAdapter().getCount(); i++) {
            final int index = i;
            TextView tabView = new TextView(getContext());
            tabView.setText(viewPager.getAdapter().getPageTitle(i));
            tabView.setGravity(Gravity.CENTER);
            tabView.setOnClickListener(v -> setCurrentTab(index));
            addView(tabView, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        selectTab(viewPager.getCurrentItem());
    }

    public void setCurrentTab(int index) {
        viewPager.setCurrentItem(index);
    }

    private void selectTab(int index) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tabView = (TextView) getChildAt(i);
            tabView.setSelected(i == index);
            tabView.setScaleX(i == index ? 1.2f : 1f);
            tabView.setScaleY(i == index ? 1.2f : 1f);
        }
    }
}
