/*
 * Builds a rounded, transparent card that previews a diary widget. The constructor inflates the
 * subclass layout, finds its image and text views, and sizes the card from the subclass's
 * dimensions. Subclasses supply the widget class, layout, sizes, default title, colors and
 * palettes through the abstract getters. Callers then style the preview with setBackColor or
 * setBackImageResource, setTextColor, setTitle, setDate and the two photo setters, all of which
 * write into the views found once in init. A background color and a background image exclude each
 * other: each setter toggles ivMain and replaces the inflated root's background.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import app.api.AccountApi2;

import com.ralvavel.app.App;
import com.ralvavel.app.R;
import com.ralvavel.app.widget.DiaryWidget4;
import com.ralvavel.app.widget.DiaryWidget5;
import com.ralvavel.app.widget.DiaryWidget6;

import java.text.SimpleDateFormat;
import java.util.Date;

public abstract class BaseDiaryWidgetView extends CardView {
    /**
     * Root of the inflated layout. It carries the visible background, while the card itself stays
     * transparent.
     */
    private View view;
    private ImageView ivMain;
    private ImageView iv1;
    private ImageView iv2;
    private TextView tvTitle;
    /**
     * Optional in the layout, like tvDay2 and tvDate. findViewById yields null when an id is
     * absent, which is why the setters check these three for null.
     */
    private TextView tvDay;
    private TextView tvDay2;
    private TextView tvDate;

    public BaseDiaryWidgetView(@NonNull Context context) {
        super(context);
        init();
    }

    public BaseDiaryWidgetView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BaseDiaryWidgetView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Runs during construction, so getLayout and getWidgetSize are subclass overrides called
        // before the subclass constructor body; they must not depend on subclass instance fields.
        // Inflating with a null parent means the root's own layout width and height attributes are
        // not applied.
        view = LayoutInflater.from(getContext()).inflate(getLayout(), null, false);

        ivMain = view.findViewById(R.id.iv_main);
        iv1 = view.findViewById(R.id.iv_1);
        iv2 = view.findViewById(R.id.iv_2);
        tvTitle = view.findViewById(R.id.tv_title);
        tvDay = view.findViewById(R.id.tv_day);
        tvDay2 = view.findViewById(R.id.tv_day2);
        tvDate = view.findViewById(R.id.tv_date);

        setCardBackgroundColor(Color.TRANSPARENT);
        // The 19dp corner radius matches the GradientDrawable radius in setBackColor, so a colored
        // root lines up with the card's rounded corners.
        setRadius(AccountApi2.dp(19.0F));
        setCardElevation(AccountApi2.dp(5.0F));

        addView(view);

        // getWidgetSize returns {width, height} already in pixels. It is called twice here,
        // building two arrays with the same values.
        setLayoutParams(new ViewGroup.LayoutParams(getWidgetSize()[0], getWidgetSize()[1]));
    }

    /**
     * Drives getAction and the special cases in setBackColor and setTextColor, which compare it
     * against specific DiaryWidget classes.
     */
    public abstract Class getWidgetClass();

    public abstract int[] getWidgetSize();

    public abstract int getLayout();

    public abstract int[] getImageSize();

    public abstract String getDefaultTitle();

    public abstract String getDefaultBackColor();

    public abstract String getDefaultTextColor();

    public abstract int getMaxWordLength();

    public abstract String[] getBackColorArray();

    public abstract String[] getTextColorArray();

    public String getAction() {
        // Simple class name, e.g. "DiaryWidget4" for DiaryWidgetView4; setTextColor compares it to
        // decide whether to color the day labels.
        return getWidgetClass().getSimpleName();
    }

    public SimpleDateFormat getSimpleDateFormat() {
        // Hyphen-separated year, month and day, with a new formatter built on each call.
        // DiaryWidgetView1 and DiaryWidgetView2 override it with slashes.
        return new SimpleDateFormat("yyyy-MM-dd");
    }

    public void setBackColor(int backColor) {
        ivMain.setVisibility(GONE);
        // Exact int comparison: only the opaque color parsed from this hex value, which is
        // DiaryWidgetView6's default back color, swaps in a drawable instead of a flat fill.
        // DiaryWidget6 gets pw_6_6 and any other widget class gets pw_7_6.
        if (backColor == Color.parseColor("#FD9FC2")) {
            if (getWidgetClass() == DiaryWidget6.class) {
                view.setBackgroundResource(R.drawable.pw_6_6);
            } else {
                view.setBackgroundResource(R.drawable.pw_7_6);
            }
        } else {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setCornerRadius(AccountApi2.dp(19.0F));
            drawable.setColor(backColor);
            view.setBackground(drawable);
        }
    }

    public void setBackImageResource(String path) {
        // A null or empty path returns early, leaving the previous background and ivMain's
        // visibility untouched.
        if (TextUtils.isEmpty(path)) {
            return;
        }
        ivMain.setVisibility(VISIBLE);
        // The root gets the trans_back_19 drawable in place of any colored background, and the
        // photo loads into ivMain using the application context.
        view.setBackgroundResource(R.drawable.trans_back_19);
        AccountApi2.loadImage(App.getAppContext(), path, ivMain);
    }

    public void setDate(long date) {
        if (tvDate != null) {
            tvDate.setText(getSimpleDateFormat().format(new Date(date)));
        }
        if (tvDay != null) {
            // Days elapsed, rounded up. A date 36 hours ago gives 1.5, shown as 2; exactly now
            // gives 0; a date 12 hours ahead gives ceil(-0.5) = -0.0, which casts to 0. The 1000.0
            // literal forces floating-point division so the fraction survives until ceil.
            int day = (int) Math.ceil(((System.currentTimeMillis()-date)/(24*60*60*1000.0)));
            tvDay.setText(day + "");
        }
    }

    public void setIv1(String path) {
        AccountApi2.loadImage(getContext(), path, iv1);
    }

    public void setIv2(String path) {
        AccountApi2.loadImage(getContext(), path, iv2);
    }

    public void setTextColor(int color) {
        // tvTitle has no null check, so every layout must contain tv_title.
        tvTitle.setTextColor(color);

        if (tvDate != null) {
            tvDate.setTextColor(color);
        }

        String action = getAction();
        // For DiaryWidget4 and DiaryWidget5 the day labels keep the layout's own color; only the
        // title and date follow the chosen color.
        if (!action.equals(DiaryWidget4.class.getSimpleName()) && !action.equals(DiaryWidget5.class.getSimpleName())) {
            if (tvDay != null) {
                tvDay.setTextColor(color);
            }
            if (tvDay2 != null) {
                tvDay2.setTextColor(color);
            }
        }
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }
}
