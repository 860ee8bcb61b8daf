package com.gardania.jazeeraairways.Activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.gardania.jazeeraairways.CustomViews.CustomTextView;
import com.gardania.jazeeraairways.Models.Getfarelockfeedetails;

/**
 * Click handler that holds nine captured values. On a click it hands them to the matching handler
 * on FlightSummaryActivity$1.
 */
public final /* synthetic */ class FlightSummaryActivity$1$$ExternalSyntheticLambda0 implements View.OnClickListener {

    public final FlightSummaryActivity$1 onEveryRequestComplete;

    public final int setValue;

    public final ImageView isEvent;

    public final ImageView isPurchase;

    public final View currencyCode;

    public final LinearLayout description_lin;

    public final Getfarelockfeedetails orderValue;

    public final ImageView discount_arrow;

    public final CustomTextView virtualPageVIew;

    /**
     * Stores each argument in a final field, in the same order the handler expects them back.
     */
    public FlightSummaryActivity$1$$ExternalSyntheticLambda0(FlightSummaryActivity$1 getAmount, int description, ImageView address, ImageView categoryID, View checkPass, LinearLayout leadEvent, Getfarelockfeedetails getFeedDetailsforeachfeecode, ImageView coupons_arrow, CustomTextView errorLogsFilterTxt) {
        onEveryRequestComplete = getAmount;
        setValue = description;
        isEvent = address;
        isPurchase = categoryID;
        currencyCode = checkPass;
        description_lin = leadEvent;
        orderValue = getFeedDetailsforeachfeecode;
        discount_arrow = coupons_arrow;
        virtualPageVIew = errorLogsFilterTxt;
    }

    @Override
    public final void onClick(View v) {
        // Passes the stored values in constructor order, followed by the clicked view, to the
        // handler numbered 0.
        onEveryRequestComplete._lambda$onSuccessResponse$0$com_gardania_jazeeraairways_Activities_FlightSummaryActivity$1(setValue, isEvent, isPurchase, currencyCode, description_lin, orderValue, discount_arrow, virtualPageVIew, v);
    }
}
