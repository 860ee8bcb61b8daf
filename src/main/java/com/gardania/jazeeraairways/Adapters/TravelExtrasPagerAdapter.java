/*
 * Supplies the pages of a ViewPager, one ImageView page per Imageurl. Each image is loaded by
 * Glide with disk caching turned off. The pager calls instantiateItem to build and attach a page
 * on demand, and destroyItem to detach it. isViewFromObject matches pages by identity because the
 * page view itself is returned as the key.
 */
package com.gardania.jazeeraairways.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.gardania.jazeeraairways.Activities.TravelExtrasActivity;
import com.gardania.jazeeraairways.Models.TravelExPagtModel.Imageurl;
import com.gardania.jazeeraairways.R;

import java.util.List;

public class TravelExtrasPagerAdapter extends PagerAdapter {
    private final Context context;
    TravelExtrasActivity activity;
    /**
     * Page sources; getCount returns the list's size, and each position loads the URL at the same
     * index.
     */
    List<Imageurl> listdata;

    public TravelExtrasPagerAdapter(Context context, List<Imageurl> listdata, boolean showBoardingPass,
                                    TravelExtrasActivity activity) {
        this.context = context;
        this.listdata = listdata;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return listdata.size();
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);

        // The layout is inflated without a parent, so it has to be added to the pager explicitly
        // below.
        View layout = inflater.inflate(R.layout.row_travel_pager, null);

        ImageView imageView = (ImageView) layout.findViewById(R.id.row_travel_pager_iv);

        // DiskCacheStrategy.NONE keeps Glide from writing the image to or reading it from its disk
        // cache, so each new page creation loads the URL again unless the image is still in
        // memory.
        Glide.with(layout.getContext())
                .load(listdata.get(position).getUrl())
                .diskCacheStrategy(DiskCacheStrategy.NONE).into(imageView);

        ViewPager vp = (ViewPager) container;
        // The page is inserted at child index 0, and the same view is returned as the key object
        // that destroyItem later removes.
        vp.addView(layout, 0);

        return layout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ViewPager viewPager = (ViewPager) container;
        View view = (View) object;
        viewPager.removeView(view);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key object is the page view itself, so reference equality is enough.
        return view == object;
    }
}
