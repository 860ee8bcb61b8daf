/*
 * Supplies the three tabs of the trip details screen: travel extras, itinerary and passengers.
 * Before each fragment is returned, the manage-booking response is stored in SingeltonClass, so
 * the fragments share it instead of receiving it in their arguments. Only the travel extras tab
 * gets a filled Bundle. On the "Booking" screen that bundle also carries the route of the selected
 * journey, which is read from the booking state JSON held in the same singleton.
 */
package com.gardania.jazeeraairways.Adapters;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.gardania.jazeeraairways.Activities.SingeltonClass;
import com.gardania.jazeeraairways.Activities.TripDetailsActivity;
import com.gardania.jazeeraairways.Fragments.ItenearyFragment;
import com.gardania.jazeeraairways.Fragments.PassengersFragment;
import com.gardania.jazeeraairways.Fragments.TravelExtrasFragment;
import com.gardania.jazeeraairways.Models.Journeys;
import com.gardania.jazeeraairways.Models.MealsModel;

import java.util.List;

public class TripDetailsTabsAdapter extends FragmentPagerAdapter {
    private final int totalTabs;
    private final String response, depDate, ssrsdata, screen;
    /**
     * Index of the selected journey; passed as "position" and also used to pick the journey from
     * the booking state.
     */
    private final int index;
    TripDetailsActivity activity;
    FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Passed on unchanged to the travel extras tab, and only on the "Booking" screen.
     */
    boolean iropHide, iropRet;



    public TripDetailsTabsAdapter(FragmentManager fm, int totalTabs, String response, String depDate, int index, String ssrsdata, String screen, TripDetailsActivity activity, FirebaseAnalytics mFirebaseAnalytics,boolean iropHide, boolean iropRet) {
        super(fm);
        this.totalTabs = totalTabs;
        this.response = response;
        this.depDate = depDate;
        this.index = index;
        this.ssrsdata = ssrsdata;
        this.screen = screen;
        this.activity = activity;
        this.mFirebaseAnalytics = mFirebaseAnalytics;
        this.iropHide = iropHide;
        this.iropRet = iropRet;


    }


    @Override
    public Fragment getItem(int position) {
        // Positions 0 to 2 map to fragments and any other position returns null, so totalTabs must
        // not exceed 3.
        switch (position) {

            case 0:


                TravelExtrasFragment travelExtrasFragment = new TravelExtrasFragment(mFirebaseAnalytics);
                Bundle bundle = new Bundle();


                // Written before the fragment is returned so the fragment can read it from the
                // singleton when it starts.
                SingeltonClass.Instance().setManageBookingResponse(response);

                bundle.putString("DepartureDate", depDate);
                bundle.putInt("position", index);
                SingeltonClass.Instance().setSsrsdata(ssrsdata);
                // Matched case-insensitively; a null screen skips this block.
                if ("Booking".equalsIgnoreCase(screen)) {
                    String bookingstateDetailsRes = SingeltonClass.Instance().getBookingstateDetailsRes();
                    Gson gson = new Gson();
                    // Gson parses the booking state into MealsModel. The data.booking.journeys
                    // path must be present, and index must be below the journey count or get
                    // throws.
                    MealsModel mealsModelBooking = gson.fromJson(bookingstateDetailsRes, MealsModel.class);
                    List<Journeys> journeys = mealsModelBooking.data.booking.journeys;
                    // Indexed by the selected journey index, so the route matches that journey.
                    bundle.putString("origin", journeys.get(index).designator.origin);
                    bundle.putString("desitnation", journeys.get(index).designator.destination);

                    bundle.putString("Screen", "Booking");
                    // Same value already put above under the same key.
                    bundle.putString("DepartureDate", depDate);
                    bundle.putBoolean("iropHide", iropHide);
                    bundle.putBoolean("iropRet", iropRet);


                }
                travelExtrasFragment.setArguments(bundle);
                return travelExtrasFragment;


            case 1:
                ItenearyFragment itenearyFragment = new ItenearyFragment(mFirebaseAnalytics);
                Bundle bundle1 = new Bundle();


                SingeltonClass.Instance().setManageBookingResponse(response);

                itenearyFragment.setArguments(bundle1);

                return itenearyFragment;


            case 2:
                // The passengers tab is built with the activity instead of the analytics instance.
                PassengersFragment passengersFragment = new PassengersFragment(activity);
                Bundle bundle2 = new Bundle();


                SingeltonClass.Instance().setManageBookingResponse(response);

                passengersFragment.setArguments(bundle2);

                return passengersFragment;


            default:
                return null;
        }
    }


    @Override
    public int getCount() {
        // The pager creates exactly totalTabs pages, calling getItem for each index below this
        // count.
        return totalTabs;
    }
}
