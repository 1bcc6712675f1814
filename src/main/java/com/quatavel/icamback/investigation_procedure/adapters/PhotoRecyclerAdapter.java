/*
 * Shows photo tiles in a RecyclerView from a list of PhotoModel, loading each picture with Picasso
 * from a URL for server photos or from a local file otherwise. The list is kept by reference, not
 * copied, so a tile's remove control changes the caller's list directly. After each removal the
 * whole list is redrawn.
 */
package com.quatavel.icamback.investigation_procedure.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.quatavel.icamback.R;
import com.quatavel.icamback.investigation_procedure.model.PhotoModel;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

public class PhotoRecyclerAdapter extends RecyclerView.Adapter<PhotoRecyclerAdapter.ContactsViewHolder> {

    /**
     * Same list object the caller passed in, so removals here are visible to every other holder of
     * that list.
     */
    private ArrayList<PhotoModel> photoModelArrayList;
    private OnitemClickListener onitemClickListener;
    Context context;

    public PhotoRecyclerAdapter(Context context, ArrayList<PhotoModel> photoModelArrayList, OnitemClickListener listener) {
        this.context = context;
        this.photoModelArrayList = photoModelArrayList;
        this.onitemClickListener = listener;
    }

    @Override
    public ContactsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.photo_item_view, parent, false);
        return new ContactsViewHolder(view);
    }


    @Override
    public void onBindViewHolder(ContactsViewHolder holder, int position) {
        // The handler captures the position from this bind; notifyDataSetChanged rebinds every
        // tile, so each handler is replaced with a current position after a removal.
        holder.removePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                photoModelArrayList.remove(position);
                notifyDataSetChanged();
            }
        });
        // Fetched after the handler is set, but the handler reads the list only when clicked, so
        // the order does not matter.
        final PhotoModel model = photoModelArrayList.get(position);

        // Server photos cannot be removed and are loaded by URL; local ones by file
        if (model.isFromServer()) {
            holder.removePhoto.setVisibility(View.GONE);
            Picasso.with(context).load(model.getPhotoPath()).into(holder.imageView);
        } else {
            holder.removePhoto.setVisibility(View.VISIBLE);
            Picasso.with(context).load(new File(model.getPhotoPath())).into(holder.imageView);
        }


    }

    @Override
    public int getItemCount() {
        return photoModelArrayList.size();
    }


    /**
     * Caches the image view and the removal control, looked up once per inflated tile instead of
     * on every bind.
     */
    public class ContactsViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public View removePhoto;

        public ContactsViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.ivPhoto);
            removePhoto = view.findViewById(R.id.removePhoto);
        }
    }


    public interface OnitemClickListener {
        void OnItemClick(int pos);
    }
}
