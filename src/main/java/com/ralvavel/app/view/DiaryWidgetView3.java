/*
 * Configures the diary card as a 154 by 154 dp square bound to DiaryWidget3. It uses
 * layout_diary_widget3, its own default title, and its own background and text palettes. It keeps
 * the base hyphen date format because it does not override getSimpleDateFormat.
 */
package com.ralvavel.app.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.api.AccountApi2;

import com.ralvavel.app.R;
import com.ralvavel.app.widget.DiaryWidget3;

public class DiaryWidgetView3 extends BaseDiaryWidgetView {
    public DiaryWidgetView3(@NonNull Context context) {
        super(context);
    }

    public DiaryWidgetView3(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DiaryWidgetView3(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public Class getWidgetClass() {
        return DiaryWidget3.class;
    }

    @Override
    public int[] getWidgetSize() {
        return new int[]{AccountApi2.dp(154.0F), AccountApi2.dp(154.0F)};
    }

    @Override
    public int getLayout() {
        return R.layout.layout_diary_widget3;
    }

    @Override
    public int[] getImageSize() {
        // 77dp square, in pixels, the same as the first two variants.
        return new int[]{AccountApi2.dp(77.0F), AccountApi2.dp(77.0F)};
    }

    @Override
    public String getDefaultTitle() {
        return getContext().getString(R.string.diary3_default_title);
    }

    @Override
    public String getDefaultBackColor() {
        return "#EFE9E5";
    }

    @Override
    public String getDefaultTextColor() {
        return "#70615A";
    }

    @Override
    public int getMaxWordLength() {
        // Eight, the smallest limit of the six diary variants.
        return 8;
    }

    @Override
    public String[] getBackColorArray() {
        return getResources().getStringArray(R.array.diary3_back_colors);
    }

    @Override
    public String[] getTextColorArray() {
        // Text colors come from a palette of its own, rather than the diary_text_colors array used
        // by variants 1, 2 and 6.
        return getResources().getStringArray(R.array.diary3_text_colors);
    }
}
