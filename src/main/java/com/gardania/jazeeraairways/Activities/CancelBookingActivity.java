/*
 * Shows a cancellation summary for one booking. On creation the activity binds its views, sets
 * text alignment by language, builds one response listener and then requests the complete booking
 * details. When the response tagged bookingDetailsCancel arrives, Gson parses it and the handler
 * walks it once to fill amounts, dates, fee totals, per-product rows and contact details. Payment
 * codes become readable labels through payment_method, which shares the field code with the
 * handler: the handler clears it before its payment loop and each call appends one label for an
 * approved payment. The GST, insurance, DFAR and CFAR totals build up in variables while
 * passengers and their fees are scanned, and each appears on screen only when it is above zero.
 */
package com.gardania.jazeeraairways.Activities;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.gardania.jazeeraairways.CustomViews.CustomTextView;
import com.gardania.jazeeraairways.Models.AvailablePayment;
import com.gardania.jazeeraairways.Models.Booking;
import com.gardania.jazeeraairways.Models.MealsModel;
import com.gardania.jazeeraairways.Models.PayUMethods;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.CONSTATNTS;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.APIClientListener;
import com.gardania.jazeeraairways.network.APIRequestResponse;
import com.gardania.jazeeraairways.network.AppController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Every price on this screen is built the same way: the booking's currency code, a space, then the
 * string Utils.showPrice returns for that code and the amount. Shared state lives in fields
 * because the response callback is an anonymous listener created in onCreate that reads and writes
 * them.
 */
public class CancelBookingActivity extends BaseActivity {
    private TextView bookingRef, reservationStatus, amountPaid, amountDue, reservationDate, pament_methode;
    private TextView refundAmount, credit_exp_date, spoilage_fee, cancelFee, Note_on_credit_amount, gstNumberText, panNumberText;
    private TextView summary_payment_option, summary_cancel_total_amount;
    private TextView gst_Fee_text, gst_Fee, gstNumber, panNumber, refund_payment_methode,insurance_fee_text;
    LinearLayout tripadd_product_details;
    private RelativeLayout gst_number_layout, pan_number_layout;
    private ImageView close;
    private LinearLayout gst_and_pan_number_layout;
    private String pnr;
    /**
     * Holds the amount of the last payment whose code contains CS, because each match overwrites
     * it during the payment loop. It stays 0 when no such payment exists, and it is displayed
     * through Math.abs, so a stored -120.5 is shown as 120.5.
     */
    private double refund_amount;
    /**
     * Collects readable payment labels separated by newlines. payment_method appends to it and
     * returns it, and the response handler sets it back to an empty string before walking the
     * payments, so labels from an earlier response are not kept.
     */
    private String code = "";
    private boolean loginstatus;
    private MealsModel model;
    /**
     * Being static, this value is shared by every instance of the activity and is overwritten by
     * whichever booking response was parsed last.
     */
    private static String currency_code;
    /**
     * The single callback for every request in this class. It is assigned in onCreate before
     * callBookingDetails runs, and each request method passes this field, so calling a request
     * earlier would hand over null.
     */
    private APIClientListener listener;
    private List<Booking.Passenger> passengersList = new ArrayList<>();
    private TextView dFar_text,cFar_text,insuranceFees;
    /**
     * Running totals of the absolute MINS, DFAR and CFAR service charges over all passengers. They
     * start at zero and are only ever added to, so a second parsed response would add on top of
     * the first.
     */
    float insurance_amount=0,dFar_amount=0,cFar_amount=0;

    private TextView dFar_amount_text, cFar_amount_text;

    /**
     * Binds every view, fixes alignment and fonts, hides the optional GST and PAN blocks, builds
     * the listener and then starts the booking request, all inside one try so a failure anywhere
     * leaves the screen without sending the request.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancel_booking);
        try {
            bookingRef = findViewById(R.id.pnr_number);
            amountPaid = findViewById(R.id.total_amount);
            amountDue = findViewById(R.id.amount_due);
            reservationDate = findViewById(R.id.reservation_date);
            reservationStatus = findViewById(R.id.reservation_status);
            pament_methode = findViewById(R.id.payment_option);
            refund_payment_methode = findViewById(R.id.refund_payment_option);
            refundAmount = findViewById(R.id.refund_amount);
            credit_exp_date = findViewById(R.id.credit_expiration_date);
            spoilage_fee = findViewById(R.id.spoilageFee);
            cancelFee = findViewById(R.id.cancel_Fee);
            insuranceFees = findViewById(R.id.insuranceFees);

            insurance_fee_text = findViewById(R.id.insurance_fee_text);


            dFar_amount_text = findViewById(R.id.dFar_amount_text);
            cFar_amount_text = findViewById(R.id.cFar_amount_text);

            dFar_text = findViewById(R.id.dFar_text);
            cFar_text = findViewById(R.id.cFar_text);

            summary_payment_option = findViewById(R.id.summary_payment_option);
            summary_cancel_total_amount = findViewById(R.id.summary_cancel_total_amount);
            Note_on_credit_amount = findViewById(R.id.Note_on_credit_amount);
            gst_Fee_text = findViewById(R.id.gst_Fee_text);
            gst_Fee = findViewById(R.id.gst_Fee);
            gst_and_pan_number_layout = findViewById(R.id.gst_and_pan_number_layout);
            pan_number_layout = findViewById(R.id.pan_number_layout);
            gst_number_layout = findViewById(R.id.gst_number_layout);
            panNumber = findViewById(R.id.panNumber);
            gstNumber = findViewById(R.id.gstNumber);
            gstNumberText = findViewById(R.id.gstNumberText);
            panNumberText = findViewById(R.id.panNumberText);
            close = findViewById(R.id.close);
            TextView name_text = findViewById(R.id.nametext);
            TextView mobile_text = findViewById(R.id.mobiletext);
            TextView email_text = findViewById(R.id.emailtext);

            TextView first_psngr_name = findViewById(R.id.primary_psngr_name);
            TextView email_id = findViewById(R.id.email_id);
            TextView mobile_no = findViewById(R.id.mobile_no);

            LinearLayout mobile_no_Layout = findViewById(R.id.mobile_no_layout);
            LinearLayout email_layout = findViewById(R.id.email_layout);

                 // This note row is shown together with the insurance fee row and only when the
                 // insurance total is above zero.
                 LinearLayout   more_than_one_insurance_selected_note = findViewById(R.id.more_than_one_insurance_selected_note);

            loginstatus = getIntent().getBooleanExtra("loginstatus", false);
            // The note is the localized heading, a line break, then the localized cancellation
            // note, so the two resources render on separate lines.
            Note_on_credit_amount.setText(getString(R.string.note) + "\n" + getString(R.string.cancel_booking_note));
            panNumber.setTypeface(AppController.mediumFont);
            gstNumber.setTypeface(AppController.mediumFont);
            gstNumberText.setTypeface(AppController.regularFont);
            panNumberText.setTypeface(AppController.regularFont);
            // Nothing else in this class makes the GST and PAN number blocks visible again, so
            // they stay hidden for every booking.
            gst_and_pan_number_layout.setVisibility(View.GONE);
            gst_number_layout.setVisibility(View.GONE);
            pan_number_layout.setVisibility(View.GONE);
            tripadd_product_details = findViewById(R.id.tripadd_product_details);

            // Closing only finishes the activity and returns to the previous screen, with no
            // result set.
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
            // The language chosen in the app wins over the device language. For Arabic, the names
            // and the email value align to START and the GST and PAN labels to END; for any other
            // language, the values align to END and the labels to START. Since START and END
            // follow the layout direction, the same constants mirror in right-to-left layouts.
            if (Utils.languagelocale != null) {
                if (Utils.languagelocale.equals("ar")) {
                    name_text.setGravity(Gravity.START);
                    first_psngr_name.setGravity(Gravity.START);
                    email_text.setGravity(Gravity.START);
                    email_id.setGravity(Gravity.START);
                    mobile_text.setGravity(Gravity.START);
                    mobile_no.setGravity(Gravity.END);
                    gstNumberText.setGravity(Gravity.END);
                    panNumberText.setGravity(Gravity.END);
                } else {
                    name_text.setGravity(Gravity.START);
                    first_psngr_name.setGravity(Gravity.END);
                    email_text.setGravity(Gravity.START);
                    email_id.setGravity(Gravity.END);
                    mobile_text.setGravity(Gravity.START);
                    mobile_no.setGravity(Gravity.END);
                    gstNumberText.setGravity(Gravity.START);
                    panNumberText.setGravity(Gravity.START);
                }
            } else if (Utils.languagelocale == null) {
                if (Utils.devicelocale != null) {
                    if (Utils.devicelocale.equals("ar")) {
                        name_text.setGravity(Gravity.START);
                        first_psngr_name.setGravity(Gravity.START);
                        email_text.setGravity(Gravity.START);
                        email_id.setGravity(Gravity.START);
                        mobile_text.setGravity(Gravity.START);
                        mobile_no.setGravity(Gravity.END);
                        gstNumberText.setGravity(Gravity.END);
                        panNumberText.setGravity(Gravity.END);
                    } else {
                        name_text.setGravity(Gravity.START);
                        first_psngr_name.setGravity(Gravity.END);
                        email_text.setGravity(Gravity.START);
                        email_id.setGravity(Gravity.END);
                        mobile_text.setGravity(Gravity.START);
                        mobile_no.setGravity(Gravity.END);
                        gstNumberText.setGravity(Gravity.START);
                        panNumberText.setGravity(Gravity.START);
                    }
                }
            } else {
                name_text.setGravity(Gravity.START);
                first_psngr_name.setGravity(Gravity.END);
                email_text.setGravity(Gravity.START);
                email_id.setGravity(Gravity.END);
                mobile_text.setGravity(Gravity.START);
                mobile_no.setGravity(Gravity.END);
                gstNumberText.setGravity(Gravity.START);
                panNumberText.setGravity(Gravity.START);
            }
            // The GST row starts hidden and is shown again only after a response whose K3 charges
            // add up to more than zero.
            gst_Fee_text.setVisibility(View.GONE);
            gst_Fee.setVisibility(View.GONE);
            // One listener serves every request from this screen, but only responses tagged
            // bookingDetailsCancel are parsed. Any other tag, and any error, just closes the
            // progress dialog.
            listener = new APIClientListener() {

                @Override
                public void onSuccessResponse(String result, String codeString) {
                    // The dialog is dismissed first, so it closes even when parsing below throws
                    // or the tag does not match.
                    CancelBookingActivity.this.dismissDialog();
                    if ("bookingDetailsCancel".equalsIgnoreCase(codeString)) {
                        try
                        {

                            // Local totals for one response: CX charges for the cancellation fee,
                            // kept with their sign, and K3 charges for GST, added as absolute
                            // values.
                            double serviceChargeAmount = 0.00,serviceChargeAmount_gst=0.00;
                            // An insertion-ordered map from a localized trip-add product name to
                            // the summed absolute amount of its charges, so the product rows
                            // appear in the order their names were first met.
                            HashMap pro_amt = new LinkedHashMap();
                        // The whole response body is mapped onto MealsModel. Any parse failure, or
                        // a missing part found later, lands in the catch at the end of this
                        // handler, and fields not yet filled keep their layout text.
                        model = new Gson().fromJson(result, MealsModel.class);


                            // Only the chain down to booking.info is checked here. The breakdown,
                            // payments and passengers below are read directly, and an exception
                            // from them is caught by the handler's outer catch.
                            if (model!= null && model.data!=null && model.data.booking !=null && model.data.booking.info!=null) {
                                pnr = model.data.booking.recordLocator;
                                currency_code = model.data.booking.currencyCode;
                                bookingRef.setText(model.data.booking.recordLocator);


                                // The paid amount is the breakdown total; it fills both the paid
                                // field and the summary total, while the balance due goes to its
                                // own field.
                                float totalAmount = model.data.booking.breakdown.totalAmount;
                                double amountDueF = model.data.booking.breakdown.balanceDue;
                                float cancellationfee = 0.0f;
                                // The spoilage total becomes the value of the spoilage fee field
                                // and stays 0.0 when the breakdown has no spoilage entry.
                                if (model.data.booking.breakdown.passengerTotals.spoilage != null) {
                                    cancellationfee = model.data.booking.breakdown.passengerTotals.spoilage.total;
                                }

                                // The code test uses contains, so any payment code with CS
                                // anywhere in it counts, and when there are several matches the
                                // last one sets refund_amount.
                                for (int p = 0; p < model.data.booking.payments.size(); p++) {
                                    if (model.data.booking.payments.get(p).code.contains("CS")) {
                                        refund_amount = model.data.booking.payments.get(p).amounts.amount;
                                    }
                                }

                                // The first passenger's name fills the primary name field. An
                                // empty passenger list throws here and stops the rest of the
                                // filling through the outer catch.
                                first_psngr_name.setText(model.data.booking.passengers.get(0).value.name.toString());
                                refundAmount.setText(currency_code + " " + Utils.showPrice(currency_code, String.valueOf(Math.abs(refund_amount))));
                                spoilage_fee.setText(currency_code + " " + Utils.showPrice(currency_code, String.valueOf(cancellationfee)));

                                amountPaid.setText(currency_code + " " + Utils.showPrice(currency_code, String.valueOf(totalAmount)));
                                amountDue.setText(currency_code + " " + Utils.showPrice(currency_code, String.valueOf(amountDueF)));
                                summary_cancel_total_amount.setText(currency_code + " " + Utils.showPrice(currency_code, String.valueOf(totalAmount)));
                                // The booked timestamp is read with the pattern
                                // yyyy-MM-dd'T'HH:mm:ss and shown as day, full month name and
                                // year.
                                reservationDate.setText(Utils.parseDate(model.data.booking.info.bookedDate, "yyyy-MM-dd'T'HH:mm:ss", "dd MMMM yyyy"));
                                // The credit expiry date is the booking day and month with the
                                // year raised by one: the year is formatted alone, parsed to an
                                // int, incremented and appended, so a booking made in year Y shows
                                // an expiry on the same day and month in year Y+1.
                                String creditExpiry = Utils.parseDate(model.data.booking.info.bookedDate, "yyyy-MM-dd'T'HH:mm:ss", "dd MMMM");
                                int creditYearInt = Integer.parseInt(Utils.parseDate(model.data.booking.info.bookedDate, "yyyy-MM-dd'T'HH:mm:ss", "yyyy"));
                                creditYearInt++;
                                String creditYear = String.valueOf(creditYearInt);
                                credit_exp_date.setText(creditExpiry + " " + creditYear);

                                // One pass over every passenger and every fee feeds all the
                                // totals: CX, MINS, DFAR and CFAR by fee code and then by charge
                                // code, K3 by charge code on any fee, and trip-add products by
                                // matching the fee code against the settings.
                                for(int i =0;i<model.data.booking.passengers.size();i++)
                                {
                                    for(int k =0;k<model.data.booking.passengers.get(i).value.fees.size();k++)
                                    {
                                            // A CX charge counts only when both the fee code and
                                            // the charge code contain CX. These amounts are added
                                            // with their sign, unlike the other totals, and their
                                            // sum becomes the cancellation fee.
                                            if (model.data.booking.passengers.get(i).value.fees.get(k).code != null && model.data.booking.passengers.get(i).value.fees.get(k).code.contains("CX")) {
                                                for (int j = 0; j < model.data.booking.passengers.get(i).value.fees.get(k).serviceCharges.size(); j++) {
                                                    if (model.data.booking.passengers.get(i).value.fees.get(k).serviceCharges.get(j).code.contains("CX")) {
                                                        serviceChargeAmount = serviceChargeAmount + model.data.booking.passengers.get(i).value.fees.get(k).serviceCharges.get(j).amount;
                                                    }
                                                }
                                            }

                                            // Insurance charges need the fee code and the charge
                                            // code to equal MINS, ignoring case, and each one adds
                                            // its absolute amount, so fees of 10 and -10 give 20.
                                            if (model.data.booking.passengers.get(i).value.fees.get(k).code!=null && model.data.booking.passengers.get(i).value.fees.get(k).code.equalsIgnoreCase("MINS")) {
                                                for (int n = 0; n < model.data.booking.passengers.get(i).value.fees.get(k).serviceCharges.size(); n++)
                                                {
                                                    if (model.data.booking.passengers.get(i).value.fees.get(k).serviceCharges.get(n).code!=null && model.data.booking.passengers.get(i).value.fees.get(k).serviceCharges.get(n).code.equalsIgnoreCase("MINS"))
                                                    {
                                                        insurance_amount = insurance_amount + Math.abs(model.data.booking.passengers.get(i).value.fees.get(k).serviceCharges.get(n).amount);
                                                    }
                                                }
                                            }
                                            // DFAR uses the same rule as insurance, with the fee
                                            // code and charge code both equal to DFAR.
                                            if (model.data.booking.passengers.get(i).value.fees.get(k).code!=null && model.data.booking.passengers.get(i).value.fees.get(k).code.equalsIgnoreCase("DFAR")) {
                                                for (int dfra = 0; dfra < model.data.booking.passengers.get(i).value.fees.get(k).serviceCharges.size(); dfra++)
                                                {
                                                    if (model.data.booking.passengers.get(i).value.fees.get(k).serviceCharges.get(dfra).code!=null && model.data.booking.passengers.get(i).value.fees.get(k).serviceCharges.get(dfra).code.equalsIgnoreCase("DFAR"))
                                                    {
                                                        dFar_amount = dFar_amount + Math.abs(model.data.booking.passengers.get(i).value.fees.get(k).serviceCharges.get(dfra).amount);
                                                    }
                                                }
                                            }

                                            // CFAR uses the same rule, with the fee code and
                                            // charge code both equal to CFAR.
                                            if (model.data.booking.passengers.get(i).value.fees.get(k).code!=null && model.data.booking.passengers.get(i).value.fees.get(k).code.equalsIgnoreCase("CFAR")) {
                                                for (int cfra = 0; cfra < model.data.booking.passengers.get(i).value.fees.get(k).serviceCharges.size(); cfra++)
                                                {
                                                    if (model.data.booking.passengers.get(i).value.fees.get(k).serviceCharges.get(cfra).code!=null && model.data.booking.passengers.get(i).value.fees.get(k).serviceCharges.get(cfra).code.equalsIgnoreCase("CFAR"))
                                                    {
                                                        cFar_amount = cFar_amount + Math.abs(model.data.booking.passengers.get(i).value.fees.get(k).serviceCharges.get(cfra).amount);
                                                    }
                                                }
                                            }

                                            // K3 charges are counted on every fee whatever its
                                            // code, so GST placed under any fee type is included
                                            // in the GST total.
                                            for (int j = 0; j < model.data.booking.passengers.get(i).value.fees.get(k).serviceCharges.size(); j++) {
                                                if (model.data.booking.passengers.get(i).value.fees.get(k).serviceCharges.get(j).code!=null && model.data.booking.passengers.get(i).value.fees.get(k).serviceCharges.get(j).code.equalsIgnoreCase("K3")) {
                                                    serviceChargeAmount_gst = serviceChargeAmount_gst + Math.abs(model.data.booking.passengers.get(i).value.fees.get(k).serviceCharges.get(j).amount);
                                                }

                                            }




                                            // Trip-add matching has its own try, so a failure for
                                            // one fee is printed and the loop goes on to the next
                                            // fee and passenger.
                                            try {
                                            if (model.data.booking.passengers.get(i).value.fees.get(k).code !=null && !model.data.booking.passengers.get(i).value.fees.get(k).code.isEmpty() &&
                                                    Utils.tripAddSettingDetailsResponseModel != null && Utils.tripAddSettingDetailsResponseModel.response != null && Utils.tripAddSettingDetailsResponseModel.response.tripAddSettings != null && Utils.tripAddSettingDetailsResponseModel.response.tripAddSettings.ssrsData != null && !Utils.tripAddSettingDetailsResponseModel.response.tripAddSettings.ssrsData.isEmpty()) {
                                                for (int add_ser = 0; add_ser < Utils.tripAddSettingDetailsResponseModel.response.tripAddSettings.ssrsData.size(); add_ser++) {
                                                    // A fee belongs to a trip-add product when its code
                                                    // equals the product's ssrFeecode, ignoring case.
                                                    // The static settings must already be loaded into
                                                    // Utils; if they are not, no product rows are built.
                                                    if ((model.data.booking.passengers.get(i).value.fees.get(k).code.equalsIgnoreCase(Utils.tripAddSettingDetailsResponseModel.response.tripAddSettings.ssrsData.get(add_ser).ssrFeecode))) {
                                                        String ssr_name ="";
                                                        // The product name follows the same language rule as
                                                        // the alignment: the app language first, then the
                                                        // device language, then English when both are null.
                                                        if(Utils.languagelocale!=null){
                                                            if(Utils.languagelocale.equalsIgnoreCase("ar")){
                                                                ssr_name = Utils.tripAddSettingDetailsResponseModel.response.tripAddSettings.ssrsData.get(add_ser).tripAddName.ar;
                                                            }else{
                                                                ssr_name = Utils.tripAddSettingDetailsResponseModel.response.tripAddSettings.ssrsData.get(add_ser).tripAddName.en;
                                                            }
                                                        }else if(Utils.devicelocale!=null){
                                                            if(Utils.devicelocale.equalsIgnoreCase("ar")){
                                                                ssr_name = Utils.tripAddSettingDetailsResponseModel.response.tripAddSettings.ssrsData.get(add_ser).tripAddName.ar;
                                                            }else{
                                                                ssr_name = Utils.tripAddSettingDetailsResponseModel.response.tripAddSettings.ssrsData.get(add_ser).tripAddName.en;
                                                            }
                                                        }else{
                                                            ssr_name = Utils.tripAddSettingDetailsResponseModel.response.tripAddSettings.ssrsData.get(add_ser).tripAddName.en;
                                                        }

                                                        double privileged_passenger_amt = 0.00;
                                                        if (model.data.booking.passengers.get(i).value.fees.get(k).serviceCharges!=null && !model.data.booking.passengers.get(i).value.fees.get(k).serviceCharges.isEmpty()) {
                                                            // Charges of zero are skipped, so a product whose
                                                            // charges are all zero gets no entry in the map and
                                                            // no row. If two passengers each carry a charge of
                                                            // 15 and -10 under one product name, the entry ends
                                                            // at 25.0.
                                                            for (Booking.ServiceCharge serviceCharge : model.data.booking.passengers.get(i).value.fees.get(k).serviceCharges) {
                                                                if (serviceCharge.amount != 0 && serviceCharge.amount != 0f) {
                                                                    privileged_passenger_amt = privileged_passenger_amt + (double) Math.abs(serviceCharge.amount);
                                                                    // each non-zero charge's own amount is added to the map
                                                                    if (pro_amt.containsKey(ssr_name)) {
                                                                        // The map is raw, so the stored Object is cast to
                                                                        // double, which unboxes the Double put in by the
                                                                        // other branch.
                                                                        double tot = (double) pro_amt.get(ssr_name);
                                                                        tot = tot + (double) Math.abs(serviceCharge.amount);
                                                                        pro_amt.put(ssr_name, tot);
                                                                    } else {
                                                                        pro_amt.put(ssr_name, (double) Math.abs(serviceCharge.amount));
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }




                                // GST appears only when the K3 total is above zero; otherwise its
                                // label and value are hidden again.
                                if (serviceChargeAmount_gst>0)
                                {
                                    gst_Fee_text.setVisibility(View.VISIBLE);
                                    gst_Fee.setVisibility(View.VISIBLE);
                                    gst_Fee.setText(currency_code + " " +  Utils.showPrice(currency_code,String.valueOf(serviceChargeAmount_gst)));
                                }else {
                                    gst_Fee_text.setVisibility(View.GONE);
                                    gst_Fee.setVisibility(View.GONE);
                                }

                                // The insurance label, its value and the note row are all shown or
                                // all hidden together.
                                if (insurance_amount >0)
                                {
                                    more_than_one_insurance_selected_note.setVisibility(View.VISIBLE);
                                    insurance_fee_text.setVisibility(View.VISIBLE);
                                    insuranceFees.setVisibility(View.VISIBLE);
                                    insuranceFees.setText(currency_code + " " +  Utils.showPrice(currency_code,String.valueOf(insurance_amount)));
                                }else {
                                    more_than_one_insurance_selected_note.setVisibility(View.GONE);
                                    insurance_fee_text.setVisibility(View.GONE);
                                    insuranceFees.setVisibility(View.GONE);
                                }

                                // The DFAR pair is shown only when the total is above zero,
                                // formatted like every other price.
                                if (dFar_amount >0)
                                {
                                    dFar_amount_text.setVisibility(View.VISIBLE);
                                    dFar_text.setVisibility(View.VISIBLE);
                                    dFar_amount_text.setText(currency_code + " " +  Utils.showPrice(currency_code,String.valueOf(dFar_amount)));
                                }else {
                                    dFar_text.setVisibility(View.GONE);
                                    dFar_amount_text.setVisibility(View.GONE);
                                }


                                // The CFAR pair follows the same rule as DFAR.
                                if (cFar_amount >0)
                                {
                                    cFar_amount_text.setVisibility(View.VISIBLE);
                                    cFar_text.setVisibility(View.VISIBLE);
                                    cFar_amount_text.setText(currency_code + " " +  Utils.showPrice(currency_code,String.valueOf(cFar_amount)));
                                }else {
                                    cFar_amount_text.setVisibility(View.GONE);
                                    cFar_text.setVisibility(View.GONE);
                                }


                                // Building the product rows has its own try, so a failure here is
                                // printed without stopping the cancellation fee, payment labels
                                // and contact details that follow.
                                try {
                                    if (!pro_amt.isEmpty()) {
                                        // The container is emptied before rows are added, so a
                                        // repeated response does not leave duplicate rows.
                                        tripadd_product_details.removeAllViews();
                                        tripadd_product_details.setVisibility(View.VISIBLE);
                                        Iterator iterator = pro_amt.entrySet().iterator( );
                                        while (iterator.hasNext()) {
                                            // Keys are the localized product names and values are
                                            // the Double totals from the fee loop, which the casts
                                            // below rely on.
                                            Map.Entry entry = (Map.Entry) iterator.next();
                                            String mapValue_name = (String) entry.getKey();
                                            Double mapValue_amt = (Double) entry.getValue();
                                            LayoutInflater inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                            // The row is inflated without a parent, then added to
                                            // the container, which gives it the container's
                                            // default layout params.
                                            View rowView = inflater.inflate(R.layout.tripadd_product_amount_layout, null);

                                            CustomTextView tripAdd_name_text = rowView.findViewById(R.id.tripAddProduct_Name_text);
                                            CustomTextView tripAdd_amount = rowView.findViewById(R.id.tripAddProduct_amount);

                                            tripAdd_name_text.setTextSize(12);
                                            tripAdd_amount.setTextSize(12);
                                            tripAdd_name_text.setTypeface(AppController.mediumFont);
                                            tripAdd_amount.setTypeface(AppController.regularFont);

                                            tripAdd_name_text.setText(mapValue_name);
                                            tripAdd_amount.setText(currency_code + " " +
                                                    Utils.showPrice(currency_code, String.valueOf(mapValue_amt)));
                                            tripadd_product_details.addView(rowView);
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }


                                // The cancellation fee always shows the signed CX total, even when
                                // it is zero.
                                cancelFee.setText(currency_code + " " + Utils.showPrice(currency_code,String.valueOf(serviceChargeAmount)));
                                // Inside this loop a local code shadows the field. payment_method
                                // is called with the payment's own code and appends to the field,
                                // and payments whose code equals CS, ignoring case, are skipped.
                                if (model.data.booking.payments.size() > 0) {
                                    code = "";
                                    for (int pay = 0; pay < model.data.booking.payments.size(); pay++) {
                                        String code = model.data.booking.payments.get(pay).code;
                                        String status = model.data.booking.payments.get(0).status;
                                        if (!code.equalsIgnoreCase("CS")) {

                                            payment_method(code,status);
                                        }
                                    }
                                }
                            }
                                        // These lines run even when the guard above failed, in
                                        // which case both payment fields are set to the field's
                                        // current value, an empty string at first.
                                        pament_methode.setText(code);
                                summary_payment_option.setText(code);

                                // The first passenger's name is set again here, and the passenger
                                // list is kept in passengersList.
                                if (model!= null && model.data!=null && model.data.booking !=null&& model.data.booking.passengers != null) {
                                    List<Booking.Passenger> passengerList = model.data.booking.passengers;
                                    first_psngr_name.setText(passengerList.get(0).value.name.toString());
                                    passengersList = model.data.booking.passengers;
                                }
                                // Contact rows are shown only when at least one contact exists,
                                // and only the first contact is read.
                                if (model!= null && model.data!=null && model.data.booking !=null&& model.data.booking.contacts != null && model.data.booking.contacts.size()>0) {
                                    mobile_no_Layout.setVisibility(View.VISIBLE);
                                    email_layout.setVisibility(View.VISIBLE);
                                    try {
                                        // The phone number sits in its own try, so a failure
                                        // reading it does not stop the email line from being set.
                                        if (model.data.booking.contacts.get(0).value.phoneNumbers!=null && model.data.booking.contacts.get(0).value.phoneNumbers.size()>0 && model.data.booking.contacts.get(0).value.phoneNumbers.get(0).number!=null) {
                                            mobile_no.setText(model.data.booking.contacts.get(0).value.phoneNumbers.get(0).number);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    if (model.data.booking.contacts.get(0).value.address!=null) {
                                        email_id.setText(model.data.booking.contacts.get(0).value.emailAddress);
                                    }
                                } else {

                                    mobile_no_Layout.setVisibility(View.GONE);
                                    email_layout.setVisibility(View.GONE);
                                }
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    }
                }

                // An error only closes the dialog; no message is shown and the fields keep their
                // layout text.
                @Override
                public void onError(String error, String codeString) {
                    CancelBookingActivity.this.dismissDialog();
                }


            };
            // The request starts only after listener is assigned, because callBookingDetails
            // passes that field.
            callBookingDetails();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Shows the progress dialog and sends a GET for the complete booking details, with no body,
     * tagged bookingDetailsCancel, which is the only tag the listener parses. The URL holds no
     * booking reference.
     */
    public void callBookingDetails() {
        String url = CONSTATNTS.GET_PASSENGER_DETAILS+"?bookingDetailsType=Complete";
        displayDialog(this);
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, null, "GET", this, listener, "CancelBooking", "bookingDetailsCancel");
    }

    /**
     * Sends a GET for the member account tagged log_in_member. The listener does not parse that
     * tag, and this request shows no dialog of its own.
     */
    public void getMemberDetails() {
        String url = CONSTATNTS.GET_MEMBER_ACCOUNT;
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, null, "GET", this, listener, "CancelBooking", "log_in_member");

    }

    /**
     * Sends a GET for credit available on the booking, using pnr as referenceNUmber. pnr is set
     * only after a booking response has been parsed; before that, string concatenation puts the
     * text null in the URL.
     */
    public void getGuestDetails() {
        String url = CONSTATNTS.GET_PNR_CREDITAVAILABLE ;
        url = url + "?referenceNUmber=" + pnr;
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, null, "GET", this, listener, "CancelBooking", "guest_member");

    }

    /**
     * Returns ar for Arabic, en for any other language, and an empty string when both the app
     * language and the device language are null. The app language is checked before the device
     * language.
     */
    private String getLang() {

        String lang = "";
        if (Utils.languagelocale != null) {
            if (Utils.languagelocale.equals("ar")) {
                lang = "ar";
            } else {
                lang = "en";
            }
        } else if (Utils.languagelocale == null) {
            if (Utils.devicelocale != null) {
                if (Utils.devicelocale.equals("ar")) {
                    lang = "ar";
                } else {
                    lang = "en";
                }
            }

        }

        return lang;
    }

    /**
     * Appends a readable label for one payment code to the field code and returns the whole field.
     * Each label after the first is preceded by a newline, so payments KE then VI give the KNET
     * label, a line break, then the Visa label. Exceptions are printed and the field is returned
     * as it stands.
     */
    private String payment_method(String i,String status) {

        try

        {
            // Only approved payments with a non-null code add a label, and the status test ignores
            // case; any other payment leaves code unchanged.
            if (i!=null && status !=null && status.equalsIgnoreCase("Approved"))
            {
                // The codes are compared case-insensitively and in this order, so the first branch
                // that matches decides the label and later branches are never checked for that
                // code.
                if ("KE".equalsIgnoreCase(i) || "KT".equalsIgnoreCase(i))
                {
                    if (!code.equalsIgnoreCase("")) {
                        code = code + "\n" + getString(R.string.knettext);
                    } else {
                        code = code + getString(R.string.knettext);
                    }
                } else if ("TD".equalsIgnoreCase(i))
                {
                    if (!code.equalsIgnoreCase("")) {
                        code = code + "\n" + getString(R.string.tapknettext);
                    } else {
                        code = code + getString(R.string.tapknettext);
                    }
                } else if ("MT".equalsIgnoreCase(i) || "MC".equalsIgnoreCase(i))
                {
                    if (!code.equalsIgnoreCase("")) {
                        code = code + "\n" + getString(R.string.master_card);
                    } else {
                        code = code + getString(R.string.master_card);
                    }
                } else if ("AT".equalsIgnoreCase(i)) {
                    if (!code.equalsIgnoreCase("")) {
                        code = code + "\n" + getString(R.string.american_express);
                    } else {
                        code = code + getString(R.string.american_express);
                    }
                } else if ("VT".equalsIgnoreCase(i) || "VI".equalsIgnoreCase(i)) {
                    if (!code.equalsIgnoreCase("")) {
                        code = code + "\n" + getString(R.string.visa);
                    } else {
                        code = code + getString(R.string.visa);
                    }
                } else if ("MD".equalsIgnoreCase(i))
                {
                    if (!code.equalsIgnoreCase("")) {
                        code = code + "\n" + getString(R.string.mada);
                    } else {
                        code = code + getString(R.string.mada);
                    }
                } else if ("BN".equalsIgnoreCase(i)) {
                    if (!code.equalsIgnoreCase("")) {
                        code = code + "\n" + getString(R.string.benefit);
                    } else
                    code = code + getString(R.string.benefit);
                }  else if ("FW".equalsIgnoreCase(i)) {
                    if (!code.equalsIgnoreCase("")) {
                        code = code + "\n" + getString(R.string.myFatoorahText) + " " + getString(R.string.fawry);
                    } else {
                        code = code + getString(R.string.myFatoorahText) + " " + getString(R.string.fawry);
                    }
                } else if ("VO".equalsIgnoreCase(i)) {
                    if (!code.equalsIgnoreCase("")) {
                        code = code + "\n" + getString(R.string.vouchertext);
                    } else
                        code = code + getString(R.string.vouchertext);
                } else if ("FK".equalsIgnoreCase(i)) {
                    if (!code.equalsIgnoreCase("")) {
                        code = code + "\n" + getString(R.string.myFatoorahText) + " " + getString(R.string.knettext);
                    } else {
                        code = code + getString(R.string.myFatoorahText) + " " + getString(R.string.knettext);
                    }
                } else if ("FG".equalsIgnoreCase(i)) {
                    if (!code.equalsIgnoreCase("")) {
                        code = code + "\n" + getString(R.string.myFatoorahText) + " " + getString(R.string.gpaytext);
                    } else {
                        code = code + getString(R.string.myFatoorahText) + " " + getString(R.string.gpaytext);
                    }
                } else if ("FC".equalsIgnoreCase(i)) {
                    if (!code.equalsIgnoreCase("")) {
                        code = code + "\n" + getString(R.string.myFatoorahText) + " " + getString(R.string.credittext);
                    } else {
                        code = code + getString(R.string.myFatoorahText) + " " + getString(R.string.credittext);
                    }
                } else if (AvailablePayment.FM.toString().equalsIgnoreCase(i)) {
                    if (!code.equalsIgnoreCase("")) {
                        code = code + "\n" + getString(R.string.myFatoorahText) + " " + getString(R.string.mada);
                    } else {
                        code = code + getString(R.string.myFatoorahText) + " " + getString(R.string.mada);
                    }
                } else if (AvailablePayment.FS.toString().equalsIgnoreCase(i)) {
                    if (!code.equalsIgnoreCase("")) {
                        code = code + "\n" + getString(R.string.myFatoorahText) + " " + getString(R.string.sadad);
                    } else {
                        code = code + getString(R.string.myFatoorahText) + " " + getString(R.string.sadad);
                    }
                } else if (AvailablePayment.FN.toString().equalsIgnoreCase(i)) {
                    if (!code.equalsIgnoreCase("")) {
                        code = code + "\n" + getString(R.string.myFatoorahText) + " " + getString(R.string.naps);
                    } else {
                        code = code + getString(R.string.myFatoorahText) + " " + getString(R.string.naps);
                    }
                } else if (AvailablePayment.FZ.toString().equalsIgnoreCase(i)) {
                    if (!code.equalsIgnoreCase("")) {
                        code = code + "\n" + getString(R.string.myFatoorahText) + " " + getString(R.string.meeza);
                    } else {
                        code = code + getString(R.string.myFatoorahText) + " " + getString(R.string.meeza);
                    }
                } else if (AvailablePayment.FB.toString().equalsIgnoreCase(i)) {
                    if (!code.equalsIgnoreCase("")) {
                        code = code + "\n" + getString(R.string.myFatoorahText) + " " + getString(R.string.benefit);
                    } else {
                        code = code + getString(R.string.myFatoorahText) + " " + getString(R.string.benefit);
                    }
                } else if (AvailablePayment.FO.toString().equalsIgnoreCase(i)) {
                    if (!code.equalsIgnoreCase("")) {
                        code = code + "\n" + getString(R.string.myFatoorahText) + " " + getString(R.string.oman);
                    } else {
                        code = code + getString(R.string.myFatoorahText) + " " + getString(R.string.oman);
                    }
                } else if (AvailablePayment.FU.toString().equalsIgnoreCase(i)) {
                    if (!code.equalsIgnoreCase("")) {
                        code = code + "\n" + getString(R.string.myFatoorahText) + " " + getString(R.string.uae);
                    } else {
                        code = code + getString(R.string.myFatoorahText) + " " + getString(R.string.uae);
                    }
                } else if (AvailablePayment.FW.toString().equalsIgnoreCase(i)) {
                    if (!code.equalsIgnoreCase("")) {
                        code = code + "\n" + getString(R.string.myFatoorahText) + " " + getString(R.string.stc);
                    } else {
                        code = code + getString(R.string.myFatoorahText) + " " + getString(R.string.stc);
                    }
                }  else if (AvailablePayment.CC.toString().equalsIgnoreCase(i)) {
                    // The CCAvenue labels join the localized gateway name and a fixed English
                    // method name with a spaced dash, for example the gateway name followed by " -
                    // Credit Card".
                    if (!code.equalsIgnoreCase("")) {
                        code = code + "\n" + getString(R.string.ccavenue) + " - " +"Credit Card";
                    } else {
                        code = code + getString(R.string.ccavenue) + " - " + "Credit Card";
                    }
                } else if ("DC".equalsIgnoreCase(i)) {
                    if (!code.equalsIgnoreCase("")) {
                        code = code + "\n" + getString(R.string.ccavenue) + " - " + "Debit Card";
                    } else {
                        code = code + getString(R.string.ccavenue) + " - " + "Debit Card";
                    }
                }  else if ("UC".equalsIgnoreCase(i)) {
                    if (!code.equalsIgnoreCase("")) {
                        code = code + "\n" + getString(R.string.ccavenue) + " - " + "UPI";
                    } else {
                        code = code + getString(R.string.ccavenue) + " - " + "UPI";
                    }
                }else if ("NC".equalsIgnoreCase(i)) {
                    if (!code.equalsIgnoreCase("")) {
                        code = code + "\n" + getString(R.string.ccavenue) + " - " + "Net Banking";
                    } else {
                        code = code + getString(R.string.ccavenue) + " - " + "Net Banking";
                    }
                } else if ("WC".equalsIgnoreCase(i)) {
                    if (!code.equalsIgnoreCase("")) {
                        code = code + "\n" + getString(R.string.ccavenue) + " - " + "Wallet";
                    } else {
                        code = code + getString(R.string.ccavenue) + " - " + "Wallet";
                    }
                }  else if (AvailablePayment.AG.toString().equalsIgnoreCase(i)) {
                if (!code.equalsIgnoreCase("")) {
                    code = code + "\n" + getString(R.string.agency_credit);
                } else {
                    code = code + getString(R.string.agency_credit);
                }
                }  else if (AvailablePayment.CA.toString().equalsIgnoreCase(i)) {
                  if (!code.equalsIgnoreCase("")) {
                    code = code + "\n" + getString(R.string.cash);
                } else {
                    code = code + getString(R.string.cash);
                } } else if (AvailablePayment.PR.toString().equalsIgnoreCase(i)) {
                      if (!code.equalsIgnoreCase("")) {
                          code = code + "\n" + getString(R.string.payrussia);
                      } else {
                          code = code + getString(R.string.payrussia);
                      }
                  }else if (AvailablePayment.HD.toString().equalsIgnoreCase(i)) {
                      if (!code.equalsIgnoreCase("")) {
                          code = code + "\n" + getString(R.string.hdfc_payment);
                      } else {
                          code = code + getString(R.string.hdfc_payment);
                      }
                  }

                else if ("BE".equalsIgnoreCase(i)) {
                      if (!code.equalsIgnoreCase("")) {
                          code = code + "\n" +"IATA-Easy Pay";
                      } else {
                          code = code + "IATA-Easy Pay";
                      }
                  }

                  else if ("BC".equalsIgnoreCase(i)) {
                      if (!code.equalsIgnoreCase("")) {
                          code = code + "\n" +"BSP Cash";
                      } else {
                          code = code + "BSP Cash";
                      }
                  }
                else if ("CS".equalsIgnoreCase(i)) {
                    if (!code.equalsIgnoreCase("")) {
                        code = code + "\n" +"Credit Shell";
                    } else {
                        code = code + "Credit Shell";
                    }
                }
                else if (AvailablePayment.AE.toString().equalsIgnoreCase(i)) {
                      if (!code.equalsIgnoreCase("")) {
                          code = code + "\n" + getString(R.string.myFatoorahText) + " " + getString(R.string.amex_payment);
                      } else {
                          code = code + getString(R.string.myFatoorahText) + " " + getString(R.string.amex_payment);
                      }
                  }
                  else {


                      // Codes not handled above are looked up in the PayU method list from
                      // SingeltonClass. When the list is non-empty, each entry whose code matches
                      // adds its Arabic or English name, chosen by getLang, and a code that
                      // matches nothing adds no label at all.
                      List<PayUMethods.PayUData> payUData = SingeltonClass.Instance().getPayUDataList();
                      if (payUData != null && payUData.size() > 0) {
                          for (int payU = 0; payU < payUData.size(); payU++) {

                              if (payUData.get(payU).paymentMethodCode.equalsIgnoreCase(i)) {
                                  // getLang returns an empty string when no locale is known, and
                                  // that case takes the English name.
                                  if (getLang().equals("ar")) {
                                      if (!code.equalsIgnoreCase("")) {
                                          code = code + "\n" + payUData.get(payU).paymentNameAr;
                                      } else {
                                          code = code + payUData.get(payU).paymentNameAr;
                                      }
                                  } else {
                                      if (!code.equalsIgnoreCase("")) {
                                          code = code + "\n" + payUData.get(payU).paymentNameEn;
                                      } else {
                                          code = code + payUData.get(payU).paymentNameEn;
                                      }
                                  }

                              }
                          }


                      } else {
                          // Only when the PayU list is null or empty is the raw code itself
                          // appended as the label.
                          if (!code.equalsIgnoreCase("")) {
                              code = code + "\n" + i;
                          } else {
                              code = code + i;
                          }
                      }
                  }

            }
        }catch (Exception ex)
        {
            ex.printStackTrace();
        }

// The caller ignores this return value and reads the field after its loop, so the field, not the
// return, is what reaches the screen.
return code;


    }
}
