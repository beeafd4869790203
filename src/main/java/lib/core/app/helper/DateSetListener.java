package lib.core.app.helper;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.ralvavel.app.act.DiaryEditAct;

import java.util.Calendar;
import java.util.Date;

/**
 * Date picker of DiaryEditAct: the chosen day becomes the diary time, shown in the date label and
 * in the preview's date and day count.
 */
public final class DateSetListener implements DatePickerDialog.OnDateSetListener {
    public final DiaryEditAct activity;
    public final Calendar calendar;

    public DateSetListener(DiaryEditAct activity, Calendar calendar) {
        this.activity = activity;
        this.calendar = calendar;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        calendar.set(year, month, dayOfMonth);
        activity.time = calendar.getTimeInMillis();
        activity.dateText.setText(activity.dateFormat.format(new Date(activity.time)));
        activity.widgetView.setDate(activity.time);
    }
}
