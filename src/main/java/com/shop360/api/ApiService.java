/*
 * Retrofit implements this interface. Each method sends a GET to its path under BASE_URL and emits
 * the body parsed into its response class.
 */
package com.shop360.api;

import app.model.BannerResponse;
import app.model.CategoryResponse;
import app.model.FlipkartIdResponse;
import app.model.IconResponse;
import app.model.MultipleStoreResponse;
import app.model.TopStoreResponse;
import app.model.UtilityResponse;
import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** The content API that the screens load from. */
public interface ApiService {

    /**
     * The appKey argument is sent as the appKey query parameter.
     */
    @GET("banner")
    Observable<BannerResponse> getBannerData(@Query("appKey") String appKey);

    @GET("category")
    Observable<CategoryResponse> getCategory(@Query("appKey") String appKey);

    @GET("topicon")
    Observable<IconResponse> getFTopListIconModel(@Query("appKey") String appKey);

    /**
     * This call, topstore and utility send no query parameter.
     */
    @GET("multiplestore")
    Observable<MultipleStoreResponse> getMultipleStore();

    @GET("flipkartid")
    Observable<FlipkartIdResponse> getFlipkartId(@Query("appKey") String appKey);

    @GET("topstore")
    Observable<TopStoreResponse> getTopStore();

    @GET("utility")
    Observable<UtilityResponse> getUtility();
}
