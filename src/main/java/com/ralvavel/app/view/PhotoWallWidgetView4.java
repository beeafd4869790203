/*
 * Gives BasePhotoWallWidgetView the fixed settings of a wide photo wall variant: layout
 * widget_photo_wall4, the widget size and three photo slot sizes, a default back color, a color
 * array and the paired PhotoWallWidget4 class.
 */
package com.ralvavel.app.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.api.AccountApi2;

import com.ralvavel.app.R;
import com.ralvavel.app.widget.PhotoWallWidget4;

public class PhotoWallWidgetView4 extends BasePhotoWallWidgetView {
    public PhotoWallWidgetView4(@NonNull Context context) {
        super(context);
    }

    public PhotoWallWidgetView4(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PhotoWallWidgetView4(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayout() {
        return R.layout.widget_photo_wall4;
    }

    @Override
    public int[] getWidgetSize() {
        // Wide 329 by 154 dp layout, like PhotoWallWidgetView1, PhotoWallWidgetView7 and
        // PhotoWallWidgetView10.
        return new int[]{AccountApi2.dp(329), AccountApi2.dp(154)};
    }

    @Override
    public int[] getImage1Size() {
        // Slots one and two are both 124 by 85, the widest slots among the photo walls here.
        return new int[]{AccountApi2.dp(124), AccountApi2.dp(85)};
    }

    @Override
    public int[] getImage2Size() {
        return new int[]{AccountApi2.dp(124), AccountApi2.dp(85)};
    }

    @Override
    public int[] getImage3Size() {
        // Slot three, at 80 by 61, is the size most photo walls here use for it.
        return new int[]{AccountApi2.dp(80), AccountApi2.dp(61)};
    }

    @Override
    public Class getWidgetClass() {
        return PhotoWallWidget4.class;
    }

    @Override
    public String getDefaultBackColor() {
        return "#CFDAFA";
    }

    @Override
    public String[] getBackColorArray() {
        // Reads back_color5, one number above this view's own.
        return getResources().getStringArray(R.array.back_color5);
    }
}
