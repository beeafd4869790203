/*
 * Supplies BaseEmotion2Act with the fifth emotion widget's parts: colors from energy_back_colors,
 * the stored color from AppPrefs.getWidget5, an EnergyWidget5View preview, the Emotion5Widget
 * provider and the "emotion5_added" action.
 */
package com.ralvavel.app.act;

import app.util.AppPrefs;

import com.ralvavel.app.R;
import com.ralvavel.app.view.BaseEnergyWidgetView2;
import com.ralvavel.app.view.EnergyWidget5View;
import com.ralvavel.app.widget.Emotion5Widget;

public class EditEmotion5Act extends BaseEmotion2Act{

    @Override
    public String[] getColors(){
        return getResources().getStringArray(R.array.energy_back_colors);
    }

    @Override
    public String getColorById(int widgetId){
        return AppPrefs.getWidget5(widgetId);
    }

    @Override
    public BaseEnergyWidgetView2 createWidgetView(){
        return new EnergyWidget5View(this);
    }

    @Override
    public Class getWidgetClass(){
        return Emotion5Widget.class;
    }

    @Override
    public void saveSelection(int widgetId, String selection){
        // The key is the widget id followed by "widget5", so id 12 gives "12widget5". apply writes
        // it in the background.
        AppPrefs.preferences.edit().putString(widgetId + "widget5", selection).apply();
    }

    @Override
    public String getUpdateAction(){
        return "emotion5_added";
    }
}
