/*
 * Gives BaseDiaryWidgetView the fixed settings of one diary widget variant: layout widget_diary7,
 * widget and photo sizes, default colors and title, color arrays read from resources, a word limit
 * and the paired DiaryWidget7 class.
 */
package com.ralvavel.app.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.api.AccountApi2;

import com.ralvavel.app.R;
import com.ralvavel.app.widget.DiaryWidget7;

/**
 * 日记小组件
 */

public class DiaryWidgetView7 extends BaseDiaryWidgetView {
    public DiaryWidgetView7(@NonNull Context context) {
        super(context);
    }

    public DiaryWidgetView7(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DiaryWidgetView7(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayout() {
        return R.layout.widget_diary7;
    }

    @Override
    public int[] getWidgetSize() {
        // Width is 31 + 298 = 329 and height is 11 + 72 + 32 + 39 = 154 before AccountApi2.dp is
        // applied; the 72 is the photo edge returned by getImageSize.
        return new int[]{AccountApi2.dp(31 + 298), AccountApi2.dp(11 + 72 + 32 + 39)};
    }

    @Override
    public int[] getImageSize() {
        return new int[]{AccountApi2.dp(72), AccountApi2.dp(72)};
    }

    @Override
    public String getDefaultBackColor() {
        // Both defaults are #RRGGBB hex strings, not resource ids.
        return "#FD9FC2";
    }

    @Override
    public String getDefaultTextColor() {
        return "#ffffff";
    }

    @Override
    public int getMaxWordLength() {
        // The limit is 8, one fewer than the 9 in DiaryWidgetView8 and DiaryWidgetView9.
        return 8;
    }

    @Override
    public String getDefaultTitle() {
        // This variant uses defaultTitle2, while the two square diary variants use defaultTitle3.
        return getContext().getString(R.string.defaultTitle2);
    }

    @Override
    public String[] getBackColorArray() {
        return getResources().getStringArray(R.array.back_color7);
    }

    @Override
    public String[] getTextColorArray() {
        return getResources().getStringArray(R.array.text_color7);
    }

    @Override
    public Class getWidgetClass() {
        return DiaryWidget7.class;
    }
}
