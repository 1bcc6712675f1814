/*
 * Shows a list of FormItem records in a RecyclerView, one card per item inflated from
 * single_text_view_card. Binding fills the name and company text and colours an indicator card:
 * red when the status equals "no" in any letter case, green otherwise. Each view holder registers
 * one click listener when it is built. That listener reports the position last stored in the
 * holder during binding to the OnitemClickListener given to the constructor. The adapter keeps the
 * caller's list reference, so getItemCount and binding both read that same list.
 */
package com.quatavel.icamback.form_list.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.quatavel.icamback.R;
import com.quatavel.icamback.form_list.retrofit.response.FormItem;

import java.util.ArrayList;

public class FormListAdapter extends RecyclerView.Adapter<FormListAdapter.ContactsViewHolder> {
    private Context context;
    /**
     * The same list object the caller passed in is stored; any change the caller makes to it is
     * seen by getItemCount and onBindViewHolder.
     */
    private ArrayList<FormItem> itemModelArrayList;
    private final OnitemClickListener onitemClickListener;

    public FormListAdapter(Context context, ArrayList<FormItem> formItems, final OnitemClickListener listener) {

        this.context = context;
        itemModelArrayList = formItems;
        this.onitemClickListener = listener;
    }

    @Override
    public ContactsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.single_text_view_card, parent, false);

        return new ContactsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ContactsViewHolder holder, int position) {

        FormItem item = itemModelArrayList.get(position);

        // Stored so that the click listener, set once in the holder's constructor, reports the row
        // now bound, since holders are reused for different rows while scrolling.
        holder.position = position;
        holder.textViewName.setText(item.getName());
        holder.textViewCompany.setText(item.getCompany());

        // Example: a status of "No" or "NO" gives red; "yes" or any other text gives green.
        if (item.getStatus().equalsIgnoreCase("no")) {
            holder.indicator.setCardBackgroundColor(context.getResources().getColor(R.color.materialRed));

        } else {
            holder.indicator.setCardBackgroundColor(context.getResources().getColor(R.color.dark_material_green));

        }


    }

    @Override
    public int getItemCount() {
        return itemModelArrayList.size();
    }

    public class ContactsViewHolder extends RecyclerView.ViewHolder {
        public TextView textViewName;
        public TextView textViewCompany;
        public int position;
        public CardView indicator;

        public ContactsViewHolder(final View itemView) {
            super(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onitemClickListener.OnItemClick(position);
                }
            });
            textViewName = itemView.findViewById(R.id.textViewName);
            indicator = itemView.findViewById(R.id.indicator);

            textViewCompany = itemView.findViewById(R.id.textViewCompany);
        }
    }

    public interface OnitemClickListener {
        void OnItemClick(int position);
    }
}
