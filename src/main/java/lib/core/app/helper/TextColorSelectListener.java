/*
 * Applies a tapped text colour in DiaryEditAct. The adapter's selected position moves to that item
 * and the list is redrawn. The colour string is then stored in activity.textColor and parsed for
 * the preview.
 */
package lib.core.app.helper;

import android.graphics.Color;

import com.ralvavel.app.act.DiaryEditAct;
import com.ralvavel.app.adapter.ColorSelectAdapter;

/**
 * Text colours of DiaryEditAct: marks the tapped colour and shows it in the preview.
 */
public final class TextColorSelectListener implements ColorSelectAdapter.OnItemClickListener {
    public final DiaryEditAct activity;

    public TextColorSelectListener(DiaryEditAct activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(int position) {
        activity.textColorAdapter.selectedPosition = position;
        activity.textColorAdapter.notifyDataSetChanged();
        // No palette item is special here, unlike the background palette. Every colour string must
        // therefore be one Color.parseColor accepts, such as "#FF0000", or it throws.
        activity.textColor = activity.textColorAdapter.getItem(position).color;
        activity.widgetView.setTextColor(Color.parseColor(activity.textColor));
    }
}
