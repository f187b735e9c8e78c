package app.home;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.y;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.shop360.R;
import com.shop360.adapter.UtilityAdapter;
import com.shop360.notification.MainBaseApplication;
import com.shop360.utility.AppConstants;
import com.shop360.utility.Logger;
import com.shop360.utility.PrefsHelper;
import com.shop360.utility.UiUtils;

import app.model.UtilityResponse;

import j.b.s;

import java.util.ArrayList;

/**
 * Utility page that renders from the cached JSON, falling back to a bundled default, and loads
 * only on its first visible call.
 */
public class UtilityFragment extends Fragment implements View.OnClickListener {
    Context context;
    UtilityAdapter utilityAdapter;
    protected RecyclerView utilityRecycler;
    protected ImageView whatsAppIcon;
    private boolean utilityLoaded = false;


    @Override
    public void G1(boolean isVisibleToUser) {
        super.G1(true);
        // Load only once, the first time the page becomes visible
        if (g0() && isVisibleToUser && !utilityLoaded) {
            refresh();
            // The flag is set only after refresh returns, so an exception inside refresh leaves it
            // false and the next visible call retries.
            utilityLoaded = true;
        }
    }

    public void setupRecycler() {
        utilityRecycler.setHasFixedSize(true);
        utilityRecycler.setLayoutManager(new LinearLayoutManager(
                context, LinearLayoutManager.VERTICAL, false));
    }

    /**
     * The render uses the cache as it stands right now. The fetch that follows only updates the
     * cache for the next render.
     */
    public void refresh() {
        showUtility();
        loadUtility();
    }

    public void showWhatsAppDialog() {
        y fm = p().l();
        WhatsAppDialogFragment editNameDialogFragment = new WhatsAppDialogFragment();
        editNameDialogFragment.Y1(fm, "WHATS_UP_DIALOG");
    }

    public void showUtility() {
        UtilityResponse local = readCachedUtility();

        if (local != null) {
            utilityAdapter = new UtilityAdapter(context, local.getData());
            utilityRecycler.setAdapter(utilityAdapter);
        }
    }

    private void bindViews(View view) {
        utilityRecycler = (RecyclerView) view.findViewById(R.id.rv_utility);
        whatsAppIcon = (ImageView) view.findViewById(R.id.iv_whatsapp);
        whatsAppIcon.setOnClickListener(this);
        com.bumptech.glide.b.t(q())
                .s("https://cdn.example/icon/whatsapp_img.png")
                .f(com.bumptech.glide.load.n.j_2.a_4)
                .Z(UiUtils.getImageOptions())
                .y0(whatsAppIcon);
    }

    /**
     * The bundled default means this returns null only when parsing throws.
     */
    private UtilityResponse readCachedUtility() {
        try {
            String json = PrefsHelper.getUtilityJson(context);
            // Fall back to the bundled default when nothing is cached yet
            if (TextUtils.isEmpty(json)) {
                json = AppConstants.DEFAULT_UTILITY_JSON;
            }
            return new i.b.b.f().i(json, UtilityResponse.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void l0(Context context) {
        super.l0(context);
        this.context = context;
    }

    @Override
    public View s0(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View view = layoutInflater.inflate(R.layout.fragment_utility, viewGroup, false);
        bindViews(view);
        ArrayList<UtilityResponse> utilityResponseList = new ArrayList<>();
        // Must follow bindViews, which assigns utilityRecycler.
        setupRecycler();
        return view;
    }

    private void loadUtility() {

        MainBaseApplication.getApiService().getUtility()
                .subscribeOn(j.b.f0.a.b())
                .observeOn(j.b.x.b.a.a())
                .subscribe(new s<UtilityResponse>() {
                    @Override
                    public void onSubscribe(j.b.y.b d) {

                    }

                    @Override
                    public void onNext(UtilityResponse utilityResponse) {
                        // Any non-null response is cached, whatever its success state. Errors are
                        // ignored, so the existing cache is kept.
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

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_whatsapp) {
            showWhatsAppDialog();
        } else if (view.getId() == R.id.btn_try_again) {
            refresh();
        }
    }
}
