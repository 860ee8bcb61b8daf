/*
 * Keeps fragment instances and their titles in two parallel lists that addFrag always fills
 * together, so index i of one matches index i of the other. getItem, getCount and getPageTitle
 * only read those lists by position.
 */
package com.gardania.jazeeraairways.Adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager of the fare-family tabs of FareTypeActivity. Pages are added with addFrag in tab order;
 * the title of each page is the name it was added with, which the tab layout shows.
 */
public class FarePagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragmentList = new ArrayList<>();
    private final List<String> fragmentTitleList = new ArrayList<>();

    public FarePagerAdapter(FragmentManager manager) {
        super(manager);
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    /**
     * Appends rather than inserts, so call order is tab order. Nothing here calls
     * notifyDataSetChanged, so a page added after the pager is attached needs that call from the
     * caller.
     */
    public void addFrag(Fragment fragment, String title) {
        fragmentList.add(fragment);
        fragmentTitleList.add(title);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return fragmentTitleList.get(position);
    }
}
