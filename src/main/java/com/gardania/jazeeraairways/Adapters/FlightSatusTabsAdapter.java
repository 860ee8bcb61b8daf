/*
 * Builds a flight number or route fragment when the pager asks for a page. It reports a tab count
 * that is fixed when the adapter is built.
 */
package com.gardania.jazeeraairways.Adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.gardania.jazeeraairways.Fragments.FlightNumberFragment;
import com.gardania.jazeeraairways.Fragments.RouteFragment;

/**
 * Pager of the flight status screen: the flight number search, then the route search, in the order
 * FlightStatusActivity adds their tabs. Positions past 1 return null, so totalTabs must not exceed 2.
 */
public class FlightSatusTabsAdapter extends FragmentPagerAdapter {
    /**
     * Passed in by the caller rather than derived from the switch below, and it decides how many
     * positions the pager requests.
     */
    private final int totalTabs;

    public FlightSatusTabsAdapter(FragmentManager fm, int totalTabs) {
        super(fm);
        this.totalTabs = totalTabs;
    }

    /**
     * FragmentPagerAdapter keeps the fragment it gets for a position and calls this again only
     * when that fragment is gone, so a new instance is not built on every swipe.
     */
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new FlightNumberFragment();
            case 1:
                return new RouteFragment();
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return totalTabs;
    }
}
