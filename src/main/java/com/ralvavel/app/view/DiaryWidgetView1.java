/*
 * Configures the diary card as a wide 329 by 154 dp variant bound to DiaryWidget1. It uses
 * layout_diary_widget1, its own default title and background palette, and the shared diary text
 * palette. The base constructor calls getLayout and getWidgetSize, so these overrides run before
 * this class's constructor body.
 */
package com.ralvavel.app.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.api.AccountApi2;

import com.ralvavel.app.R;
import com.ralvavel.app.widget.DiaryWidget1;

import java.text.SimpleDateFormat;

public class DiaryWidgetView1 extends BaseDiaryWidgetView {
    public DiaryWidgetView1(@NonNull Context context) {
        super(context);
    }

    public DiaryWidgetView1(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DiaryWidgetView1(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public Class getWidgetClass() {
        return DiaryWidget1.class;
    }

    @Override
    public int[] getWidgetSize() {
        // Width first, height second, converted to pixels; the base init passes them to the card's
        // layout params.
        return new int[]{AccountApi2.dp(329.0F), AccountApi2.dp(154.0F)};
    }

    @Override
    public int getLayout() {
        return R.layout.layout_diary_widget1;
    }

    @Override
    public int[] getImageSize() {
        return new int[]{AccountApi2.dp(77.0F), AccountApi2.dp(77.0F)};
    }

    @Override
    public String getDefaultTitle() {
        return getContext().getString(R.string.diary1_default_title);
    }

    @Override
    public String getDefaultBackColor() {
        // Hex strings rather than ints; setBackColor and setTextColor take parsed color ints.
        return "#FFE8EE";
    }

    @Override
    public String getDefaultTextColor() {
        return "#F99095";
    }

    @Override
    public int getMaxWordLength() {
        return 15;
    }

    @Override
    public String[] getBackColorArray() {
        // Reads the string array from resources on every call, so each call returns a new array.
        return getResources().getStringArray(R.array.diary1_back_colors);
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
