/*
 * Configures the diary card as a 154 by 154 dp square bound to DiaryWidget4. It uses
 * layout_diary_widget4, the shared default title, and the background and text palettes shared with
 * DiaryWidgetView5. Because the widget class is DiaryWidget4, the base setTextColor leaves the day
 * labels in the layout's own color.
 */
package com.ralvavel.app.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.api.AccountApi2;

import com.ralvavel.app.R;
import com.ralvavel.app.widget.DiaryWidget4;

public class DiaryWidgetView4 extends BaseDiaryWidgetView {
    public DiaryWidgetView4(@NonNull Context context) {
        super(context);
    }

    public DiaryWidgetView4(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DiaryWidgetView4(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public Class getWidgetClass() {
        return DiaryWidget4.class;
    }

    @Override
    public int[] getWidgetSize() {
        return new int[]{AccountApi2.dp(154.0F), AccountApi2.dp(154.0F)};
    }

    @Override
    public int getLayout() {
        return R.layout.layout_diary_widget4;
    }

    @Override
    public int[] getImageSize() {
        // 50dp square images, smaller than the 77dp used by the first three variants.
        return new int[]{AccountApi2.dp(50.0F), AccountApi2.dp(50.0F)};
    }

    @Override
    public String getDefaultTitle() {
        return getContext().getString(R.string.diary_default_title);
    }

    @Override
    public String getDefaultBackColor() {
        // Same default back and text colors as DiaryWidgetView5.
        return "#F7E8D9";
    }

    @Override
    public String getDefaultTextColor() {
        return "#7B5843";
    }

    @Override
    public int getMaxWordLength() {
        // Nine for this square layout, while the wide DiaryWidgetView5 allows fifteen.
        return 9;
    }

    @Override
    public String[] getBackColorArray() {
        return getResources().getStringArray(R.array.diary4_5_back_colors);
    }

    @Override
    public String[] getTextColorArray() {
        return getResources().getStringArray(R.array.diary4_5_text_colors);
    }
}
