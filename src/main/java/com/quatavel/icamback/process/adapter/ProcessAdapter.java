/*
 * Shows a list of Process items as checkboxes labelled with each item's content. Tapping a
 * checkbox writes the new state into that item's isSlected field, so the selection lives in the
 * shared list and not in the recycled views. The list reference passed to the constructor is kept,
 * so the caller sees the selections directly.
 */
package com.quatavel.icamback.process.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.quatavel.icamback.R;
import com.quatavel.icamback.process.model.Process;

import java.util.List;

public class ProcessAdapter extends RecyclerView.Adapter<ProcessAdapter.ContactsViewHolder> {

    private Context context;
    private List<Process> arrayList;


    public ProcessAdapter(Context context, List<Process> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @Override
    public ContactsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.text_and_checkbox, parent, false);
        return new ContactsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ContactsViewHolder holder, int position) {

        final Process process = arrayList.get(position);
        holder.checkBox.setText(process.content);


        // A recycled holder still carries the previous row's listener. Without clearing it,
        // setChecked would write this row's state into the earlier Process object.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(process.isSlected);

        // The lambda captures this position's Process, so each toggle updates only the item now
        // shown in the holder.
        holder.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> process.isSlected = isChecked);

    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public interface OnitemClickListener {
        void OnItemClick(int position);
    }

    public class ContactsViewHolder extends RecyclerView.ViewHolder {

        public CheckBox checkBox;

        public ContactsViewHolder(View itemView) {
            super(itemView);

            checkBox = itemView.findViewById(R.id.checkbox);
        }
    }
}
