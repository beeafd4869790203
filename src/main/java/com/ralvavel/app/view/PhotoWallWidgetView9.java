/*
 * Supplies a second square 154 by 154 photo-wall style's fixed values to BasePhotoWallWidgetView:
 * its layout, the widget class it pairs with, three image slot sizes and a colour palette. Each
 * size call builds a new {width, height} array from AccountApi2.dp values.
 */
package com.ralvavel.app.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.api.AccountApi2;

import com.ralvavel.app.R;
import com.ralvavel.app.widget.PhotoWallWidget9;

public class PhotoWallWidgetView9 extends BasePhotoWallWidgetView {
    public PhotoWallWidgetView9(@NonNull Context context) {
        super(context);
    }

    public PhotoWallWidgetView9(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PhotoWallWidgetView9(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int[] getWidgetSize() {
        return new int[]{AccountApi2.dp(154),AccountApi2.dp(154)};
    }

    @Override
    public int getLayout() {
        return R.layout.layout_photo_wall_widget9;
    }

    @Override
    public Class getWidgetClass() {
        return PhotoWallWidget9.class;
    }

    /**
     * Only this first slot differs from PhotoWallWidgetView8, 85 high instead of 70; the second
     * and third slots match it.
     */
    @Override
    public int[] getImage1Size() {
        return new int[]{AccountApi2.dp(110),AccountApi2.dp(85)};
    }

    @Override
    public int[] getImage2Size() {
        return new int[]{AccountApi2.dp(92),AccountApi2.dp(72)};
    }

    @Override
    public int[] getImage3Size() {
        return new int[]{AccountApi2.dp(80),AccountApi2.dp(61)};
    }

    /**
     * BasePhotoWallWidget maps "#C8DFF8" to widget_photo_wall_back5 whatever the layout.
     */
    @Override
    public String getDefaultBackColor() {
        return "#C8DFF8";
    }

    @Override
    public String[] getBackColorArray() {
        return getResources().getStringArray(R.array.color9);
    }
}
