/*
 * Callback for a fragment to pass a picked date string, year and month to its host.
 */
package com.gardania.jazeeraairways.Activities;

public interface OnFragmentInteractionListener {
    void onFragmentInteraction(String fromDate, int year, int monthOfYear);
}
