/*
 * A fragment with no behavior of its own: onCreateView returns what the base Fragment gives, so
 * this class adds no layout.
 */
package com.gardania.jazeeraairways.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class FlightStatus extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
