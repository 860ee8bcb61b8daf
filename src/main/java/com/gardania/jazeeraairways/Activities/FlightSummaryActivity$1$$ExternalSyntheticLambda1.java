/*
 * A click listener that captures a selected index, the fare-lock views, a parent layout and a
 * Getfarelockfeedetails object when it is created. On each click it forwards them, plus the
 * clicked view, to its owner's ...$1 handler; it differs from the companion listener only in which
 * owner method it calls.
 */
package com.gardania.jazeeraairways.Activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.gardania.jazeeraairways.CustomViews.CustomTextView;
import com.gardania.jazeeraairways.Models.Getfarelockfeedetails;

public final /* synthetic */ class FlightSummaryActivity$1$$ExternalSyntheticLambda1 implements View.OnClickListener {

    /**
     * The instance whose handler does the work; nothing here changes after construction.
     */
    public final FlightSummaryActivity$1 owner;

    public final int selectedIndex;

    public final ImageView farelockPlus;

    public final ImageView farelockDelete;

    public final View childView;

    public final LinearLayout parentLayout;

    public final Getfarelockfeedetails getfarelockfeedetails;

    public final ImageView farelockIcon;

    public final CustomTextView farelockText;

    /**
     * Each argument is kept unchanged in a final field, so a click always uses the values captured
     * at creation.
     */
    public FlightSummaryActivity$1$$ExternalSyntheticLambda1(FlightSummaryActivity$1 owner, int selectedIndex, ImageView farelockPlus, ImageView farelockDelete, View childView, LinearLayout parentLayout, Getfarelockfeedetails getfarelockfeedetails, ImageView farelockIcon, CustomTextView farelockText) {
        this.owner = owner;
        this.selectedIndex = selectedIndex;
        this.farelockPlus = farelockPlus;
        this.farelockDelete = farelockDelete;
        this.childView = childView;
        this.parentLayout = parentLayout;
        this.getfarelockfeedetails = getfarelockfeedetails;
        this.farelockIcon = farelockIcon;
        this.farelockText = farelockText;
    }

    @Override
    public final void onClick(View v) {
        // Arguments go over in constructor order, with the clicked view appended last.
        owner._lambda$onSuccessResponse$1$com_gardania_jazeeraairways_Activities_FlightSummaryActivity$1(selectedIndex, farelockPlus, farelockDelete, childView, parentLayout, getfarelockfeedetails, farelockIcon, farelockText, v);
    }
}
