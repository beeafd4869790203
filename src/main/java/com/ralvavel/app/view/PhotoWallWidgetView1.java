/*
 * Gives BasePhotoWallWidgetView the fixed settings of a wide photo wall variant: layout
 * widget_photo_wall1, the widget size and three photo slot sizes, a default back color, the
 * back_color array and the paired PhotoWallWidget1 class.
 */
package com.ralvavel.app.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.api.AccountApi2;

import com.ralvavel.app.R;
import com.ralvavel.app.widget.PhotoWallWidget1;

public class PhotoWallWidgetView1 extends BasePhotoWallWidgetView {
    public PhotoWallWidgetView1(@NonNull Context context) {
        super(context);
    }

    public PhotoWallWidgetView1(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PhotoWallWidgetView1(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayout() {
        return R.layout.widget_photo_wall1;
    }

    @Override
    public int[] getWidgetSize() {
        // Height is 103 + 16 + 24 + 11 = 154, where 103 is the first slot's height.
        return new int[]{AccountApi2.dp(329), AccountApi2.dp(103 + 16 + 24 + 11)};
    }

    @Override
    public int[] getImage1Size() {
        return new int[]{AccountApi2.dp(80), AccountApi2.dp(103)};
    }

    @Override
    public int[] getImage2Size() {
        // Slot two, at 92 by 72, repeats in views 2, 3, 5 and 6.
        return new int[]{AccountApi2.dp(92), AccountApi2.dp(72)};
    }

    @Override
    public int[] getImage3Size() {
        // Slot three, at 80 by 61, repeats in views 2 to 6.
        return new int[]{AccountApi2.dp(80), AccountApi2.dp(61)};
    }

    @Override
    public Class getWidgetClass() {
        return PhotoWallWidget1.class;
    }

    @Override
    public String getDefaultBackColor() {
        return "#AFE6C7";
    }

    @Override
    public String[] getBackColorArray() {
        // Reads back_color, the array with no number in its name.
        return getResources().getStringArray(R.array.back_color);
    }
}
