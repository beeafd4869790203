/*
 * Configures the diary card as a 154 by 154 dp square bound to DiaryWidget6. It uses
 * layout_diary_widget6, its own default title and background palette, and the shared diary text
 * palette. Its default back color is the one value that the base setBackColor replaces with a
 * drawable.
 */
package com.ralvavel.app.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.api.AccountApi2;

import com.ralvavel.app.R;
import com.ralvavel.app.widget.DiaryWidget6;

public class DiaryWidgetView6 extends BaseDiaryWidgetView {
    public DiaryWidgetView6(@NonNull Context context) {
        super(context);
    }

    public DiaryWidgetView6(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DiaryWidgetView6(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public Class getWidgetClass() {
        return DiaryWidget6.class;
    }

    @Override
    public int[] getWidgetSize() {
        return new int[]{AccountApi2.dp(154.0F), AccountApi2.dp(154.0F)};
    }

    @Override
    public int getLayout() {
        return R.layout.layout_diary_widget6;
    }

    @Override
    public int[] getImageSize() {
        // 72dp square images, between the 50dp and 77dp sizes of the other variants.
        return new int[]{AccountApi2.dp(72.0F), AccountApi2.dp(72.0F)};
    }

    @Override
    public String getDefaultTitle() {
        return getContext().getString(R.string.diary6_default_title);
    }

    @Override
    public String getDefaultBackColor() {
        // When parsed and passed to setBackColor, this exact color makes the base use the pw_6_6
        // drawable because the widget class is DiaryWidget6; the other diary variants get pw_7_6
        // for the same color.
        return "#FD9FC2";
    }

    @Override
    public String getDefaultTextColor() {
        return "#ffffff";
    }

    @Override
    public int getMaxWordLength() {
        // Ten, between the nine of DiaryWidgetView2 and DiaryWidgetView4 and the fifteen of the
        // wide variants.
        return 10;
    }

    @Override
    public String[] getBackColorArray() {
        return getResources().getStringArray(R.array.diary6_back_colors);
    }

    @Override
    public String[] getTextColorArray() {
        return getResources().getStringArray(R.array.diary_text_colors);
    }
}
