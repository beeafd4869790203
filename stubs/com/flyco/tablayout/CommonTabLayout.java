// Stand-in for the FlycoTabLayout library: CommonTabLayout, a row of tabs (title and icons of
// each CustomTabEntity) that shows the fragment of the current tab in a container.
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.flyco.tablayout.listener.CustomTabEntity;

import java.util.ArrayList;

public class CommonTabLayout extends LinearLayout {

    private ArrayList<CustomTabEntity> tabs;
    private FragmentActivity activity;
    private int containerViewId;
    private ArrayList<Fragment> fragments;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setTabData(ArrayList<CustomTabEntity> tabs, FragmentActivity activity,
                           int containerViewId, ArrayList<Fragment> fragments) {
        this.tabs = tabs;
        this.activity = activity;
        this.containerViewId = containerViewId;
        this.fragments = fragments;
        removeAllViews();
        for (int i = 0; i < tabs.size(); i++) {
            final int index = i;
            TextView tabView = new TextView(getContext());
            tabView.setText(tabs.get(i).getTabTitle());
            tabView.setGravity(Gravity.CENTER);
            tabView.setOnClickListener(v -> setCurrentTab(index));
            addView(tabView, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        setCurrentTab(0);
    }

    public void setCurrentTab(int index) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tabView = (TextView) getChildAt(i);
            CustomTabEntity tab = tabs.get(i);
            tabView.setSelected(i == index);
            tabView.setAlpha(i == index ? 1f : 0.5f);
            tabView.setCompoundDrawablesWithIntrinsicBounds(0,
                    i == index ? tab.getTabSelectedIcon() : tab.getTabUnselectedIcon(), 0, 0);
        }
        // Switching tabs here replaces what the container holds, so the previous tab's fragment
        // loses its view each time. The library's CommonTabLayout instead adds every fragment once
        // and then shows or hides them.
        activity.getSupportFragmentManager().beginTransaction()
                .replace(containerViewId, fragments.get(index))
                .commit();
    }
}
