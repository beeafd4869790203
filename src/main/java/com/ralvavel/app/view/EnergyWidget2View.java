/*
 * Supplies BaseEnergyWidgetView2 with this variant's layout widget_energy2_layout, its four
 * background drawables and the width of its value view.
 */
package com.ralvavel.app.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.api.AccountApi2;

import com.ralvavel.app.R;

public class EnergyWidget2View extends BaseEnergyWidgetView2 {
    public EnergyWidget2View(@NonNull Context context) {
        super(context);
    }

    public EnergyWidget2View(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public EnergyWidget2View(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayout() {
        return R.layout.widget_energy2_layout;
    }

    @Override
    public int[] getBackArray() {
        // Lists widget_mood2_back1 to back4 in ascending order; each energy variant here lists
        // exactly four.
        return new int[]{
                R.drawable.widget_mood2_back1,
                R.drawable.widget_mood2_back2,
                R.drawable.widget_mood2_back3,
                R.drawable.widget_mood2_back4,
        };
    }

    @Override
    public int getValueViewWidth() {
        // The width is 62, the same as EnergyWidget5View; across the energy variants it ranges
        // from 60 to 65.
        return AccountApi2.dp(62);
    }
}
