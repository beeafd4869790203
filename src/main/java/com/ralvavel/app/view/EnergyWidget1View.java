/*
 * Shows an energy percentage as a rounded card with a progress bar, a text label and one of four
 * emotion icons. init inflates widget_energy1_layout into a transparent card and keeps references
 * to the child views. setBackColor and setImageResource switch the background between a flat color
 * and a loaded photo, and each undoes the other. setProgress clamps its input, then updates the
 * bar width, the label and the icon together.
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

public class EnergyWidget1View extends CardView {
    private View view;
    private TextView tvValue;
    private ImageView ivEmotion, ivBack;
    /**
     * setProgress sets this bar's width, up to dp(124).
     */
    private View cvProgress;

    public EnergyWidget1View(Context context) {
        super(context);
        init();
    }

    public EnergyWidget1View(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EnergyWidget1View(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Inflated with no parent, so the layout root's own layout attributes are ignored when
        // addView attaches it.
        view = LayoutInflater.from(getContext()).inflate(R.layout.widget_energy1_layout, null, false);
        cvProgress = view.findViewById(R.id.cvProgress);
        ivEmotion = view.findViewById(R.id.ivEmotion);
        ivBack = view.findViewById(R.id.ivBack);
        tvValue = view.findViewById(R.id.tvValue);
        // Transparent, so only the inflated view's background shows.
        setCardBackgroundColor(Color.TRANSPARENT);
        setRadius(AccountApi2.dp(19));
        setCardElevation(AccountApi2.dp(5));
        addView(view);
    }

    public void setBackColor(int color) {
        ivBack.setVisibility(GONE);
        // The corner radius of 19 matches the card's setRadius in init.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(AccountApi2.dp(19));
        drawable.setColor(color);
        view.setBackground(drawable);
    }

    public void setImageResource(String imageUrl) {
        ivBack.setVisibility(VISIBLE);
        view.setBackgroundResource(R.drawable.widget_layout_back);
        // Loads the image with the application context rather than this view's context.
        AccountApi2.loadImage(App.getAppContext(), imageUrl, ivBack);
    }

    @SuppressLint("SetTextI18n")
    public void setProgress(int per) {
        // Out-of-range input is clamped first, so 130 becomes 100 and -5 becomes 0.
        if (per > 100)
            per = 100;
        if (per < 0)
            per = 0;
        // With per = 60 the width is 0.6 × dp(124); the int cast drops the fraction.
        cvProgress.getLayoutParams().width = (int) ((per / 100f) * AccountApi2.dp(124));
        tvValue.setText(getContext().getString(R.string.energy_title) + "  " + per + "%");

        // The bands 0–25, 26–50, 51–75 and 76–100 map to icons 1 to 4, so a value of 60 picks the
        // third icon.
        if (per <= 25)
            ivEmotion.setImageResource(R.drawable.ic_emotion1_3x);
        else if (per <= 50)
            ivEmotion.setImageResource(R.drawable.ic_emotion2_3x);
        else if (per <= 75)
            ivEmotion.setImageResource(R.drawable.ic_emotion3_3x);
        else
            ivEmotion.setImageResource(R.drawable.ic_emotion4_3x);
    }
}
