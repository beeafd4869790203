/*
 * Gives BasePhotoWallWidgetView the fixed settings of a square photo wall variant: layout
 * widget_photo_wall6, the widget size and three photo slot sizes, a default back color, a color
 * array and the paired PhotoWallWidget6 class.
 */
package com.ralvavel.app.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.api.AccountApi2;

import com.ralvavel.app.R;
import com.ralvavel.app.widget.PhotoWallWidget6;

public class PhotoWallWidgetView6 extends BasePhotoWallWidgetView {
    public PhotoWallWidgetView6(@NonNull Context context) {
        super(context);
    }

    public PhotoWallWidgetView6(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PhotoWallWidgetView6(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayout() {
        return R.layout.widget_photo_wall6;
    }

    @Override
    public int[] getWidgetSize() {
        // Square 154 by 154 dp, the size shared with views 2, 3, 5, 8 and 9.
        return new int[]{AccountApi2.dp(154), AccountApi2.dp(154)};
    }

    @Override
    public int[] getImage1Size() {
        // The first slot is 83 by 100; slots two and three match PhotoWallWidgetView1.
        return new int[]{AccountApi2.dp(83), AccountApi2.dp(100)};
    }

    @Override
    public int[] getImage2Size() {
        return new int[]{AccountApi2.dp(92), AccountApi2.dp(72)};
    }

    @Override
    public int[] getImage3Size() {
        return new int[]{AccountApi2.dp(80), AccountApi2.dp(61)};
    }

    @Override
    public Class getWidgetClass() {
        return PhotoWallWidget6.class;
    }

    @Override
    public String getDefaultBackColor() {
        // Uses the same default back color as PhotoWallWidgetView10.
        return "#F4F4F4";
    }

    @Override
    public String[] getBackColorArray() {
        // PhotoWallWidgetView10 also reads back_color10, so both views offer the same choices.
        return getResources().getStringArray(R.array.back_color10);
    }
}
