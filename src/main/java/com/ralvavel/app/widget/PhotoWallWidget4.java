/*
 * Gives the shared photo wall widget base the widget_my_photo4 layout.
 */
package com.ralvavel.app.widget;

import com.ralvavel.app.R;

public class PhotoWallWidget4 extends BasePhotoWallWidget {
    @Override
    public int getLayout() {
        return R.layout.widget_my_photo4;
    }
}
