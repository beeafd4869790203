/*
 * Configures the shared BaseEmotion2Widget for the second emotion widget: its layout,
 * EditEmotion2Act as the edit screen, the "emotion2_added" action and a value width of 62. Each
 * widget's stored selection is read through AppPrefs.getWidget2 and cleared under the key of the
 * id followed by "widget2".
 */
package com.ralvavel.app.widget;

import app.api.AccountApi2;
import app.util.AppPrefs;

import com.ralvavel.app.R;
import com.ralvavel.app.act.EditEmotion2Act;

public class Emotion2Widget extends BaseEmotion2Widget {
    @Override
    public void delete(int widgetId) {
        AccountApi2.deleteFile(AppPrefs.getWidget2(widgetId));
        AppPrefs.preferences.edit().remove(widgetId + "widget2").apply();
    }

    @Override
    public Class getActClass() {
        return EditEmotion2Act.class;
    }

    @Override
    public int[] getBackArray() {
        // The entries run from the 100 image down to the 25 image.
        return new int[]{R.drawable.emotion_100, R.drawable.emotion_75, R.drawable.emotion_50, R.drawable.emotion_25};
    }

    @Override
    public String getSelectRes(int widgetId) {
        return AppPrefs.getWidget2(widgetId);
    }

    @Override
    public String getAction() {
        return "emotion2_added";
    }

    @Override
    public int getLayout() {
        return R.layout.widget_emotions2;
    }

    @Override
    public int getValueViewWidth() {
        return 62;
    }
}
