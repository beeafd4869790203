/*
 * Binds layout_diary_widget1 to BaseDiaryWidget and formats dates as year/month/day with slashes,
 * building a fresh formatter on each call.
 */
package com.ralvavel.app.widget;

import com.ralvavel.app.R;

import java.text.SimpleDateFormat;

public class DiaryWidget1 extends BaseDiaryWidget {
    @Override
    public int getLayout() {
        return R.layout.layout_diary_widget1;
    }

    @Override
    public SimpleDateFormat getSimpleDateFormat() {
        return new SimpleDateFormat("yyyy/MM/dd");
    }
}
