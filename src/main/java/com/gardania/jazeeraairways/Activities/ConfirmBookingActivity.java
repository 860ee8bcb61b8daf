/*
 * Shows the booking-confirmation layout and has no behavior beyond inflating
 * activity_confirm_booking.
 */
package com.gardania.jazeeraairways.Activities;

import android.app.Activity;
import android.os.Bundle;

import com.gardania.jazeeraairways.R;

public class ConfirmBookingActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_booking);
    }
}
