/*
 * Pages banners in a ViewPager. Each page is a fresh ImageView that Glide fills from the banner's
 * image; the pager adds a page on demand and removes it when it drops that page.
 */
package com.shop360.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.shop360.R;
import com.shop360.utility.UiUtils;

import java.util.List;

import app.model.Item;

/** One image page per banner. */
public class BannerAdapter extends PagerAdapter {
    private final Context context;
    private final List<? extends Item> banners;

    public BannerAdapter(Context context, List<? extends Item> banners) {
        this.context = context;
        this.banners = banners;
    }

    @Override
    public int getCount() {
        return banners.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * The ImageView itself is returned as the page key. That is why isViewFromObject compares by
     * identity and destroyItem casts the key back to a View.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView image = new ImageView(context);
        // The banner colour fills the space that CENTER_INSIDE leaves around a smaller image.
        image.setBackgroundResource(R.color.banner);
        image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        Glide.with(context)
                .load(banners.get(position).getImage())
                .apply(UiUtils.getImageOptions())
                .into(image);
        container.addView(image);
        return image;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
