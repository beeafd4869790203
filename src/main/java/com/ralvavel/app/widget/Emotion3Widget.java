/*
 * Configures the shared BaseEmotion2Widget for the third emotion widget: its layout,
 * EditEmotion3Act as the edit screen, the "emotion3_added" action and a value width of 65. Each
 * widget's stored selection is read through AppPrefs.getWidget3 and cleared under the key of the
 * id followed by "widget3".
 */
package com.ralvavel.app.widget;

import app.api.AccountApi2;
import app.util.AppPrefs;

import com.ralvavel.app.R;
import com.ralvavel.app.act.EditEmotion3Act;

public class Emotion3Widget extends BaseEmotion2Widget {
    @Override
    public void delete(int widgetId) {
        AccountApi2.deleteFile(AppPrefs.getWidget3(widgetId));
        AppPrefs.preferences.edit().remove(widgetId + "widget3").apply();
    }

    @Override
    public Class getActClass() {
        return EditEmotion3Act.class;
    }

    @Override
    public int[] getBackArray() {
        // The entries run from the 100 image down to the 25 image.
        return new int[]{R.drawable.emotion_3_100, R.drawable.emotin_3_75, R.drawable.emotin_3_50, R.drawable.emotin_3_25};
    }

    @Override
    public String getSelectRes(int widgetId) {
        return AppPrefs.getWidget3(widgetId);
    }

    @Override
    public String getAction() {
        return "emotion3_added";
    }

    @Override
    public int getLayout() {
        return R.layout.widget_emotions3;
    }

    @Override
    public int getValueViewWidth() {
        return 65;
    }
}
