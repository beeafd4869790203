/*
 * Gives BasePhotoWallWidgetView the settings of a wide photo wall variant whose three slots share
 * one size. It uses layout widget_photo_wall10 and the paired PhotoWallWidget10 class, and takes
 * its default color and color array from the same values as PhotoWallWidgetView6.
 */
package com.ralvavel.app.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.api.AccountApi2;

import com.ralvavel.app.R;
import com.ralvavel.app.widget.PhotoWallWidget10;

public class PhotoWallWidgetView10 extends BasePhotoWallWidgetView {
    public PhotoWallWidgetView10(@NonNull Context context) {
        super(context);
    }

    public PhotoWallWidgetView10(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PhotoWallWidgetView10(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayout() {
        return R.layout.widget_photo_wall10;
    }

    @Override
    public int[] getWidgetSize() {
        // Wide 329 by 154 dp layout, like PhotoWallWidgetView1, PhotoWallWidgetView4 and
        // PhotoWallWidgetView7.
        return new int[]{AccountApi2.dp(329), AccountApi2.dp(154)};
    }

    @Override
    public int[] getImage1Size() {
        // All three slot getters return 93 by 73; in each other photo wall here at least one slot
        // has a different size.
        return new int[]{AccountApi2.dp(93), AccountApi2.dp(73)};
    }

    @Override
    public int[] getImage2Size() {
        return new int[]{AccountApi2.dp(93), AccountApi2.dp(73)};
    }

    @Override
    public int[] getImage3Size() {
        return new int[]{AccountApi2.dp(93), AccountApi2.dp(73)};
    }

    @Override
    public Class getWidgetClass() {
        return PhotoWallWidget10.class;
    }

    @Override
    public String getDefaultBackColor() {
        // Uses the same default back color as PhotoWallWidgetView6.
        return "#F4F4F4";
    }

    @Override
    public String[] getBackColorArray() {
        // PhotoWallWidgetView6 also reads back_color10, so both views offer the same back color
        // choices.
        return getResources().getStringArray(R.array.back_color10);
    }
}
