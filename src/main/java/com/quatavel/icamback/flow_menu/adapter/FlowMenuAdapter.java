package com.quatavel.icamback.flow_menu.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quatavel.icamback.R;
import com.quatavel.icamback.common_model.ChecklistItem;

import java.util.ArrayList;

/**
 * One row per checklist item, followed by one indented row per sub-point of that item. A tap
 * reports the item and the sub-point ("" for the item's own row).
 */
public class FlowMenuAdapter extends RecyclerView.Adapter<FlowMenuAdapter.ContactsViewHolder> {

    private ArrayList<String> subtitleList = new ArrayList<>();
    private ArrayList<String> subtitle2List = new ArrayList<>();
    private final OnitemClickListener onitemClickListener;

    public FlowMenuAdapter(ArrayList<ChecklistItem> items, OnitemClickListener onitemClickListener) {
        this.onitemClickListener = onitemClickListener;
        for (ChecklistItem item : items) {
            subtitleList.add(item.getItem());
            subtitle2List.add("");
            for (String subPoint : item.splitedString) {
                subtitleList.add(item.getItem());
                subtitle2List.add(subPoint);
            }
        }
    }

    @NonNull
    @Override
    public ContactsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.flow_menu_item, parent, false);
        return new ContactsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ContactsViewHolder holder, int position) {
        holder.position = position;
        boolean isSubPoint = !subtitle2List.get(position).isEmpty();
        holder.textViewItem.setVisibility(isSubPoint ? View.GONE : View.VISIBLE);
        holder.textViewSubPoint.setVisibility(isSubPoint ? View.VISIBLE : View.GONE);
        holder.textViewItem.setText(subtitleList.get(position));
        holder.textViewSubPoint.setText(subtitle2List.get(position));
    }

    @Override
    public int getItemCount() {
        return subtitleList.size();
    }

    public class ContactsViewHolder extends RecyclerView.ViewHolder {
        public TextView textViewItem;
        public TextView textViewSubPoint;
        public int position;

        public ContactsViewHolder(final View itemView) {
            super(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onitemClickListener.OnItemClick(subtitleList.get(position), subtitle2List.get(position));
                }
            });
            textViewItem = itemView.findViewById(R.id.textViewItem);
            textViewSubPoint = itemView.findViewById(R.id.textViewSubPoint);
        }
    }

    /**
     * Receives the tapped row's item and sub-point.
     */
    public interface OnitemClickListener {
        void OnItemClick(String subtitle, String subtitle2);
    }
}
