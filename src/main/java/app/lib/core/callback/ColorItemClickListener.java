package app.lib.core.callback;

import android.Manifest;
import android.graphics.Color;

import com.ralvavel.app.act.BaseEmotion2Act;
import com.ralvavel.app.adapter.ColorSelectAdapter;

/**
 * Background colours of the Emotion2 to Emotion5 editors. A colour is marked and shown in the
 * preview; the palette item "-2" asks for the storage permission, whose callback opens the
 * picture picker.
 */
public final class ColorItemClickListener implements ColorSelectAdapter.OnItemClickListener {
    public final BaseEmotion2Act<?> activity;

    public ColorItemClickListener(BaseEmotion2Act<?> activity) {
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
