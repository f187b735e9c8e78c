/*
 * An ItemAdapter with no cap: the Integer.MAX_VALUE limit lets every utility show.
 */
package com.shop360.adapter;

import android.content.Context;

import java.util.List;

import app.model.Item;

public class UtilityAdapter extends ItemAdapter {

    public UtilityAdapter(Context context, List<? extends Item> items) {
        super(context, items, Integer.MAX_VALUE);
    }
}
