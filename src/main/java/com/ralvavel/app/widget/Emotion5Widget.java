/*
 * Configures the shared BaseEmotion2Widget for the fifth emotion widget: its layout,
 * EditEmotion5Act as the edit screen, the "emotion5_added" action and a value width of 62. Each
 * widget's stored selection is read through AppPrefs.getWidget5 and cleared under the key of the
 * id followed by "widget5".
 */
package com.ralvavel.app.widget;

import app.api.AccountApi2;
import app.util.AppPrefs;

import com.ralvavel.app.R;
import com.ralvavel.app.act.EditEmotion5Act;

public class Emotion5Widget extends BaseEmotion2Widget {
    @Override
    public void delete(int widgetId) {
        AccountApi2.deleteFile(AppPrefs.getWidget5(widgetId));
        AppPrefs.preferences.edit().remove(widgetId + "widget5").apply();
    }

    @Override
    public Class getActClass() {
        return EditEmotion5Act.class;
    }

    @Override
    public int[] getBackArray() {
        // The entries run from the 100 image down to the 25 image.
        return new int[]{R.drawable.emotion_5_100, R.drawable.emotion_5_75, R.drawable.emotion_5_50, R.drawable.emotion_5_25};
    }

    @Override
    public String getSelectRes(int widgetId) {
        return AppPrefs.getWidget5(widgetId);
    }

    @Override
    public String getAction() {
        return "emotion5_added";
    }

    @Override
    public int getLayout() {
        return R.layout.widget_emotions5;
    }

    @Override
    public int getValueViewWidth() {
        return 62;
    }
}
