package lib.core.app.helper;

import android.graphics.Color;

import com.ralvavel.app.act.DiaryEditAct;
import com.ralvavel.app.adapter.ColorSelectAdapter;

/**
 * Background colours of DiaryEditAct. A colour is marked and shown in the preview; the palette
 * item "-2" picks a background picture instead.
 */
public final class ColorSelectListener implements ColorSelectAdapter.OnItemClickListener {
    public final DiaryEditAct activity;

    public ColorSelectListener(DiaryEditAct activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(int position) {
        String color = activity.backColorAdapter.getItem(position).color;
        if (color.equals("-2")) {
            activity.imageTarget = 0;
            activity.openImagePicker();
            return;
        }
        activity.backColorAdapter.selectedPosition = position;
        activity.backColorAdapter.notifyDataSetChanged();
        activity.backResource = color;
        activity.widgetView.setBackColor(Color.parseColor(color));
    }
}
