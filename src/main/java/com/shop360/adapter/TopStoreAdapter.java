package com.shop360.adapter;

import android.content.Context;

import java.util.List;

import app.model.Item;

public class TopStoreAdapter extends ItemAdapter {

    /** limit is the most stores shown, as text: "8" on the home grid. */
    public TopStoreAdapter(Context context, List<? extends Item> items, String limit) {
        super(context, items, Integer.parseInt(limit));
    }
}
