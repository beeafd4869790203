/*
 * Builds a rounded, transparent card that previews an energy widget with a progress bar view, a
 * percentage label and an emotion icon chosen by range. Subclasses supply the layout, the icon
 * array and the full bar width. The background is either a flat rounded color set through
 * setBackColor or an image set through setImageResource, and each of these toggles ivBack. Unlike
 * the diary and photo-wall cards, init sets no layout params, so the card's size comes from where
 * it is placed.
 */
package com.ralvavel.app.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import app.api.AccountApi2;

import com.ralvavel.app.App;
import com.ralvavel.app.R;

public abstract class BaseEnergyWidgetView2 extends CardView {
    private View view;
    private View cvProgress;
    private ImageView ivEmotion;
    private ImageView ivBack;
    private TextView tvValue;

    public BaseEnergyWidgetView2(@NonNull Context context) {
        super(context);
        init();
    }

    public BaseEnergyWidgetView2(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BaseEnergyWidgetView2(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        view = LayoutInflater.from(getContext()).inflate(getLayout(), null, false);

        cvProgress = view.findViewById(R.id.cv_progress);
        ivEmotion = view.findViewById(R.id.iv_emotion);
        ivBack = view.findViewById(R.id.iv_back);
        tvValue = view.findViewById(R.id.tv_value);

        // setElevation is the plain View elevation, not CardView's setCardElevation that the other
        // widget cards call.
        setElevation(AccountApi2.dp(5.0F));
        setRadius(AccountApi2.dp(19.0F));
        setCardBackgroundColor(Color.TRANSPARENT);

        addView(view);
    }

    public abstract int getLayout();

    /**
     * Drawable resource ids for the emotion icon, indexed from 0 to 3 by setProgress, so the array
     * needs at least four entries.
     */
    public abstract int[] getBackArray();

    public void setBackColor(int backColor) {
        ivBack.setVisibility(View.GONE);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(AccountApi2.dp(19.0F));
        drawable.setColor(backColor);
        view.setBackground(drawable);
    }

    public void setImageResource(String path) {
        ivBack.setVisibility(View.VISIBLE);
        // Uses the same transparent rounded background as the diary card. The photo goes into
        // ivBack and is loaded with the application context.
        view.setBackgroundResource(R.drawable.trans_back_19);
        AccountApi2.loadImage(App.getAppContext(), path, ivBack);
    }

    @SuppressLint("SetTextI18n")
    public void setProgress(int value) {
        // Clamps to 0..100 so the bar never exceeds its full width and the label never shows more
        // than 100%.
        if (value > 100) {
            value = 100;
        }
        if (value < 0) {
            value = 0;
        }

        int valueViewWidth = getValueViewWidth();
        // Bar width is value as a fraction of the full width: 40 with a 300px full width gives 0.4
        // * 300 = 120px.
        cvProgress.getLayoutParams().width = (int) (value / 100f * valueViewWidth);
        tvValue.setText(value + "%");

        // The icon index runs opposite to value: 0-25 uses index 3, 26-50 index 2, 51-75 index 1
        // and 76-100 index 0. A value of 60 picks index 1.
        if (value <= 25) {
            ivEmotion.setImageResource(getBackArray()[3]);
        } else if (value <= 50) {
            ivEmotion.setImageResource(getBackArray()[2]);
        } else if (value <= 75) {
            ivEmotion.setImageResource(getBackArray()[1]);
        } else {
            ivEmotion.setImageResource(getBackArray()[0]);
        }
    }

    /**
     * Full bar width in pixels at 100%, the multiplier used in setProgress.
     */
    public abstract int getValueViewWidth();
}
