package com.quatavel.icamback.abstract_structure.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatSpinner;

import java.util.List;

/**
 * A spinner whose tap opens a multi-choice list of its items instead of a drop-down. The ticks
 * start from, and are written into, the selected array given to setItems. When the list closes
 * the spinner shows the ticked items (or the default text when none) and the listener gets the
 * array.
 */
public class MultiselectionSpinner extends AppCompatSpinner implements DialogInterface.OnMultiChoiceClickListener, DialogInterface.OnCancelListener {

    private List<String> items;
    private boolean[] selected;
    private String defaultText;
    private MultiSpinnerListener listener;

    public MultiselectionSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * selected is indexed like items and is used as is, not copied.
     */
    public void setItems(List<String> items, String defaultText, boolean[] selected, MultiSpinnerListener listener) {
        this.items = items;
        this.defaultText = defaultText;
        this.selected = selected;
        this.listener = listener;
        showSelectedText();
    }

    @Override
    public boolean performClick() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMultiChoiceItems(items.toArray(new CharSequence[items.size()]), selected, this);
        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.setOnCancelListener(this);
        builder.show();
        return true;
    }

    @Override
    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
        selected[which] = isChecked;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        showSelectedText();
        listener.onItemsSelected(selected);
    }

    private void showSelectedText() {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < items.size(); i++) {
            if (selected[i]) {
                if (text.length() > 0)
                    text.append(", ");
                text.append(items.get(i));
            }
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item,
                new String[]{text.length() > 0 ? text.toString() : defaultText});
        setAdapter(adapter);
    }

    public interface MultiSpinnerListener {
        void onItemsSelected(boolean[] selected);
    }
}
