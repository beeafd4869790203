/*
 * Gives BasePhotoWallWidgetView the fixed settings of a square photo wall variant: layout
 * widget_photo_wall3, the widget size and three photo slot sizes, a default back color, a color
 * array and the paired PhotoWallWidget3 class.
 */
package com.ralvavel.app.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.api.AccountApi2;

import com.ralvavel.app.R;
import com.ralvavel.app.widget.PhotoWallWidget3;

public class PhotoWallWidgetView3 extends BasePhotoWallWidgetView {
    public PhotoWallWidgetView3(@NonNull Context context) {
        super(context);
    }

    public PhotoWallWidgetView3(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PhotoWallWidgetView3(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayout() {
        return R.layout.widget_photo_wall3;
    }

    @Override
    public int[] getWidgetSize() {
        // Square 154 by 154 dp, the size shared with views 2, 5, 6, 8 and 9.
        return new int[]{AccountApi2.dp(154), AccountApi2.dp(154)};
    }

    @Override
    public int[] getImage1Size() {
        // The first slot is 92 by 107, as wide as the 92 by 72 second slot.
        return new int[]{AccountApi2.dp(92), AccountApi2.dp(107)};
    }

    @Override
    public int[] getImage2Size() {
        return new int[]{AccountApi2.dp(92), AccountApi2.dp(72)};
    }

    @Override
    public int[] getImage3Size() {
        // Slot three, at 80 by 61, is the same as in the other square photo walls.
        return new int[]{AccountApi2.dp(80), AccountApi2.dp(61)};
    }

    @Override
    public Class getWidgetClass() {
        return PhotoWallWidget3.class;
    }

    @Override
    public String getDefaultBackColor() {
        return "#F7E8D9";
    }

    @Override
    public String[] getBackColorArray() {
        // Reads back_color4, one number above this view's own, as PhotoWallWidgetView2 does with
        // back_color3.
        return getResources().getStringArray(R.array.back_color4);
    }
}
