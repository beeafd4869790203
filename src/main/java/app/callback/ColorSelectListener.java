package app.callback;

import android.graphics.Color;

import com.ralvavel.app.act.PhotoWallEditAct;
import com.ralvavel.app.adapter.ColorSelectAdapter;

/**
 * Background colours of PhotoWallEditAct. A colour is marked and shown in the preview; the
 * palette item "-2" picks a background picture instead.
 */
public final class ColorSelectListener implements ColorSelectAdapter.OnItemClickListener {
    public final PhotoWallEditAct activity;

    public ColorSelectListener(PhotoWallEditAct activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(int position) {
        String color = activity.colorAdapter.getItem(position).color;
        if (color.equals("-2")) {
            activity.pendingImageSlot = 0;
            activity.selectImage();
            return;
        }
        activity.colorAdapter.selectedPosition = position;
        activity.colorAdapter.notifyDataSetChanged();
        activity.backUrl = color;
        activity.widgetView.setBackColor(Color.parseColor(color));
    }
}
