/*
 * Supplies BaseEnergyWidgetView2 with this variant's layout widget_energy4_layout, its four
 * background drawables and the width of its value view.
 */
package com.ralvavel.app.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.api.AccountApi2;

import com.ralvavel.app.R;

public class EnergyWidget4View extends BaseEnergyWidgetView2 {

    public EnergyWidget4View(@NonNull Context context) {
        super(context);
    }

    public EnergyWidget4View(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public EnergyWidget4View(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayout() {
        return R.layout.widget_energy4_layout;
    }

    @Override
    public int[] getBackArray() {
        // Lists widget_mood2_back10 to back13 in ascending order.
        return new int[]{
                R.drawable.widget_mood2_back10,
                R.drawable.widget_mood2_back11,
                R.drawable.widget_mood2_back12,
                R.drawable.widget_mood2_back13,
        };
    }

    @Override
    public int getValueViewWidth() {
        // At 60, this is the narrowest value view among the energy variants.
        return AccountApi2.dp(60);
    }
}
