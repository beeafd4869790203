/*
 * Gives BaseDiaryWidgetView the settings of a square diary variant that matches DiaryWidgetView8
 * in sizes, default text color, word limit and title. It differs in layout widget_diary9, default
 * back color, the back_color9 array and the paired DiaryWidget9 class.
 */
package com.ralvavel.app.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.api.AccountApi2;

import com.ralvavel.app.R;
import com.ralvavel.app.widget.DiaryWidget9;

/**
 * 日记小组件
 */

public class DiaryWidgetView9 extends BaseDiaryWidgetView {
    public DiaryWidgetView9(@NonNull Context context) {
        super(context);
    }

    public DiaryWidgetView9(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DiaryWidgetView9(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayout() {
        return R.layout.widget_diary9;
    }

    @Override
    public int[] getWidgetSize() {
        // The widget is 13 + 77 + 5 + 59 = 154 wide by 154 high, the same as DiaryWidgetView8.
        return new int[]{AccountApi2.dp(13 + 77 + 5 + 59), AccountApi2.dp(154)};
    }

    @Override
    public int[] getImageSize() {
        return new int[]{AccountApi2.dp(77), AccountApi2.dp(77)};
    }

    @Override
    public String getDefaultBackColor() {
        return "#F7E8D9";
    }

    @Override
    public String getDefaultTextColor() {
        return "#8E7270";
    }

    @Override
    public int getMaxWordLength() {
        // The word limit is 9, as in DiaryWidgetView8.
        return 9;
    }

    @Override
    public String getDefaultTitle() {
        return getContext().getString(R.string.defaultTitle3);
    }

    @Override
    public String[] getBackColorArray() {
        // Among the diary variants here, only this one reads back_color9.
        return getResources().getStringArray(R.array.back_color9);
    }

    @Override
    public String[] getTextColorArray() {
        // Reads text_color8, so the text color choices are the same as DiaryWidgetView8's.
        return getResources().getStringArray(R.array.text_color8);
    }

    @Override
    public Class getWidgetClass() {
        return DiaryWidget9.class;
    }
}
