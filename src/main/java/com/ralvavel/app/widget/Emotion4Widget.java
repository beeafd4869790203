/*
 * Configures the shared BaseEmotion2Widget for the fourth emotion widget: its layout,
 * EditEmotion4Act as the edit screen, the "emotion4_added" action and a value width of 60. Each
 * widget's stored selection is read through AppPrefs.getWidget4 and cleared under the key of the
 * id followed by "widget4".
 */
package com.ralvavel.app.widget;

import app.api.AccountApi2;
import app.util.AppPrefs;

import com.ralvavel.app.R;
import com.ralvavel.app.act.EditEmotion4Act;

public class Emotion4Widget extends BaseEmotion2Widget {
    @Override
    public void delete(int widgetId) {
        AccountApi2.deleteFile(AppPrefs.getWidget4(widgetId));
        AppPrefs.preferences.edit().remove(widgetId + "widget4").apply();
    }

    @Override
    public Class getActClass() {
        return EditEmotion4Act.class;
    }

    @Override
    public int[] getBackArray() {
        // The entries run from the 100 image down to the 25 image.
        return new int[]{R.drawable.emotion_4_100, R.drawable.emotion_4_75, R.drawable.emotin_4_50, R.drawable.emotin_4_25};
    }

    @Override
    public String getSelectRes(int widgetId) {
        return AppPrefs.getWidget4(widgetId);
    }

    @Override
    public String getAction() {
        return "emotion4_added";
    }

    @Override
    public int getLayout() {
        return R.layout.widget_emotions4;
    }

    @Override
    public int getValueViewWidth() {
        return 60;
    }
}
