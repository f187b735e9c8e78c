/*
 * Binds a list of Item to rows inflated from item_store. Each row gets its name text and a Glide
 * image load under the shared placeholder options, and the row count is capped by limit.
 */
package com.shop360.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.shop360.R;
import com.shop360.utility.UiUtils;

import java.util.List;

import app.model.Item;

/**
 * Shows at most limit items, each as its image and name; the list adapters extend it.
 */
public class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.Holder> {
    private final Context context;
    private final List<? extends Item> items;
    /**
     * The highest row count shown; subclasses pass Integer.MAX_VALUE for no cap.
     */
    private final int limit;

    public ItemAdapter(Context context, List<? extends Item> items, int limit) {
        this.context = context;
        this.items = items;
        this.limit = limit;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_store, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Only positions below getItemCount are bound, so the cap also keeps get within the list.
        Item item = items.get(position);
        holder.name.setText(item.getName());
        Glide.with(context)
                .load(item.getImage())
                .apply(UiUtils.getImageOptions())
                .into(holder.image);
    }

    @Override
    public int getItemCount() {
        // Ten items with limit 8 give 8 rows, three items give 3, and an empty list gives 0.
        return Math.min(items.size(), limit);
    }

    /**
     * Looks up the two views once per inflated row, so binding only sets their content.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView name;

        Holder(View view) {
            super(view);
            image = view.findViewById(R.id.image);
            name = view.findViewById(R.id.name);
        }
    }
}
