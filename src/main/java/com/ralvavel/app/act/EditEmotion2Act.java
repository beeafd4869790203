/*
 * Supplies BaseEmotion2Act with the second emotion widget's parts: colors from energy_back_colors,
 * the stored color from AppPrefs.getWidget2, an EnergyWidget2View preview, the Emotion2Widget
 * provider and the "emotion2_added" action.
 */
package com.ralvavel.app.act;

import app.util.AppPrefs;

import com.ralvavel.app.R;
import com.ralvavel.app.view.BaseEnergyWidgetView2;
import com.ralvavel.app.view.EnergyWidget2View;
import com.ralvavel.app.widget.Emotion2Widget;

public class EditEmotion2Act extends BaseEmotion2Act{

    @Override
    public String[] getColors(){
        return getResources().getStringArray(R.array.energy_back_colors);
    }

    @Override
    public String getColorById(int widgetId){
        return AppPrefs.getWidget2(widgetId);
    }

    @Override
    public BaseEnergyWidgetView2 createWidgetView(){
        return new EnergyWidget2View(this);
    }

    @Override
    public Class getWidgetClass(){
        return Emotion2Widget.class;
    }

    @Override
    public void saveSelection(int widgetId, String selection){
        // The key is the widget id followed by "widget2", so id 12 gives "12widget2". apply writes
        // it in the background.
        AppPrefs.preferences.edit().putString(widgetId + "widget2", selection).apply();
    }

    @Override
    public String getUpdateAction(){
        return "emotion2_added";
    }
}
