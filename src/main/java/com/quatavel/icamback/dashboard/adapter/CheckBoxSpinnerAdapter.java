/*
 * Supplies the rows for the process spinner, where both the closed view and each drop-down row are
 * a freshly inflated checkbox showing an item's title and selected flag. Clicking a row's checkbox
 * ticks it and asks the owning DashboardActivity to open the process at that row's position.
 */
package com.quatavel.icamback.dashboard.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;

import com.quatavel.icamback.R;
import com.quatavel.icamback.dashboard.model.ProcessSpinnerItem;
import com.quatavel.icamback.dashboard.ui.DashboardActivity;

import java.util.List;

public class CheckBoxSpinnerAdapter extends ArrayAdapter<ProcessSpinnerItem> {
    /**
     * Only handed to the superclass, because rows are always inflated from
     * R.layout.process_spinner_item.
     */
    int layout;
    List<ProcessSpinnerItem> itemList = null;
    /**
     * Typed as DashboardActivity rather than a plain Context so the click handler can call
     * navigateToProcess.
     */
    DashboardActivity context;


    public CheckBoxSpinnerAdapter(DashboardActivity context,
                                  int layoutResourceId, List<ProcessSpinnerItem> objects) {
        super(context, layoutResourceId, objects);
        layout = layoutResourceId;
        itemList = objects;
        this.context = context;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return rowview(convertView, position);

    }

    @Override
    public View getDropDownView(final int position, View convertView, ViewGroup parent) {

        return rowview(convertView, position);
    }

    /**
     * Each call inflates a new row and builds a new holder; convertView is not consulted.
     */
    private View rowview(View convertView, final int position) {

        final ProcessSpinnerItem item = getItem(position);


        final viewHolder holder = new viewHolder();
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent and attachToRoot false, so the row comes back unattached for
        // the spinner to add.
        View rowview = inflater.inflate(R.layout.process_spinner_item, null,
                false);

        holder.checkBox = rowview.findViewById(R.id.checkboxTitle);

        holder.checkBox
                .setText(item.getTitle());
        // Mirrors the item's selected flag, which DashboardActivity sets from the server's subtype
        // list.
        holder.checkBox.setChecked(item.isSelected());

        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tick is set on this view only; the item's selected flag is left as it was.
                holder.checkBox.setChecked(true);
                // The position is the list index, which navigateToProcess maps by its switch (0 is
                // food production, 5 is other process).
                context.navigateToProcess(position);
            }
        });


        return rowview;
    }

    private class viewHolder {
        CheckBox checkBox;

    }
}
