/*
 * Builds the home screen. onCreateView inflates the layout, binds the views and sets layout
 * managers, then starts several network requests whose responses are saved as JSON strings through
 * PrefsHelper. Each show method reads that stored JSON back with Gson and installs a new adapter,
 * so sections are first drawn from the cache through loadAll and drawn again when their request
 * completes or fails. Most requests are staggered by delays of 100 to 700 ms, and all of them
 * deliver on the main thread. A separate ID request writes per-store values to preferences. The
 * context field set in onAttach is shared by every one of these steps.
 */
package app.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.shop360.R;
import com.shop360.activity.NotificationActivity;
import com.shop360.adapter.CategoryAdapter;
import com.shop360.adapter.MultipleStoreAdapter;
import com.shop360.adapter.TopIconAdapter;
import com.shop360.adapter.TopStoreAdapter;
import com.shop360.adapter.BannerAdapter;
import com.shop360.notification.MainBaseApplication;
import com.shop360.utility.AppConstants;
import com.shop360.utility.AutoScrollViewPager;
import com.shop360.utility.Logger;
import com.shop360.utility.PrefsHelper;
import com.shop360.utility.UiUtils;

import app.model.BannerResponse;
import app.model.CategoryResponse;
import app.model.FlipkartIdResponse;
import app.model.IconResponse;
import app.model.MultipleStoreResponse;
import app.model.TopStoreResponse;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * The fragment is its own click listener, so onClick receives every view that bindViews registers
 * with this.
 */
public class HomeFragment extends Fragment implements View.OnClickListener {
    /**
     * Replaced as a whole each time multiple-store data arrives, whether from the network or the
     * cache, never appended to.
     */
    ArrayList<MultipleStoreResponse.Store> multipleStoreList = new ArrayList<>();
    public RecyclerView mainRecycler;
    /**
     * Set in onAttach and read by every adapter, Glide and PrefsHelper call below; it is still
     * null before attachment.
     */
    Context context;
    Intent intent;
    TopIconAdapter topIconAdapter;
    MultipleStoreAdapter multipleStoreAdapter;
    /**
     * Kept as a field; setupRecyclerViews sets it to a four-column grid.
     */
    RecyclerView.LayoutManager multipleStoreLayoutManager;
    TopStoreAdapter topStoreAdapter;
    BannerAdapter bannerAdapter;
    CategoryAdapter categoryAdapter;

    protected View rootView;
    protected RecyclerView topStoreRecycler;
    protected AutoScrollViewPager bannerPager;
    protected EditText searchEdit;
    protected ImageView searchButton;
    protected ImageView amazonIcon;
    protected ImageView flipkartIcon;
    protected ImageView snapdealIcon;
    protected RecyclerView topIconRecycler;
    protected RecyclerView categoryRecycler;
    protected RecyclerView multipleStoreRecycler;
    protected LinearLayout multipleStoreLayout;
    protected TextView viewAllButton;

    /**
     * Any Exception thrown by the superclass teardown is caught and dropped here.
     */
    @Override
    public void onDestroy() {
        try {
            super.onDestroy();
        } catch (Exception e) {
        }
    }

    /**
     * Each return to the foreground empties the search box and drops its focus. If searchEdit is
     * still null, the resulting exception is caught.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            searchEdit.setText("");
            searchEdit.clearFocus();
        } catch (Exception e) {
        }
    }

    /**
     * Must run after bindViews, because it reads the recycler fields. Top stores and multiple
     * stores get four-column grids. The icon and category rows scroll horizontally. mainRecycler
     * is the vertical list that showCategory fills.
     */
    public void setupRecyclerViews() {
        try {
            topStoreRecycler.setHasFixedSize(true);
            topStoreRecycler.setLayoutManager(new GridLayoutManager(context, 4));
            mainRecycler.setHasFixedSize(true);
            mainRecycler.setLayoutManager(new LinearLayoutManager(
                    context, LinearLayoutManager.VERTICAL, false));
            categoryRecycler.setHasFixedSize(true);
            categoryRecycler.setLayoutManager(new LinearLayoutManager(
                    context, LinearLayoutManager.HORIZONTAL, false));
            topIconRecycler.setHasFixedSize(true);
            topIconRecycler.setLayoutManager(new LinearLayoutManager(
                    context, LinearLayoutManager.HORIZONTAL, false));
            multipleStoreRecycler.setHasFixedSize(true);
            multipleStoreLayoutManager = new GridLayoutManager(getContext(), 4);
            multipleStoreRecycler.setLayoutManager(multipleStoreLayoutManager);
        } catch (Exception e) {
        }
    }

    /**
     * Draws each cached section at once, before any network result arrives. loadMultipleStore is
     * the one call here that starts a request instead of reading the cache first.
     */
    public void loadAll() {
        showTopIcons();
        showBanner();
        showTopStore();
        showCategory();
        loadMultipleStore();
    }

    /**
     * Shows the dialog through the host activity's fragment manager under a fixed tag. Any
     * exception, such as a null activity when detached, is caught.
     */
    public void showWhatsAppDialog() {
        try {
            FragmentManager fm = getActivity().getSupportFragmentManager();
            WhatsAppDialogFragment editNameDialogFragment = new WhatsAppDialogFragment();
            editNameDialogFragment.show(fm, "WHATS_UP_DIALOG");
        } catch (Exception e) {
        }
    }

    /**
     * Runs from loadAll and again when the banner request completes or fails, and each run
     * replaces the adapter. The pager starts on index 1, advances every 4000 ms in a cycle and
     * stops scrolling on touch. When nothing parses, the pager keeps its current adapter.
     */
    public void showBanner() {
        BannerResponse local = readCachedBanner();
        if (local != null) {
            bannerAdapter = new BannerAdapter(context, local.getData());
            bannerPager.setAdapter(bannerAdapter);
            bannerPager.setCurrentItem(1, true);
            bannerPager.startAutoScroll();
            bannerPager.setInterval(4000);
            bannerPager.setCycle(true);
            bannerPager.setStopScrollWhenTouch(true);
        }
    }

    /**
     * Category data goes on mainRecycler, the vertical list, replacing any adapter that an earlier
     * call set.
     */
    public void showCategory() {
        CategoryResponse local = readCachedCategory();
        if (local != null) {
            categoryAdapter = new CategoryAdapter(context, local.getData());
            mainRecycler.setAdapter(categoryAdapter);
        }
    }

    /**
     * readCachedTopIcons falls back to a bundled default, so this returns null only when parsing
     * throws.
     */
    public void showTopIcons() {
        IconResponse local = readCachedTopIcons();
        if (local != null) {
            topIconAdapter = new TopIconAdapter(context, local.getData());
            topIconRecycler.setAdapter(topIconAdapter);
        }
    }

    /**
     * Called from loadAll and again when the top-store request finishes or fails; each call builds
     * a new adapter from the stored JSON.
     */
    public void showTopStore() {
        TopStoreResponse local = readCachedTopStore();
        if (local != null) {
            topStoreAdapter = new TopStoreAdapter(context, local.getData(), "8");
            topStoreRecycler.setAdapter(topStoreAdapter);
        }
    }

    /**
     * Copies fields of data entry i into preferences. Any field that is null or empty is skipped,
     * so the value stored earlier survives. The default ID is saved for any entry. The affiliate
     * fields are saved only under one of the two store-name branches. The caller's loop keeps i
     * inside the data bounds. Example: an entry that matches the first branch, with a tracking ID
     * and an empty sub ID, saves the tracking ID and leaves the stored sub ID unchanged.
     */
    public void handleFlipkartItem(FlipkartIdResponse flipkartIdResponse, int i) {
        if (!TextUtils.isEmpty(flipkartIdResponse.getData().get(i).getDefaultId())) {
            PrefsHelper.saveDefaultId(context, flipkartIdResponse.getData().get(i).getDefaultId());
        }
        // This non-empty check also guards the equals calls below against a null store name.
        if (!TextUtils.isEmpty(flipkartIdResponse.getData().get(i).getStoreName())) {
            // Compared ignoring letter case, unlike the exact-case check in the second branch.
            if (flipkartIdResponse.getData().get(i).getStoreName().equalsIgnoreCase("Flipkart")) {

                if (!TextUtils.isEmpty(flipkartIdResponse.getData().get(i).getAffiliateId())) {
                    PrefsHelper.saveFlipkartAffiliateId(context, flipkartIdResponse.getData().get(i).getAffiliateId());
                }
                if (!TextUtils.isEmpty(flipkartIdResponse.getData().get(i).getAffiliateToken())) {
                    PrefsHelper.saveFlipkartAffiliateToken(context, flipkartIdResponse.getData().get(i).getAffiliateToken());
                }
                if (!TextUtils.isEmpty(flipkartIdResponse.getData().get(i).getAffiliateKey())) {
                    PrefsHelper.saveFlipkartAffiliateKey(context, flipkartIdResponse.getData().get(i).getAffiliateKey());
                }
                if (!TextUtils.isEmpty(flipkartIdResponse.getData().get(i).getTrackingId())) {
                    PrefsHelper.saveFlipkartTrackingId(context, flipkartIdResponse.getData().get(i).getTrackingId());
                }
                if (!TextUtils.isEmpty(flipkartIdResponse.getData().get(i).getSubId())) {
                    PrefsHelper.saveFlipkartSubId(context, flipkartIdResponse.getData().get(i).getSubId());
                }
            }
            // Exact-case match, so a store name that differs only in letter case saves nothing
            // here.
            if (flipkartIdResponse.getData().get(i).getStoreName().equals("Amazon")) {
                if (!TextUtils.isEmpty(flipkartIdResponse.getData().get(i).getTrackingId())) {
                    PrefsHelper.saveAmazonTrackingId(context, flipkartIdResponse.getData().get(i).getTrackingId());
                }
                if (!TextUtils.isEmpty(flipkartIdResponse.getData().get(i).getAffiliateId())) {
                    PrefsHelper.saveAmazonAffiliateId(context, flipkartIdResponse.getData().get(i).getAffiliateId());
                }
            }
        }
    }

    /**
     * Fills the fields that every later setup step reads, so it must run first in onCreateView. Only the
     * search and view-all views get the click listener here.
     */
    private void bindViews(View view) {
        topStoreRecycler = (RecyclerView) view.findViewById(R.id.rv_top_store);
        bannerPager = (AutoScrollViewPager) view.findViewById(R.id.viewpager);
        mainRecycler = (RecyclerView) view.findViewById(R.id.rv_main);
        searchEdit = (EditText) view.findViewById(R.id.edt_search);
        searchButton = (ImageView) view.findViewById(R.id.search);
        searchButton.setOnClickListener(this);
        TextView textView = (TextView) view.findViewById(R.id.itemTitle);
        amazonIcon = (ImageView) view.findViewById(R.id.amazon);
        flipkartIcon = (ImageView) view.findViewById(R.id.flipkart);
        snapdealIcon = (ImageView) view.findViewById(R.id.snapdeal);
        NestedScrollView nestedScrollView = (NestedScrollView) view.findViewById(R.id.nested_scroll);
        topIconRecycler = (RecyclerView) view.findViewById(R.id.rv_top_icon);
        ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progress);
        categoryRecycler = (RecyclerView) view.findViewById(R.id.mRecyclerView);
        multipleStoreRecycler = (RecyclerView) view.findViewById(R.id.mMultipleStoreRecyclerView);
        multipleStoreLayout = (LinearLayout) view.findViewById(R.id.lin_multiple_store);
        viewAllButton = (TextView) view.findViewById(R.id.view_rec_all);
        viewAllButton.setOnClickListener(this);
    }

    /**
     * Runs before onCreateView in the fragment lifecycle, so context is set before any view setup
     * or request starts.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * Returns the parsed banner JSON, or null when parsing throws. When the stored string is
     * empty, Gson is given it again and returns null for empty input, so showBanner skips drawing.
     */
    private BannerResponse readCachedBanner() {
        try {
            String json = PrefsHelper.getBannerJson(context);
            if (!TextUtils.isEmpty(json)) {
                return new Gson().fromJson(json, BannerResponse.class);
            } else {
                String json2 = PrefsHelper.getBannerJson(context);
                return new Gson().fromJson(json2, BannerResponse.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns null both when nothing is stored, since Gson gives null for null or empty input, and
     * when parsing throws. Callers treat null as nothing to draw.
     */
    private CategoryResponse readCachedCategory() {
        try {
            String json = PrefsHelper.getCategoryJson(context);
            return new Gson().fromJson(json, CategoryResponse.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Same contract as the other readers. loadMultipleStore is the only caller and uses it as the
     * fallback when the network gives no usable data.
     */
    private MultipleStoreResponse readCachedMultipleStore() {
        try {
            String json = PrefsHelper.getMultipleStoreJson(context);
            return new Gson().fromJson(json, MultipleStoreResponse.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private IconResponse readCachedTopIcons() {
        try {
            String json = PrefsHelper.getTopIconJson(context);
            // Fall back to the bundled default when nothing is cached yet
            if (TextUtils.isEmpty(json)) {
                json = AppConstants.DEFAULT_TOP_ICON_JSON;
            }
            return new Gson().fromJson(json, IconResponse.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Null when nothing is stored or parsing fails, and showTopStore then leaves the grid as it
     * is.
     */
    private TopStoreResponse readCachedTopStore() {
        try {
            String json = PrefsHelper.getTopStoreJson(context);
            return new Gson().fromJson(json, TopStoreResponse.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Order matters here. bindViews fills the fields that every later step reads, and
     * setupRecyclerViews must give the recyclers layout managers before loadAll attaches adapters.
     * loadIcons needs both the context and the bound image views.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        rootView = layoutInflater.inflate(R.layout.fragment_home, viewGroup, false);
        bindViews(rootView);

        ArrayList<String> imageUrl = new ArrayList<>();
        final ArrayList<String> brandLogo = new ArrayList<>();
        ArrayList<String> id = new ArrayList<>();
        ArrayList<String> title = new ArrayList<>();
        ArrayList<String> des = new ArrayList<>();
        ArrayList<String> discount = new ArrayList<>();
        ArrayList<String> link = new ArrayList<>();

        // Started first; its result only writes preferences and never touches views.
        loadFlipkartId();

        setupRecyclerViews();
        loadIcons();
        try {

            // The try only covers exceptions thrown while the requests are wired up. Their
            // callbacks run later on the main thread, outside this block.
            loadAll();
            loadBanner();
            loadCategory();
            loadTopIcons();
            loadTopStore();
        } catch (Exception e) {
            Logger.logException("FragmentHome", "Method", e);
        }

        // With clipping off and 70 px of side padding, the neighbouring banner pages show at the
        // edges, 40 px apart.
        bannerPager.setClipToPadding(false);
        bannerPager.setPadding(70, 25, 70, 25);
        bannerPager.setPageMargin(40);

        // The keyboard's search action acts as a press of the search button and then hides the
        // keyboard. Returning true consumes the action. Any other action returns false, so default
        // handling continues.
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    try {
                        searchButton.performClick();
                        UiUtils.hideKeyboard(getActivity());
                        return true;
                    } catch (Exception ex) {
                        return false;
                    }
                }
                return false;
            }
        });


        return rootView;
    }

    /**
     * Waits 100 ms, then fetches banners. When the response reports success with a non-empty list,
     * its toString() is stored. showBanner later parses that string with Gson, so toString must
     * produce JSON matching BannerResponse.
     */
    private void loadBanner() {
        MainBaseApplication.getApiService()
                .getBannerData(AppConstants.APP_KEY)
                .delay(100, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BannerResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BannerResponse value) {
                        // A single-response stream calls onNext before onComplete, so the cache is
                        // written before showBanner reads it back.
                        try {
                            if (value.isSuccess() && value.getData().size() > 0) {
                                PrefsHelper.saveBannerJson(context, value.toString());
                            } else {
                                Logger.logInfo("FragmentHome", "getBanner", "No Data");
                            }
                        } catch (Exception e) {
                            Logger.logException("FragmentHome", "getBanner", e);
                        }
                    }

                    // On a failed request the previously stored banners are drawn again.
                    @Override
                    public void onError(Throwable e) {
                        showBanner();
                        Logger.logError("FragmentHome", "getBanner", e);
                    }

                    @Override
                    public void onComplete() {
                        showBanner();
                    }
                });
    }

    /**
     * Waits 300 ms. It caches any response that reports success, even an empty list, then redraws
     * on completion or on error. The error path does not log.
     */
    private void loadCategory() {
        MainBaseApplication.getApiService()
                .getCategory(AppConstants.APP_KEY)
                .delay(300, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CategoryResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(CategoryResponse value) {
                        try {
                            // The fresh list is cached only when a context exists.
                            if(context != null){
                                if (value.isSuccess()) {
                                    PrefsHelper.saveCategoryJson(context, value.toString());
                                }
                            }
                        } catch (Exception e) {
                            Logger.logException("FragmentHome", "getCategory", e);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        showCategory();
                    }

                    @Override
                    public void onComplete() {
                        showCategory();
                    }
                });
    }

    /**
     * Waits 500 ms and caches successful responses. Neither onComplete nor onError redraws, so new
     * icons are drawn only the next time showTopIcons runs.
     */
    private void loadTopIcons() {
        MainBaseApplication.getApiService()
                .getFTopListIconModel(AppConstants.APP_KEY)
                .delay(500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<IconResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(IconResponse value) {
                        try {
                            if (value != null && value.isSuccess()) {
                                PrefsHelper.saveTopIconJson(context, value.toString());
                            }
                        } catch (Exception e) {
                            Logger.logException("FragmentHome", "getTopIcon", e);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.logError("FragmentHome", "getTopIcon", e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Unlike the other loaders, this draws straight from the response and has no delay. On success
     * it shows the section, caches the JSON and binds the new list. On a failure flag or an error
     * it uses the cached copy instead.
     */
    private void loadMultipleStore() {

        MainBaseApplication.getApiService().getMultipleStore()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MultipleStoreResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(MultipleStoreResponse multipleStoreResponse) {
                        if (multipleStoreResponse.isSuccess()) {
                            multipleStoreLayout.setVisibility(View.VISIBLE);
                            PrefsHelper.saveMultipleStoreJson(context, multipleStoreResponse.toString());
                            multipleStoreList = multipleStoreResponse.getData();
                            multipleStoreAdapter = new MultipleStoreAdapter(context, multipleStoreList);
                            multipleStoreRecycler.setAdapter(multipleStoreAdapter);
                        } else {
                            MultipleStoreResponse local = readCachedMultipleStore();
                            // With no parsable cached copy, the section keeps its current
                            // visibility and adapter.
                            if (local == null) return;
                            multipleStoreList = local.getData();
                            multipleStoreLayout.setVisibility(View.VISIBLE);
                            multipleStoreAdapter = new MultipleStoreAdapter(context, multipleStoreList);
                            multipleStoreRecycler.setAdapter(multipleStoreAdapter);
                        }
                    }

                    // A failed request falls back to the stored copy; when none parses, nothing
                    // changes.
                    @Override
                    public void onError(Throwable e) {

                        MultipleStoreResponse local = readCachedMultipleStore();
                        if (local != null) {
                            multipleStoreList = local.getData();
                            multipleStoreLayout.setVisibility(View.VISIBLE);
                            multipleStoreAdapter = new MultipleStoreAdapter(context, multipleStoreList);
                            multipleStoreRecycler.setAdapter(multipleStoreAdapter);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Loads three fixed logo URLs into the header image views. DiskCacheStrategy.ALL keeps both
     * the source and the transformed images on disk, so later loads can skip the network.
     */
    private void loadIcons() {
        Glide.with(context)
                .load("https://cdn.example/icon/flipcart.png")
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(flipkartIcon);

        Glide.with(context)
                .load("https://cdn.example/icon/amazon.png")
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(amazonIcon);

        Glide.with(context)
                .load("https://cdn.example/icon/myntra.png")
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(snapdealIcon);
    }

    /**
     * Requests the per-app ID list without delay. Each entry whose app name matches the running
     * package's pairing is passed to handleFlipkartItem, in list order. When two matching entries
     * set the same field, the later one wins.
     */
    private void loadFlipkartId() {
        MainBaseApplication.getApiService()
                .getFlipkartId(AppConstants.APP_KEY)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FlipkartIdResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(FlipkartIdResponse flipkartIdResponse) {
                        // Any exception, such as a null app name on an entry, stops the remaining
                        // entries from being processed and is ignored.
                        try {
                            if (flipkartIdResponse.isSuccess() && flipkartIdResponse.getData() != null) {
                                for (int i = 0; i < flipkartIdResponse.getData().size(); i++) {
                                    // Apply only the entry that belongs to this app's package
                                    if ((context.getPackageName().toLowerCase().equalsIgnoreCase("com.shop360") &&
                                                    flipkartIdResponse.getData().get(i).getAppName().toLowerCase().equalsIgnoreCase("Shop360")||
                                                    context.getPackageName().toLowerCase().equalsIgnoreCase("com.allinone.shopping.shoptrendy") &&
                                                            flipkartIdResponse.getData().get(i).getAppName().toLowerCase().equalsIgnoreCase("ShopTrendy")||
                                                    context.getPackageName().toLowerCase().equalsIgnoreCase("com.allinoneshopping.shopyard") &&
                                                            flipkartIdResponse.getData().get(i).getAppName().toLowerCase().equalsIgnoreCase("ShopYard"))) {
                                        handleFlipkartItem(flipkartIdResponse, i);
                                    }
                                }
                            } else {
                                Logger.logInfo("FragmentHome", "getFlipkartId", "No Data");
                            }
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.logError("getFlipkartId", "RetroFit_error", e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Waits 700 ms. The response is cached only when it and the context are non-null and the list
     * is non-empty. The grid is redrawn from the cache on completion or on error.
     */
    private void loadTopStore() {
        MainBaseApplication.getApiService().getTopStore()
                .delay(700, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TopStoreResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(TopStoreResponse topStoreResponse) {
                        try {
                            if (topStoreResponse != null && context != null && topStoreResponse.getData().size() > 0) {
                                PrefsHelper.saveTopStoreJson(context, topStoreResponse.toString());
                            } else {
                                Logger.logInfo("FragmentHome", "getBanner", "No Data");
                            }
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        showTopStore();
                    }

                    @Override
                    public void onComplete() {
                        showTopStore();
                    }
                });
    }

    /**
     * Dispatches on the clicked view's id across two cases; other ids do nothing. The view-all
     * case opens NotificationActivity with the section extra set to TopStore.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_whatsapp) {
            showWhatsAppDialog();
        } else if (view.getId() == R.id.view_rec_all) {
            intent = new Intent(context, NotificationActivity.class);
            intent.putExtra("section", "TopStore");
            startActivity(intent);
        }
    }
}
