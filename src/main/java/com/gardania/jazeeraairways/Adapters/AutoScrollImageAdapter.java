/*
 * Each bind asks Glide to load the URL at that row's index straight into the row's single image
 * view. The adapter keeps the caller's list reference without copying or changing it, so row count
 * and order always follow that list. Changes the caller makes to the list appear only after a
 * notify call.
 */
package com.gardania.jazeeraairways.Adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.gardania.jazeeraairways.Activities.TravelExtrasActivity;
import com.gardania.jazeeraairways.Models.TravelExPagtModel.Imageurl;
import com.gardania.jazeeraairways.R;

import java.util.List;

/**
 * The banner images of the travel extras screen in a horizontal list that the screen scrolls on
 * its own; one row per image, loaded by URL.
 */
public class AutoScrollImageAdapter extends RecyclerView.Adapter<AutoScrollImageAdapter.ViewHolder> {

    private final TravelExtrasActivity activity;
    private final List<Imageurl> imageUrls;

    public AutoScrollImageAdapter(TravelExtrasActivity activity, List<Imageurl> imageUrls) {
        this.activity = activity;
        this.imageUrls = imageUrls;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without attaching, as RecyclerView requires; the parent supplies the context.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // As in TravelExtrasPagerAdapter, disk caching is off, so a banner is fetched again each
        // time its row is bound.
        Glide.with(activity)
                .load(imageUrls.get(position).getUrl())
                .diskCacheStrategy(DiskCacheStrategy.NONE).into(holder.imageView);
    }

    @Override
    public int getItemCount() {
        // An empty list shows no banners.
        return imageUrls.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView imageView;

        ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageView);
        }
    }
}
