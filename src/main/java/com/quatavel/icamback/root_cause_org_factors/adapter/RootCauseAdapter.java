/*
 * Shows one card per organisational factor, each listing that factor's items as checkboxes, and
 * writes every tick straight back into the ItemModel objects it was given. The constructor keeps
 * the caller's list by reference, so the activity that later reads those items for saving sees the
 * ticks without a copy step. The boolean given at construction decides which flag, root cause or
 * other latent, is both shown and edited, and it holds for the whole list. Each bind rebuilds a
 * card's checkbox rows from scratch.
 */
package com.quatavel.icamback.root_cause_org_factors.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quatavel.icamback.R;
import com.quatavel.icamback.root_cause_org_factors.retrofit.response.ItemModel;
import com.quatavel.icamback.root_cause_org_factors.retrofit.response.RootCauseOrgFactor;

import java.util.ArrayList;
import java.util.List;

public class RootCauseAdapter extends RecyclerView.Adapter<RootCauseAdapter.ContactsViewHolder> {


    /**
     * Same list object the caller holds; the adapter reads from it but never replaces it.
     */
    private ArrayList<RootCauseOrgFactor> rootCauseOrgFactors;
    private OnitemClickListener onitemClickListener;
    private Context context;
    /**
     * When true the checkboxes read and write the root cause flag, otherwise the other latent
     * flag.
     */
    private boolean isForRootCause;

    public interface OnitemClickListener {
        void OnItemClick(int position);
    }

    public RootCauseAdapter(Context context, ArrayList<RootCauseOrgFactor> rootCauseOrgFactors, OnitemClickListener onitemClickListener, boolean isForRootCause) {
        this.context = context;
        this.rootCauseOrgFactors = rootCauseOrgFactors;
        this.onitemClickListener = onitemClickListener;
        this.isForRootCause = isForRootCause;
    }

    @NonNull
    @Override
    public ContactsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.root_cause_list_item, parent, false);
        return new ContactsViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull ContactsViewHolder holder, final int position) {
        holder.textViewHeader.setText(rootCauseOrgFactors.get(position).getOrgFactor());
        final List<ItemModel> itemModels = rootCauseOrgFactors.get(position).getItemModelArrayList();

        // A recycled holder still holds the rows of the factor it last showed; clearing them keeps
        // rows from piling up or mixing between factors.
        holder.linearLayout.removeAllViews();
        // A factor with no item list shows just its header.
        if (itemModels != null) {
            for (final ItemModel analysis : itemModels) {
                // Inflated with no parent, so layout attributes on the row's root are not applied
                // and addView gives it the container's default params.
                @SuppressLint({"ViewHolder", "InflateParams"}) View view = LayoutInflater.from(context).inflate(R.layout.text_and_checkbox, null);
                CheckBox checkBox = view.findViewById(R.id.checkbox);
                checkBox.setText(analysis.getComment());
                // Flags are strings and only exactly "1" counts as ticked, so null, "" or "0" all
                // show unticked.
                if (isForRootCause) {
                    checkBox.setChecked(TextUtils.equals(analysis.getIsRootCause(), "1"));
                } else {
                    checkBox.setChecked(TextUtils.equals(analysis.getIsOtherLatent(), "1"));
                }
                checkBox.setOnCheckedChangeListener(null);
                // Attached after setChecked, so setting the starting state writes nothing back;
                // each later change stores "1" or "0" in the bound item, e.g. unticking an item
                // that arrived as "1" leaves "0" for the next save.
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isForRootCause) {
                            if (isChecked) {
                                analysis.setIsRootCause("1");
                            } else {
                                analysis.setIsRootCause("0");
                            }
                        } else {
                            if (isChecked) {
                                analysis.setIsOtherLatent("1");
                            } else {
                                analysis.setIsOtherLatent("0");
                            }
                        }

                    }
                });

                holder.linearLayout.addView(view);
            }
        }


    }

    @Override
    public int getItemCount() {
        // Counts factors, not items; each factor is one card however many checkboxes it holds.
        return rootCauseOrgFactors.size();
    }

    /**
     * Holds the header and the container that onBindViewHolder refills with checkbox rows on every
     * bind.
     */
    public class ContactsViewHolder extends RecyclerView.ViewHolder {

        public TextView textViewHeader;
        public LinearLayout linearLayout;

        public ContactsViewHolder(View view) {
            super(view);

            textViewHeader = view.findViewById(R.id.textViewHeader);
            linearLayout = view.findViewById(R.id.llComments);
        }
    }


}
