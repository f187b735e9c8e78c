/*
 * Two static helpers: one hides the soft keyboard, the other gives the Glide request options the
 * adapters apply.
 */
package com.shop360.utility;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.bumptech.glide.request.RequestOptions;
import com.shop360.R;

public class UiUtils {

    public static void hideKeyboard(Activity activity) {
        // The keyboard is dismissed through the focused view's window token, so with nothing
        // focused the method does nothing.
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager inputMethodManager =
                    (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** The solid placeholder shows while an image loads and where it can't be loaded. */
    public static RequestOptions getImageOptions() {
        // Built anew on each call, so no two callers share an options object.
        return new RequestOptions()
                .placeholder(R.drawable.placeholder)
                .error(R.drawable.placeholder);
    }
}
