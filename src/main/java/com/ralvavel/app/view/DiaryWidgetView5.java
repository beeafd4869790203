/*
 * Configures the diary card as the wide 329 by 154 dp counterpart of DiaryWidgetView4, bound to
 * DiaryWidget5. It uses layout_diary_widget5 and the same default colors, title and palettes as
 * DiaryWidgetView4. As with DiaryWidget4, the base setTextColor skips the day labels for this
 * widget class, so they keep the layout's color.
 */
package com.ralvavel.app.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.api.AccountApi2;

import com.ralvavel.app.R;
import com.ralvavel.app.widget.DiaryWidget5;

public class DiaryWidgetView5 extends BaseDiaryWidgetView {
    public DiaryWidgetView5(@NonNull Context context) {
        super(context);
    }

    public DiaryWidgetView5(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DiaryWidgetView5(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public Class getWidgetClass() {
        return DiaryWidget5.class;
    }

    @Override
    public int[] getWidgetSize() {
        // Width then height in pixels; the base init applies them as the card's layout params.
        return new int[]{AccountApi2.dp(329.0F), AccountApi2.dp(154.0F)};
    }

    @Override
    public int getLayout() {
        return R.layout.layout_diary_widget5;
    }

    @Override
    public int[] getImageSize() {
        // 50dp square images, the same as DiaryWidgetView4 despite the wider card.
        return new int[]{AccountApi2.dp(50.0F), AccountApi2.dp(50.0F)};
    }

    @Override
    public String getDefaultTitle() {
        return getContext().getString(R.string.diary_default_title);
    }

    @Override
    public String getDefaultBackColor() {
        return "#F7E8D9";
    }

    @Override
    public String getDefaultTextColor() {
        return "#7B5843";
    }

    @Override
    public int getMaxWordLength() {
        // Same maximum word length as DiaryWidgetView1.
        return 15;
    }

    @Override
    public String[] getBackColorArray() {
        // Palette id shared with DiaryWidgetView4; the array is reloaded from resources on each
        // call.
        return getResources().getStringArray(R.array.diary4_5_back_colors);
    }

    @Override
    public String[] getTextColorArray() {
        return getResources().getStringArray(R.array.diary4_5_text_colors);
    }
}
