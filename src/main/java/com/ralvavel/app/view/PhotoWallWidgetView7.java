/*
 * Supplies one photo-wall style's fixed values to BasePhotoWallWidgetView: a 329 by 154 widget
 * size, its layout, the widget class it pairs with, three image slot sizes and a colour palette.
 * Each size call builds a new {width, height} array from AccountApi2.dp values.
 */
package com.ralvavel.app.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.api.AccountApi2;

import com.ralvavel.app.R;
import com.ralvavel.app.widget.PhotoWallWidget7;

public class PhotoWallWidgetView7 extends BasePhotoWallWidgetView {
    public PhotoWallWidgetView7(@NonNull Context context) {
        super(context);
    }

    public PhotoWallWidgetView7(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PhotoWallWidgetView7(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int[] getWidgetSize() {
        return new int[]{AccountApi2.dp(329),AccountApi2.dp(154)};
    }

    @Override
    public int getLayout() {
        return R.layout.layout_photo_wall_widget7;
    }

    @Override
    public Class getWidgetClass() {
        return PhotoWallWidget7.class;
    }

    /**
     * All three slots share one 83 by 100 size, while the square styles shrink their slots from
     * first to third.
     */
    @Override
    public int[] getImage1Size() {
        return new int[]{AccountApi2.dp(83),AccountApi2.dp(100)};
    }

    @Override
    public int[] getImage2Size() {
        return new int[]{AccountApi2.dp(83),AccountApi2.dp(100)};
    }

    @Override
    public int[] getImage3Size() {
        return new int[]{AccountApi2.dp(83),AccountApi2.dp(100)};
    }

    /**
     * This must stay one of the colour keys BasePhotoWallWidget switches on. There, "#F4F4F4"
     * picks widget_photo_wall_back7 when the provider's layout is widget_my_photo7.
     */
    @Override
    public String getDefaultBackColor() {
        return "#F4F4F4";
    }

    @Override
    public String[] getBackColorArray() {
        // Any color7 entry that BasePhotoWallWidget has no case for reaches its default branch,
        // which reads the string as an image file path.
        return getResources().getStringArray(R.array.color7);
    }
}
