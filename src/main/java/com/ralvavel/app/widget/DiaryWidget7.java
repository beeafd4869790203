/*
 * Gives the shared base diary widget a new year-month-day date formatter on each call and the
 * widget_diary7 layout.
 */
package com.ralvavel.app.widget;

import com.ralvavel.app.R;

import java.text.SimpleDateFormat;

public class DiaryWidget7 extends BaseDiaryWidget {
    @Override
    public SimpleDateFormat getSimpleDateFormat() {
        return new SimpleDateFormat("yyyy-MM-dd");
    }

    @Override
    public int getLayout() {
        return R.layout.widget_diary7;
    }
}
