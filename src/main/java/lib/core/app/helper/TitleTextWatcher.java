package lib.core.app.helper;

import android.text.Editable;
import android.text.TextWatcher;

import com.ralvavel.app.act.DiaryEditAct;

/**
 * Carries the title being typed into DiaryEditAct's preview. The length limit is the edit
 * field's InputFilter, set in loadIntent.
 */
public final class TitleTextWatcher implements TextWatcher {
    public final DiaryEditAct activity;

    public TitleTextWatcher(DiaryEditAct activity) {
        this.activity = activity;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        activity.title = s.toString();
        activity.widgetView.setTitle(activity.title);
    }
}
