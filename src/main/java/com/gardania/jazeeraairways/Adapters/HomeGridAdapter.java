/*
 * Builds the home screen's grid tiles, one for each entry in the R.array.gridarray string array,
 * pairing each label with the icon at the same index in images. Every getView call inflates a
 * fresh home_grid_row, applies AppController fonts, sizes the tile to a share of screen height and
 * styles it by label and position.
 */
package com.gardania.jazeeraairways.Adapters;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.network.AppController;

public class HomeGridAdapter extends BaseAdapter {
    private final Context context;
    private final String[] gridItemNames;
    /**
     * Indexed by grid position alongside gridItemNames, so gridarray must hold no more than six
     * entries or getView throws ArrayIndexOutOfBoundsException.
     */
    private final int[] images = {R.mipmap.book_flight_icon_image, R.mipmap.book_flight_icon_image, R.mipmap.flight_staus__icon_image, R.mipmap.book_flight_icon_image,R.mipmap.boarding_pass_icon_image, R.mipmap.jazeera_screen_active_icon};
    private final LayoutInflater inflter;
    private final Typeface regularFont;
    public HomeGridAdapter(Context applicationContext) {
        this.context = applicationContext;
        gridItemNames = applicationContext.getResources().getStringArray(R.array.gridarray);
        inflter = (LayoutInflater.from(applicationContext));
        regularFont = Typeface.createFromAsset(applicationContext.getAssets(), "fonts/j9_regular.ttf");
    }

    @Override
    public int getCount() {
        return gridItemNames.length;
    }

    /**
     * No per-item data object or stable id is exposed: every position gives null here and 0 from
     * getItemId.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewgroup) {
        // The view passed in for reuse is ignored and a new row is inflated on every call, with no
        // parent, so the grid supplies no layout params at inflation.
        view = inflter.inflate(R.layout.home_grid_row, null);
        TextView names = view.findViewById(R.id.name);
        ImageView icons = view.findViewById(R.id.icon);
        TextView jazeeraScreenOnBoardOnlyName=view.findViewById(R.id.jazeera_screen_on_board_only_name);
        LinearLayout llayout = view.findViewById(R.id.head_layout);

        jazeeraScreenOnBoardOnlyName.setTypeface(AppController.regularFont);

        names.setText(gridItemNames [i]);
        icons.setImageResource(images[i]);
        names.setTypeface(AppController.mediumFont);

        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int screenWidth = metrics.widthPixels;
        int screenHeight = metrics.heightPixels;
         LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 300);
         // The fixed 300 is replaced at once by 17 percent of the screen height in pixels; a
         // screen 2000 px tall gives round(340.0), so each tile is 340 px.
         int calHeight = (int) Math.round(screenHeight * 0.17);
         lparams.height = calHeight;
        llayout.setLayoutParams(lparams);

        // The tile whose label matches the jazeera_screen_text string, ignoring case, keeps its
        // icon colors and shows the on-board-only note. Every other tile has its icon multiplied
        // by lightblue and hides the note.
        if(gridItemNames[i].equalsIgnoreCase(context.getString(R.string.jazeera_screen_text))){
            jazeeraScreenOnBoardOnlyName.setVisibility(View.VISIBLE);
        }
        else {
            icons.setColorFilter(ContextCompat.getColor(context, R.color.lightblue), PorterDuff.Mode.MULTIPLY);
            jazeeraScreenOnBoardOnlyName.setVisibility(View.GONE);
        }

        // Only the first tile gets this background; the others keep the row layout's default.
        if(i == 0){
           llayout.setBackgroundResource(R.drawable.book_flight_ywllo_bg);
        }
            return view;
    }
}
