package com.quatavel.icamback.utils;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TimePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Date and time pickers that write the picked value into the given field, then tell the listener.
 */
public class DatePickerUtils {

    /**
     * Shows a date picker starting today. The value goes into editText as dd/MM/yyyy.
     *
     * @param disableFuture no date after today can be picked
     * @param disablePast   no date before today can be picked
     */
    public void showDatePicker(Context context, final EditText editText, boolean disableFuture, boolean disablePast, final MyOnDateSetListener listener) {
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                Calendar picked = Calendar.getInstance();
                picked.set(year, month, dayOfMonth);
                String dateStr = new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(picked.getTime());
                editText.setText(dateStr);
                listener.onDateSet(dateStr);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        if (disableFuture)
            dialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
        if (disablePast)
            dialog.getDatePicker().setMinDate(calendar.getTimeInMillis());
        dialog.show();
    }

    /**
     * Shows a 24-hour time picker starting now. The value goes into editText as HH:mm.
     */
    public void showTimePicker(Context context, final EditText editText, final MyOnTimeSetListener listener) {
        Calendar calendar = Calendar.getInstance();
        new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                String timeStr = String.format(Locale.US, "%02d:%02d", hourOfDay, minute);
                editText.setText(timeStr);
                listener.onTimeSet(timeStr);
            }
        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show();
    }

    public interface MyOnDateSetListener {
        void onDateSet(String dateStr);
    }

    public interface MyOnTimeSetListener {
        void onTimeSet(String timeStr);
    }
}
