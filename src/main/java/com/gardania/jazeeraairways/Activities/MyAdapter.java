/*
 * Pager adapter that maps tab positions 0, 1 and 2 to the return, one-way and multi-city search
 * fragments, each built with its selection listener. getItem keeps a reference to each fragment it
 * creates, so onFragmentInteraction can pass search details from the return tab on to the other
 * two fragments. That forwarding depends on getItem having already built positions 1 and 2.
 */
package com.gardania.jazeeraairways.Activities;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.gardania.jazeeraairways.Fragments.MultiFragment;
import com.gardania.jazeeraairways.Fragments.OnewayFragment;
import com.gardania.jazeeraairways.Fragments.ReturnFragment;

public class MyAdapter extends FragmentPagerAdapter implements ReturnFragment.OnFragmentInteractionListener {

    /**
     * Returned by getCount; any position past 2 makes getItem return null.
     */
    private final int totalTabs;
    ReturnFragment returnFragment;
    private OnewayFragment onewayFragment;
    private MultiFragment multiFragment;
    private ReturnFragment.SetReturnSelectListener setReturnSelect;
    private OnewayFragment.SetOneSelectListener listener;
    private MultiFragment.SetMultiSelectListener setMultiSelect;

    public MyAdapter(FragmentManager manager, int totalTabs, ReturnFragment.SetReturnSelectListener setReturnSelect, OnewayFragment.SetOneSelectListener listener, MultiFragment.SetMultiSelectListener setMultiSelect) {
        super(manager);
        this.totalTabs = totalTabs;
        this.setReturnSelect = setReturnSelect;
        this.listener = listener;
        this.setMultiSelect = setMultiSelect;
    }

    @Override
    public Fragment getItem(int position) {
        // A new fragment is built on each call, and the matching field is overwritten so it tracks
        // the latest instance.
        switch (position) {
            case 0:
                returnFragment = new ReturnFragment(setReturnSelect);
                return returnFragment;
            case 1:
                onewayFragment = new OnewayFragment(listener);
                return onewayFragment;
            case 2:
                multiFragment = new MultiFragment(setMultiSelect);
                return multiFragment;
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return totalTabs;
    }

    /**
     * Passes all values unchanged to the one-way fragment first, outside the try block. The
     * multi-city fragment gets a copy in which some fields may be blanked, with any exception
     * there printed.
     */
    @Override
    public void onFragmentInteraction(String origin, String destination, String departureDate, String departureTime, String adult, String child, String infant, String cabinClass, String fromAirPort, String toAirPort) {
        onewayFragment.onFragmentInteraction(origin, destination, departureDate, departureTime, adult, child, infant, cabinClass, fromAirPort, toAirPort);
        try {
            // Compared case-insensitively, so "DOHOP" also matches. When fromAirPort matches,
            // origin and adult are sent blank. When only toAirPort matches, destination and child
            // are sent blank.
            if (fromAirPort != null && fromAirPort.equalsIgnoreCase("dohop")) {
                multiFragment.onFragmentInteraction("", destination, departureDate, departureTime, "", child, infant, cabinClass, fromAirPort, toAirPort);
            } else if (toAirPort != null && toAirPort.equalsIgnoreCase("dohop")) {
                multiFragment.onFragmentInteraction(origin, "", departureDate, departureTime, adult, "", infant, cabinClass, fromAirPort, toAirPort);
            } else {
                multiFragment.onFragmentInteraction(origin, destination, departureDate, departureTime, adult, child, infant, cabinClass, fromAirPort, toAirPort);

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
