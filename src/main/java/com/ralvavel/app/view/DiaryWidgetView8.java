/*
 * Gives BaseDiaryWidgetView the fixed settings of a square diary widget variant: layout
 * widget_diary8, sizes, default colors and title, color arrays read from resources, a word limit
 * of 9 and the paired DiaryWidget8 class.
 */
package com.ralvavel.app.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.api.AccountApi2;

import com.ralvavel.app.R;
import com.ralvavel.app.widget.DiaryWidget8;

/**
 * 日记小组件
 */

public class DiaryWidgetView8 extends BaseDiaryWidgetView {
    public DiaryWidgetView8(@NonNull Context context) {
        super(context);
    }

    public DiaryWidgetView8(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DiaryWidgetView8(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayout() {
        return R.layout.widget_diary8;
    }

    @Override
    public int[] getWidgetSize() {
        // Width is 13 + 77 + 5 + 59 = 154, equal to the height, so the widget is square; the 77 is
        // the photo edge returned by getImageSize.
        return new int[]{AccountApi2.dp(13 + 77 + 5 + 59), AccountApi2.dp(154)};
    }

    @Override
    public int[] getImageSize() {
        return new int[]{AccountApi2.dp(77), AccountApi2.dp(77)};
    }

    @Override
    public String getDefaultBackColor() {
        return "#E1D5CE";
    }

    @Override
    public String getDefaultTextColor() {
        // DiaryWidgetView9 uses the same default text color, so only the back colors differ
        // between the two.
        return "#8E7270";
    }

    @Override
    public int getMaxWordLength() {
        return 9;
    }

    @Override
    public String getDefaultTitle() {
        // defaultTitle3 is shared with DiaryWidgetView9.
        return getContext().getString(R.string.defaultTitle3);
    }

    @Override
    public String[] getBackColorArray() {
        return getResources().getStringArray(R.array.back_color8);
    }

    @Override
    public String[] getTextColorArray() {
        // DiaryWidgetView9 also reads text_color8.
        return getResources().getStringArray(R.array.text_color8);
    }

    @Override
    public Class getWidgetClass() {
        return DiaryWidget8.class;
    }
}
