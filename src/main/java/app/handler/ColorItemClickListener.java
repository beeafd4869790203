package app.handler;

import android.Manifest;
import android.graphics.Color;

import com.ralvavel.app.act.Emotion1EditAct;
import com.ralvavel.app.adapter.ColorSelectAdapter;

/**
 * Background colours of Emotion1EditAct. A colour is marked and shown in the preview; the palette
 * item "-2" asks for the storage permission, whose callback opens the picture picker.
 */
public final class ColorItemClickListener implements ColorSelectAdapter.OnItemClickListener {
    public final Emotion1EditAct activity;

    public ColorItemClickListener(Emotion1EditAct activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(int position) {
        String color = activity.colorAdapter.getItem(position).color;
        if (color.equals("-2")) {
            activity.permissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE);
            return;
        }
        activity.colorAdapter.selectedPosition = position;
        activity.colorAdapter.notifyDataSetChanged();
        activity.currentColor = color;
        activity.widgetView.setBackColor(Color.parseColor(color));
    }
}
