/*
 * Supplies BaseEmotion2Act with the fourth emotion widget's parts: colors from energy_back_colors,
 * the stored color from AppPrefs.getWidget4, an EnergyWidget4View preview, the Emotion4Widget
 * provider and the "emotion4_added" action.
 */
package com.ralvavel.app.act;

import app.util.AppPrefs;

import com.ralvavel.app.R;
import com.ralvavel.app.view.BaseEnergyWidgetView2;
import com.ralvavel.app.view.EnergyWidget4View;
import com.ralvavel.app.widget.Emotion4Widget;

public class EditEmotion4Act extends BaseEmotion2Act{

    @Override
    public String[] getColors(){
        return getResources().getStringArray(R.array.energy_back_colors);
    }

    @Override
    public String getColorById(int widgetId){
        return AppPrefs.getWidget4(widgetId);
    }

    @Override
    public BaseEnergyWidgetView2 createWidgetView(){
        return new EnergyWidget4View(this);
    }

    @Override
    public Class getWidgetClass(){
        return Emotion4Widget.class;
    }

    @Override
    public void saveSelection(int widgetId, String selection){
        // The key is the widget id followed by "widget4", so id 12 gives "12widget4". apply writes
        // it in the background.
        AppPrefs.preferences.edit().putString(widgetId + "widget4", selection).apply();
    }

    @Override
    public String getUpdateAction(){
        return "emotion4_added";
    }
}
