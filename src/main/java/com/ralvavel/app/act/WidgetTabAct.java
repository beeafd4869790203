/*
 * Shows three widget pages (emotion, photo and diary) under a CommonTabLayout that swaps the
 * fragments inside one container, opening on the tab named by the "pos" extra.
 */
package com.ralvavel.app.act;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.main.common.listener.BackClickListener;
import app.label.SettingLabelOne;
import app.label.SettingLabelTwo;
import app.label.SettingLabelThree;

import com.ralvavel.app.R;
import com.ralvavel.app.page.DiaryTab;
import com.ralvavel.app.page.EmotionTab;
import com.ralvavel.app.page.PhotoTab;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;

import java.util.ArrayList;

/**
 * Widget tab Activity.
 */
public class WidgetTabAct extends BaseAct {

    public CommonTabLayout tabLayout;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_widget_tab);

        findViewById(R.id.back).setOnClickListener(new BackClickListener(this));
        tabLayout = findViewById(R.id.tab_layout);

        // Fragments and tab entries are matched by index, so both lists must have the same order
        // and length.
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new EmotionTab());
        fragments.add(new PhotoTab());
        fragments.add(new DiaryTab());

        ArrayList<CustomTabEntity> tabItems = new ArrayList<>();
        SettingLabelOne itemOne = new SettingLabelOne();
        SettingLabelTwo itemTwo = new SettingLabelTwo();
        SettingLabelThree itemThree = new SettingLabelThree();
        tabItems.add(itemOne);
        tabItems.add(itemTwo);
        tabItems.add(itemThree);

        // The tab layout shows the fragment at the selected index in widget_tab_container and
        // swaps it when another tab is chosen.
        tabLayout.setTabData(tabItems, this, R.id.widget_tab_container, fragments);

        // pos defaults to 0, the emotion tab; 1 opens the photo tab and 2 the diary tab.
        int pos = getIntent().getIntExtra("pos", 0);
        tabLayout.setCurrentTab(pos);
    }
}
