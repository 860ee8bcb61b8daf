/*
 * Keeps LinearLayoutManager's default vertical layout but reports that it cannot scroll
 * vertically. The RecyclerView therefore never scrolls on its own, and vertical drags go to the
 * scrolling parent.
 */
package com.gardania.jazeeraairways.Utils;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * A vertical layout manager for a list shown inside another scrolling list: it does not scroll by
 * itself, so the outer list takes the scroll.
 */
public class NestedRecyclerLinearLayoutManager extends LinearLayoutManager {

    public NestedRecyclerLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
