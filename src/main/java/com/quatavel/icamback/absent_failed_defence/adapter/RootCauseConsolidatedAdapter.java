/*
 * Shows a list of strings in a RecyclerView, one single_text_view row each, with each text
 * prefixed by its 1-based number. The holder looks up the row's TextView once, and
 * onBindViewHolder fills it from the list for each position.
 */
package com.quatavel.icamback.absent_failed_defence.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quatavel.icamback.R;

import java.util.ArrayList;

public class RootCauseConsolidatedAdapter extends RecyclerView.Adapter<RootCauseConsolidatedAdapter.ContactsViewHolder> {

    private ArrayList<String> arrayList;
    private Context context;
    private OnitemClickListener onitemClickListener;

    /**
     * Keeps the given list by reference, so the list must be non-null before getItemCount runs.
     */
    public RootCauseConsolidatedAdapter(Context context, ArrayList<String> data, OnitemClickListener onitemClickListener) {
        this.context = context;
        this.arrayList = data;
        this.onitemClickListener = onitemClickListener;
    }

    public interface OnitemClickListener {
        void OnItemClick(int position);
    }

    @NonNull
    @Override
    public ContactsViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches rows itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.single_text_view, viewGroup, false);
        return new ContactsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ContactsViewHolder holder, final int position) {
        // Numbers rows from 1, so position 0 holding text shows as 1) text.
        holder.textViewHeader.setText(String.valueOf(position + 1) + ") " + arrayList.get(position));
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class ContactsViewHolder extends RecyclerView.ViewHolder {

        public TextView textViewHeader;

        public ContactsViewHolder(final View view) {
            super(view);
            textViewHeader = view.findViewById(R.id.textView);
        }
    }
}
