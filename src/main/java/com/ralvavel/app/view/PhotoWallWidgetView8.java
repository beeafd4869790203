/*
 * Supplies the square 154 by 154 photo-wall style's fixed values to BasePhotoWallWidgetView: its
 * layout, the widget class it pairs with, three image slot sizes and a colour palette. Each size
 * call builds a new {width, height} array from AccountApi2.dp values.
 */
package com.ralvavel.app.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.api.AccountApi2;

import com.ralvavel.app.R;
import com.ralvavel.app.widget.PhotoWallWidget8;

public class PhotoWallWidgetView8 extends BasePhotoWallWidgetView {
    public PhotoWallWidgetView8(@NonNull Context context) {
        super(context);
    }

    public PhotoWallWidgetView8(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PhotoWallWidgetView8(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int[] getWidgetSize() {
        return new int[]{AccountApi2.dp(154),AccountApi2.dp(154)};
    }

    @Override
    public int getLayout() {
        return R.layout.layout_photo_wall_widget8;
    }

    @Override
    public Class getWidgetClass() {
        return PhotoWallWidget8.class;
    }

    /**
     * The slots narrow from first to third: 110 by 70, then 92 by 72, then 80 by 61.
     */
    @Override
    public int[] getImage1Size() {
        return new int[]{AccountApi2.dp(110),AccountApi2.dp(70)};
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
     * BasePhotoWallWidget maps "#90C3FC" to widget_photo_wall_back2 whatever the layout.
     */
    @Override
    public String getDefaultBackColor() {
        return "#90C3FC";
    }

    @Override
    public String[] getBackColorArray() {
        return getResources().getStringArray(R.array.color8);
    }
}
