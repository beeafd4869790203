/*
 * Builds a rounded, transparent card that previews a photo-wall widget with a background slot and
 * three photo slots. The constructor inflates the subclass layout, finds ivMain and iv1 to iv3,
 * and sizes the card from getWidgetSize. Subclasses supply the widget class, layout, sizes,
 * default back color and palette. The background is either a color set through setBackColor or an
 * image set through setBackImageResource, both of which toggle ivMain and replace the root's
 * background. setIv1 to setIv3 load photos independently of the background.
 */
package com.ralvavel.app.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import app.api.AccountApi2;

import com.ralvavel.app.App;
import com.ralvavel.app.R;
import com.ralvavel.app.widget.PhotoWallWidget6;
import com.ralvavel.app.widget.PhotoWallWidget7;

public abstract class BasePhotoWallWidgetView extends CardView {
    private View view;
    private ImageView ivMain;
    private ImageView iv1;
    private ImageView iv2;
    private ImageView iv3;

    public BasePhotoWallWidgetView(@NonNull Context context) {
        super(context);
        init();
    }

    public BasePhotoWallWidgetView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BasePhotoWallWidgetView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Called from the constructors, so getLayout and getWidgetSize run on the subclass before
        // its own constructor body; they must not read subclass fields.
        view = LayoutInflater.from(getContext()).inflate(getLayout(), null, false);

        ivMain = view.findViewById(R.id.iv_main);
        iv1 = view.findViewById(R.id.iv_1);
        iv2 = view.findViewById(R.id.iv_2);
        iv3 = view.findViewById(R.id.iv_3);

        setCardBackgroundColor(Color.TRANSPARENT);
        setRadius(AccountApi2.dp(19.0F));
        setCardElevation(AccountApi2.dp(5.0F));

        addView(view);

        // Index 0 is the width and index 1 the height, both in pixels.
        setLayoutParams(new ViewGroup.LayoutParams(getWidgetSize()[0], getWidgetSize()[1]));
    }

    public abstract Class getWidgetClass();

    public abstract int[] getWidgetSize();

    public abstract int getLayout();

    /**
     * Pixel size of the first photo slot as {width, height}; the next two getters give the second
     * and third slots.
     */
    public abstract int[] getImage1Size();

    public abstract int[] getImage2Size();

    public abstract int[] getImage3Size();

    public abstract String getDefaultBackColor();

    public abstract String[] getBackColorArray();

    public String getAction() {
        // Simple name of the widget class, e.g. "PhotoWallWidget6".
        return getWidgetClass().getSimpleName();
    }

    public void setBackColor(int backColor) {
        ivMain.setVisibility(GONE);
        // Only an exact match of this opaque color switches to a drawable background:
        // PhotoWallWidget6 gets pw_6_grid, PhotoWallWidget7 gets pw_7_grid, and every other widget
        // class gets pw_10_4. Any other color becomes a flat fill with the card's 19dp corner
        // radius.
        if (backColor == Color.parseColor("#F4F4F4")) {
            Class widgetClass = getWidgetClass();
            if (widgetClass == PhotoWallWidget6.class) {
                view.setBackgroundResource(R.drawable.pw_6_grid);
            } else if (widgetClass == PhotoWallWidget7.class) {
                view.setBackgroundResource(R.drawable.pw_7_grid);
            } else {
                view.setBackgroundResource(R.drawable.pw_10_4);
            }
        } else {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setCornerRadius(AccountApi2.dp(19.0F));
            drawable.setColor(backColor);
            view.setBackground(drawable);
        }
    }

    public void setBackImageResource(String path) {
        // A null or empty path is ignored, so the previous background and ivMain's visibility stay
        // as they were.
        if (TextUtils.isEmpty(path)) {
            return;
        }
        ivMain.setVisibility(VISIBLE);
        view.setBackgroundResource(R.drawable.trans_back_19);
        AccountApi2.loadImage(App.getAppContext(), path, ivMain);
    }

    /**
     * Uses the view's own context, whereas the background image loads with the application
     * context.
     */
    public void setIv1(String path) {
        AccountApi2.loadImage(getContext(), path, iv1);
    }

    public void setIv2(String path) {
        AccountApi2.loadImage(getContext(), path, iv2);
    }

    public void setIv3(String path) {
        AccountApi2.loadImage(getContext(), path, iv3);
    }
}
