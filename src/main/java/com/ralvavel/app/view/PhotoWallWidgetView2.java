/*
 * Gives BasePhotoWallWidgetView the fixed settings of a square photo wall variant: layout
 * widget_photo_wall2, the widget size and three photo slot sizes, a default back color, a color
 * array and the paired PhotoWallWidget2 class.
 */
package com.ralvavel.app.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.api.AccountApi2;

import com.ralvavel.app.R;
import com.ralvavel.app.widget.PhotoWallWidget2;

public class PhotoWallWidgetView2 extends BasePhotoWallWidgetView {
    public PhotoWallWidgetView2(@NonNull Context context) {
        super(context);
    }

    public PhotoWallWidgetView2(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PhotoWallWidgetView2(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayout() {
        return R.layout.widget_photo_wall2;
    }

    @Override
    public int[] getWidgetSize() {
        // Square 154 by 154 dp, the size shared with views 3, 5, 6, 8 and 9.
        return new int[]{AccountApi2.dp(154), AccountApi2.dp(154)};
    }

    @Override
    public int[] getImage1Size() {
        // dp takes a float, so fractional sizes such as 88.7 by 109.6 pass through.
        return new int[]{AccountApi2.dp(88.7f), AccountApi2.dp(109.6f)};
    }

    @Override
    public int[] getImage2Size() {
        // Slot two, at 92 by 72, is the same as in PhotoWallWidgetView1.
        return new int[]{AccountApi2.dp(92), AccountApi2.dp(72)};
    }

    @Override
    public int[] getImage3Size() {
        // Slot three, at 80 by 61, is shared with views 1 and 3 to 6.
        return new int[]{AccountApi2.dp(80), AccountApi2.dp(61)};
    }

    @Override
    public Class getWidgetClass() {
        return PhotoWallWidget2.class;
    }

    @Override
    public String getDefaultBackColor() {
        // Uses the same default back color as DiaryWidgetView7.
        return "#FD9FC2";
    }

    @Override
    public String[] getBackColorArray() {
        // Reads back_color3, one number above this view's own.
        return getResources().getStringArray(R.array.back_color3);
    }
}
