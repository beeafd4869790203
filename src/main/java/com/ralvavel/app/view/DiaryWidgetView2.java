/*
 * Configures the diary card as a 154 by 154 dp square bound to DiaryWidget2. It uses
 * layout_diary_widget2, the shared default title string, its own background palette and the shared
 * diary text palette.
 */
package com.ralvavel.app.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.api.AccountApi2;

import com.ralvavel.app.R;
import com.ralvavel.app.widget.DiaryWidget2;

import java.text.SimpleDateFormat;

public class DiaryWidgetView2 extends BaseDiaryWidgetView {
    public DiaryWidgetView2(@NonNull Context context) {
        super(context);
    }

    public DiaryWidgetView2(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DiaryWidgetView2(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public Class getWidgetClass() {
        return DiaryWidget2.class;
    }

    @Override
    public int[] getWidgetSize() {
        // Width and height are equal, giving half the area of the wide 329dp variants at the same
        // height.
        return new int[]{AccountApi2.dp(154.0F), AccountApi2.dp(154.0F)};
    }

    @Override
    public int getLayout() {
        return R.layout.layout_diary_widget2;
    }

    @Override
    public int[] getImageSize() {
        // Same 77dp square image size as DiaryWidgetView1 and DiaryWidgetView3, in pixels.
        return new int[]{AccountApi2.dp(77.0F), AccountApi2.dp(77.0F)};
    }

    @Override
    public String getDefaultTitle() {
        return getContext().getString(R.string.diary_default_title);
    }

    @Override
    public String getDefaultBackColor() {
        return "#D8B9AC";
    }

    @Override
    public String getDefaultTextColor() {
        // Lowercase hex parses to the same color as uppercase.
        return "#ffffff";
    }

    @Override
    public int getMaxWordLength() {
        // Nine, compared with fifteen for the wide 329dp variants.
        return 9;
    }

    @Override
    public String[] getBackColorArray() {
        return getResources().getStringArray(R.array.diary2_back_colors);
    }

    @Override
    public String[] getTextColorArray() {
        return getResources().getStringArray(R.array.diary_text_colors);
    }

    @Override
    public SimpleDateFormat getSimpleDateFormat() {
        return new SimpleDateFormat("yyyy/MM/dd");
    }
}
