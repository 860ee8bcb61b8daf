/*
 * Scroll listener that asks a subclass for the next page once the list nears its end, passing page
 * numbers that start at 2. Item counts come from the LinearLayoutManager given to the constructor.
 * The loading flag and previousTotal together allow only one request at a time, and the next one
 * waits until the item count grows.
 */
package com.gardania.jazeeraairways.CustomViews;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

@SuppressWarnings({"FieldCanBeLocal", "unused"})
public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {
    //call when next page has to be loaded(onLoadMore)

    public static String TAG = "EndlessRecyclerOnScrollListener";

    //whether a page load is in progress
    private boolean loading = true;
    //last requested page number
    private int current_page = 1;
    private int previousTotal;
    private LinearLayoutManager mLinearLayoutManager;

    protected EndlessRecyclerOnScrollListener(LinearLayoutManager linearLayoutManager) {
        this.mLinearLayoutManager = linearLayoutManager;
        this.mLinearLayoutManager = setLayoutManager(linearLayoutManager);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        int visibleItemCount = recyclerView.getChildCount();
        int totalItemCount = mLinearLayoutManager.getItemCount();
        int firstVisibleItem = mLinearLayoutManager.findFirstVisibleItemPosition();
        int visibleThreshold = 5;
        // loading starts true and previousTotal starts at 0, so the first scroll over a non-empty
        // list only records the count; a load that adds no items keeps loading true, and no
        // further request fires.
        if (loading && totalItemCount > previousTotal) {
            loading = false;
            previousTotal = totalItemCount;
        }
        // Fires when at most five items remain past the visible ones, e.g. 20 items, 6 visible and
        // first visible 10 give 20 - 6 = 14 <= 10 + 5, so the next page is requested.
        if (!loading && (totalItemCount - visibleItemCount)
                <= (firstVisibleItem + visibleThreshold)) {
            current_page++;
            onLoadMore(current_page);
            loading = true;
        }

    }

    private LinearLayoutManager setLayoutManager(LinearLayoutManager layoutManager) {
        return layoutManager;
    }

    protected abstract void onLoadMore(int current_page);
}
