/*
 * Gives BasePhotoWallWidgetView the fixed settings of a square photo wall variant: layout
 * widget_photo_wall5, the widget size and three photo slot sizes, a default back color, a color
 * array and the paired PhotoWallWidget5 class.
 */
package com.ralvavel.app.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.api.AccountApi2;

import com.ralvavel.app.R;
import com.ralvavel.app.widget.PhotoWallWidget5;

public class PhotoWallWidgetView5 extends BasePhotoWallWidgetView {
    public PhotoWallWidgetView5(@NonNull Context context) {
        super(context);
    }

    public PhotoWallWidgetView5(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PhotoWallWidgetView5(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayout() {
        return R.layout.widget_photo_wall5;
    }

    @Override
    public int[] getWidgetSize() {
        // Square 154 by 154 dp, the size shared with views 2, 3, 6, 8 and 9.
        return new int[]{AccountApi2.dp(154), AccountApi2.dp(154)};
    }

    @Override
    public int[] getImage1Size() {
        // Only this first slot, 77 by 82 dp, differs from the other square photo walls.
        return new int[]{AccountApi2.dp(77), AccountApi2.dp(82)};
    }

    @Override
    public int[] getImage2Size() {
        // Slot two, at 92 by 72, is the same as in views 1, 2, 3 and 6.
        return new int[]{AccountApi2.dp(92), AccountApi2.dp(72)};
    }

    @Override
    public int[] getImage3Size() {
        return new int[]{AccountApi2.dp(80), AccountApi2.dp(61)};
    }

    @Override
    public Class getWidgetClass() {
        return PhotoWallWidget5.class;
    }

    @Override
    public String getDefaultBackColor() {
        // This default back color differs from that of every other photo wall here.
        return "#D8B9AC";
    }

    @Override
    public String[] getBackColorArray() {
        // Reads back_color6, one number above this view's own.
        return getResources().getStringArray(R.array.back_color6);
    }
}
