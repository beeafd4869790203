/*
 * Supplies BaseEnergyWidgetView2 with this variant's layout widget_energy5_layout, its four
 * background drawables and the width of its value view.
 */
package com.ralvavel.app.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.api.AccountApi2;

import com.ralvavel.app.R;

public class EnergyWidget5View extends BaseEnergyWidgetView2 {
    public EnergyWidget5View(@NonNull Context context) {
        super(context);
    }

    public EnergyWidget5View(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public EnergyWidget5View(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayout() {
        return R.layout.widget_energy5_layout;
    }

    @Override
    public int[] getBackArray() {
        // The drawables are listed as back14, back17, back16, back15, not in numeric order, so
        // each array position gets the drawable written at that place.
        return new int[]{
                R.drawable.widget_mood2_back14,
                R.drawable.widget_mood2_back17,
                R.drawable.widget_mood2_back16,
                R.drawable.widget_mood2_back15,
        };
    }

    @Override
    public int getValueViewWidth() {
        // The width is 62, as in EnergyWidget2View.
        return AccountApi2.dp(62);
    }
}
