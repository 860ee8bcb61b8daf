/*
 * Binds a list of SideMenu entries to side_menu_row views, one row per entry in list order; the
 * adapter keeps the caller's list, so row count and contents follow it, and changes to it need the
 * usual notify calls before they are shown.
 */
package com.gardania.jazeeraairways.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gardania.jazeeraairways.Models.SideMenu;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.network.AppController;

import java.util.List;

/**
 * Rows of the drawer's side menu: each entry's icon and title. Taps are handled by the host
 * screen's RecyclerTouchListener, which reads the entry at the tapped position.
 */
public class SideMenuAdapter extends RecyclerView.Adapter<SideMenuAdapter.ViewHolder> {

    private final List<SideMenu> sideMenuList;
    private final Context context;

    public SideMenuAdapter(List<SideMenu> sideMenuList, Context context) {
        this.sideMenuList = sideMenuList;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent for its layout params but not attached, since RecyclerView
        // attaches the row itself.
        View listItem = LayoutInflater.from(context).inflate(R.layout.side_menu_row, parent, false);
        return new ViewHolder(listItem);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // position is within 0..getItemCount()-1, so get stays in range while the list and the
        // adapter agree.
        SideMenu sideMenu = sideMenuList.get(position);
        holder.title.setText(sideMenu.getTitle());
        // The font is read from AppController's static field on each bind.
        holder.title.setTypeface(AppController.regularFont);
        // getIcon is used as a drawable resource id.
        holder.icon.setImageResource(sideMenu.getIcon());
    }

    @Override
    public int getItemCount() {
        return sideMenuList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView title;

        ViewHolder(View itemView) {
            super(itemView);
            // Views are looked up once per holder and reused whenever the holder is bound to
            // another entry.
            icon = itemView.findViewById(R.id.side_menu_icon);
            title = itemView.findViewById(R.id.side_menu_title);
        }
    }
}
