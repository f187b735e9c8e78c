/*
 * Holds one lazily created ApiService for the whole process, shared by every caller of
 * getApiService.
 */
package com.shop360.notification;

import android.app.Application;

import com.shop360.api.ApiService;
import com.shop360.utility.AppConstants;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class MainBaseApplication extends Application {
    private static ApiService apiService;

    public static ApiService getApiService() {
        if (apiService == null) {
            // RxJava2CallAdapterFactory lets the methods return Observable, and the Gson converter
            // turns bodies into the response classes. The first call builds the service and later
            // calls reuse it.
            apiService = new Retrofit.Builder()
                    .baseUrl(AppConstants.BASE_URL)
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(ApiService.class);
        }
        return apiService;
    }
}
