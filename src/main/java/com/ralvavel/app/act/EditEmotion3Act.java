/*
 * Supplies BaseEmotion2Act with the third emotion widget's parts: colors from energy3_back_colors,
 * the stored color from AppPrefs.getWidget3, an EnergyWidget3View preview, the Emotion3Widget
 * provider and the "emotion3_added" action.
 */
package com.ralvavel.app.act;

import app.util.AppPrefs;

import com.ralvavel.app.R;
import com.ralvavel.app.view.BaseEnergyWidgetView2;
import com.ralvavel.app.view.EnergyWidget3View;
import com.ralvavel.app.widget.Emotion3Widget;

public class EditEmotion3Act extends BaseEmotion2Act{

    @Override
    public String[] getColors(){
        return getResources().getStringArray(R.array.energy3_back_colors);
    }

    @Override
    public String getColorById(int widgetId){
        return AppPrefs.getWidget3(widgetId);
    }

    @Override
    public BaseEnergyWidgetView2 createWidgetView(){
        return new EnergyWidget3View(this);
    }

    @Override
    public Class getWidgetClass(){
        return Emotion3Widget.class;
    }

    @Override
    public void saveSelection(int widgetId, String selection){
        // The key is the widget id followed by "widget3", so id 12 gives "12widget3". apply writes
        // it in the background.
        AppPrefs.preferences.edit().putString(widgetId + "widget3", selection).apply();
    }

    @Override
    public String getUpdateAction(){
        return "emotion3_added";
    }
}
