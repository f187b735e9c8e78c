/*
 * Shows a vertical list of utility entries, drawn from stored JSON or a bundled default. The first
 * time the page becomes visible while added, setUserVisibleHint calls refresh. refresh draws the
 * stored data at once and then requests new data. The response is only saved, so it appears on the
 * next refresh, for example after the try-again button. onCreateView must bind the views and set
 * the layout manager before refresh can draw.
 */
package app.home;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.shop360.R;
import com.shop360.adapter.UtilityAdapter;
import com.shop360.notification.MainBaseApplication;
import com.shop360.utility.AppConstants;
import com.shop360.utility.Logger;
import com.shop360.utility.PrefsHelper;
import com.shop360.utility.UiUtils;

import app.model.UtilityResponse;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class UtilityFragment extends Fragment implements View.OnClickListener {
    Context context;
    UtilityAdapter utilityAdapter;
    protected RecyclerView utilityRecycler;
    protected ImageView whatsAppIcon;
    /**
     * Set after the first visible refresh so later visibility changes do not reload. Nothing shown
     * resets it.
     */
    private boolean utilityLoaded = false;


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Load only once, the first time the page becomes visible
        if (isAdded() && isVisibleToUser && !utilityLoaded) {
            refresh();
            utilityLoaded = true;
        }
    }

    /**
     * Needs utilityRecycler from bindViews, so it runs after that in onCreateView.
     */
    public void setupRecycler() {
        utilityRecycler.setHasFixedSize(true);
        utilityRecycler.setLayoutManager(new LinearLayoutManager(
                context, LinearLayoutManager.VERTICAL, false));
    }

    /**
     * Draws from the stored data first, then starts the request whose result the next refresh will
     * draw.
     */
    public void refresh() {
        showUtility();
        loadUtility();
    }

    public void showWhatsAppDialog() {
        FragmentManager fm = getActivity().getSupportFragmentManager();
        WhatsAppDialogFragment editNameDialogFragment = new WhatsAppDialogFragment();
        editNameDialogFragment.show(fm, "WHATS_UP_DIALOG");
    }

    /**
     * readCachedUtility falls back to the bundled default, so local is null only when parsing
     * throws.
     */
    public void showUtility() {
        UtilityResponse local = readCachedUtility();

        if (local != null) {
            utilityAdapter = new UtilityAdapter(context, local.getData());
            utilityRecycler.setAdapter(utilityAdapter);
        }
    }

    /**
     * Both the icon and the try-again button send clicks to onClick. getContext() is non-null here
     * because this runs inside onCreateView.
     */
    private void bindViews(View view) {
        utilityRecycler = (RecyclerView) view.findViewById(R.id.rv_utility);
        whatsAppIcon = (ImageView) view.findViewById(R.id.iv_whatsapp);
        whatsAppIcon.setOnClickListener(this);
        view.findViewById(R.id.btn_try_again).setOnClickListener(this);
        Glide.with(getContext())
                .load("https://cdn.example/icon/whatsapp_img.png")
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .apply(UiUtils.getImageOptions())
                .into(whatsAppIcon);
    }

    private UtilityResponse readCachedUtility() {
        try {
            String json = PrefsHelper.getUtilityJson(context);
            // Fall back to the bundled default when nothing is cached yet
            if (TextUtils.isEmpty(json)) {
                json = AppConstants.DEFAULT_UTILITY_JSON;
            }
            return new Gson().fromJson(json, UtilityResponse.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View view = layoutInflater.inflate(R.layout.fragment_utility, viewGroup, false);
        bindViews(view);
        ArrayList<UtilityResponse> utilityResponseList = new ArrayList<>();
        setupRecycler();
        return view;
    }

    /**
     * Saves any non-null response, whatever its success flag, as JSON through toString(). Errors
     * are ignored, and nothing is redrawn here.
     */
    private void loadUtility() {

        MainBaseApplication.getApiService().getUtility()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UtilityResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(UtilityResponse utilityResponse) {
                        if (utilityResponse != null) {
                            PrefsHelper.saveUtilityJson(context, utilityResponse.toString());
                        } else {
                            Logger.logInfo("FragmentUtility", "getUtility", "No Data");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Try-again reruns refresh, which draws whatever the previous request saved and then fetches
     * again.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_whatsapp) {
            showWhatsAppDialog();
        } else if (view.getId() == R.id.btn_try_again) {
            refresh();
        }
    }
}
