/*
 * Shows a four-column grid built in code. For the TopStore section it parses the cached top-store
 * JSON and lists all of it.
 */
package com.shop360.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.shop360.adapter.TopStoreAdapter;
import com.shop360.utility.PrefsHelper;

import app.model.TopStoreResponse;

/**
 * Lists the whole of the section named by the "section" extra: "TopStore" shows every top store
 * that the home screen cached.
 */
public class NotificationActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new GridLayoutManager(this, 4));
        setContentView(list);
        // The constant comes first in equals, so a missing extra gives false and the screen stays
        // an empty grid.
        if ("TopStore".equals(getIntent().getStringExtra("section"))) {
            TopStoreResponse topStores = new Gson().fromJson(
                    PrefsHelper.getTopStoreJson(this), TopStoreResponse.class);
            if (topStores != null) {
                // Passing the list size as the limit shows every store: ten cached stores give
                // "10", so all ten show.
                list.setAdapter(new TopStoreAdapter(this, topStores.getData(),
                        String.valueOf(topStores.getData().size())));
            }
        }
    }
}
