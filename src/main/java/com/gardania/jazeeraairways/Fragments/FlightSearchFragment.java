/*
 * Hosts the flight booking search as three tabs: Return, One way and Multi city. A ViewPager fills
 * them through MyAdapter, which receives this fragment as its listener for each. Tabs and pages
 * stay in step both ways. Swiping updates the tab through TabLayoutOnPageChangeListener, and
 * picking a tab sets the page, logs a screen view and broadcasts "updateret". Child pages call
 * back through onReturnSelect, onOneSelect and onMultiSelect to switch pages, and through
 * onFragmentInteraction, which is forwarded to the adapter. The host must be SliderMenuActivity,
 * whose toolbar and icons are adjusted on create and resume.
 */
package com.gardania.jazeeraairways.Fragments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.gardania.jazeeraairways.Activities.MyAdapter;
import com.gardania.jazeeraairways.Activities.SingeltonClass;
import com.gardania.jazeeraairways.Activities.SliderMenuActivity;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.APIClientListener;
import com.gardania.jazeeraairways.network.AppController;

public class FlightSearchFragment extends BaseFragment implements ReturnFragment.OnFragmentInteractionListener, MultiFragment.SetMultiSelectListener, ReturnFragment.SetReturnSelectListener, OnewayFragment.SetOneSelectListener {


    private TabLayout tabLayout;
    private ViewPager viewPager;
    private APIClientListener listener;

    public FlightSearchFragment() {
        // Required empty public constructor
    }

    private MyAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(
                R.layout.tab_layout, container, false);

        tabLayout = (TabLayout) rootView.findViewById(R.id.tabLayout);
        viewPager = (ViewPager) rootView.findViewById(R.id.viewPager);
        try {
            // Clears the promo strings for every trip type and resets the special fare position
            // each time the view is created.
            SingeltonClass.Instance().setPromoUpdateStr("");
            SingeltonClass.Instance().setForRoundTripPromoUpdateStr("");
            SingeltonClass.Instance().setForMultiCityPromoUpdateStr("");
            SingeltonClass.Instance().setSpclFarePos(0);
            ((SliderMenuActivity) getActivity()).setToolbarTitle(1);
            // A role code equal to "WWWC" (ignoring case) shows the savers-club booking icon;
            // otherwise the plain user icon is shown.
            if (Utils.tokenRoleCode != null && Utils.tokenRoleCode.equalsIgnoreCase("WWWC"))
                ((SliderMenuActivity) getActivity()).book_flight_saversclub_icon.setVisibility(View.VISIBLE);
            else
                ((SliderMenuActivity) getActivity()).book_flight_user_icon.setVisibility(View.VISIBLE);
            ((SliderMenuActivity) getActivity()).signinTxtVw.setVisibility(View.VISIBLE);
            ((SliderMenuActivity) getActivity()).signinTxtVw1.setVisibility(View.GONE);
            ((SliderMenuActivity) getActivity()).user_icon.setVisibility(View.GONE);
            ((SliderMenuActivity) getActivity()).savers_club_user_icon.setVisibility(View.GONE);
            ((SliderMenuActivity) getActivity()).side_menu_notify_rl.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }

        SharedPreferences prefs = getActivity().getSharedPreferences("LanguagePref", Context.MODE_PRIVATE);
        String lang = prefs.getString("language", null);
        String sysLang = Resources.getSystem().getConfiguration().locale.getLanguage();
        if(lang != null){
            Utils.languagelocale = lang;
            this.setLocale(lang);
            if(lang.equals("ar")) {
                this.forceRTLIfSupported();
            } else {
                this.forceLTRSupported();
            }
        }
        else if (sysLang != null){
            Utils.devicelocale = sysLang;
            this.setLocale(sysLang);
            if(sysLang.equals("ar")) {
                this.forceRTLIfSupported();
            } else {
                this.forceLTRSupported();
            }
        }

        //Adding the tabs using addTab() method
        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.returntxt)));
        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.one_way)));
        tabLayout.addTab(tabLayout.newTab().setText(getResources().getString(R.string.multi_city)));

        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        // Child 0 of the TabLayout is the strip that holds the tab views. Its middle dividers use
        // a 1x1 gray drawable with 10px padding.
        LinearLayout linearLayout = (LinearLayout) tabLayout.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.GRAY);
        drawable.setSize(1, 1);
        linearLayout.setDividerPadding(10);
        linearLayout.setDividerDrawable(drawable);
        // The tab count is read after the three addTab calls, so the adapter is built for three
        // pages.
        adapter = new MyAdapter(getChildFragmentManager(), tabLayout.getTabCount(), this, this, this);
        viewPager.setAdapter(adapter);
        // A limit of 3 keeps all three pages alive while the others are shown.
        viewPager.setOffscreenPageLimit(3);
        tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#004a97"));
        // Five density-independent pixels converted to pixels, for example 10px at density 2.0.
        tabLayout.setSelectedTabIndicatorHeight((int) (5 * getResources().getDisplayMetrics().density));
        tabLayout.setTabTextColors(Color.parseColor("#727272"), Color.parseColor("#004a97"));
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        setCustomFont();


        // Logged by hand because the first tab is selected by addTab before the listener below
        // exists, so no event fires for it.
        screenViewEvent("Return", "SideMenu");

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
                if (tab.getPosition() == 0) {
                    screenViewEvent("Return", "SideMenu");

                } else if (tab.getPosition() == 1) {
                    screenViewEvent("OneWay", "SideMenu");

                } else if (tab.getPosition() == 2) {
                    screenViewEvent("Multi", "SideMenu");

                }
                // Fonts are applied again to every tab text after each selection.
                setCustomFont();
                tabChange();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        return rootView;

    }


    public void tabChange() {
        try {
            // Local-only broadcast to receivers registered for the "updateret" action. A failure
            // is caught and printed.
            Intent intent = new Intent("updateret");
            LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ((SliderMenuActivity) getActivity()).setToolbarTitle(1);
        // Repeats the toolbar and icon setup from onCreateView without its try block, so a host
        // other than SliderMenuActivity throws here.
        if (Utils.tokenRoleCode != null && Utils.tokenRoleCode.equalsIgnoreCase("WWWC"))
            ((SliderMenuActivity) getActivity()).book_flight_saversclub_icon.setVisibility(View.VISIBLE);
        else
            ((SliderMenuActivity) getActivity()).book_flight_user_icon.setVisibility(View.VISIBLE);
        ((SliderMenuActivity) getActivity()).signinTxtVw.setVisibility(View.VISIBLE);
        ((SliderMenuActivity) getActivity()).signinTxtVw1.setVisibility(View.GONE);
        ((SliderMenuActivity) getActivity()).user_icon.setVisibility(View.GONE);
    }

    @Override
    public void onFragmentInteraction(String tripType, String origin, String originName, String destination, String destinationName,
                                      String fromDateString, String toDateString, String passengerText, String adultCount, String childCount) {
        adapter.onFragmentInteraction(tripType, origin, originName, destination, destinationName,
                fromDateString, toDateString, passengerText, adultCount, childCount);
    }

    public void getPos(String tab) {
        // Finds the visible page by the "android:switcher:<viewPagerId>:<position>" tag that
        // FragmentPagerAdapter gives its fragments. Only the one-way page at position 1 gets
        // updateTextField.
        Fragment page = getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + viewPager.getCurrentItem());
        if (page != null) {
            if (viewPager.getCurrentItem() == 1) {
                ((OnewayFragment) page).updateTextField(tab, 0, 0);
            }
        }
    }

    /**
     * Set typeface for the title text
     */
    private void setCustomFont() {
        // Walks strip → tab view → children and sets the medium font on each TextView it finds.
        ViewGroup vg = (ViewGroup) tabLayout.getChildAt(0);
        int tabsCount = vg.getChildCount();
        for (int j = 0; j < tabsCount; j++) {
            ViewGroup vgTab = (ViewGroup) vg.getChildAt(j);
            int tabChildsCount = vgTab.getChildCount();
            for (int i = 0; i < tabChildsCount; i++) {
                View tabViewChild = vgTab.getChildAt(i);
                if (tabViewChild instanceof TextView) {
                    ((TextView) tabViewChild).setTypeface(AppController.mediumFont);
                }
            }
        }
    }

    @Override
    public void onMultiSelect() {
        // Moving the page also moves the tab through the page change listener.
        viewPager.setCurrentItem(2);
    }

    @Override
    public void onOneSelect() {
        viewPager.setCurrentItem(1);
    }

    @Override
    public void onReturnSelect() {
        viewPager.setCurrentItem(0);
    }

}
