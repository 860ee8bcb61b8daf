package com.gardania.jazeeraairways.Activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import com.gardania.jazeeraairways.Models.Booking;
import com.gardania.jazeeraairways.Models.MealsModel;
import com.gardania.jazeeraairways.Models.SaversClubSSRSData;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.AppController;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class BookingConfirmationActivity extends BaseActivity {
    private String passengerKey;
    private LinearLayout layout, travelTypes;
    private TextView selected_passname;
    private MealsModel bookingData;
    private ImageView totalSaversClubImage;


    TextView total_strikeAmount;
    List<SaversClubSSRSData.SSRData> ssrStrikeDataList = new ArrayList<>();
    HashMap<String, Float> hashMap = new HashMap<>();

    /**
     * Rebuilds the per-category fare rows in travelTypes from hashMap, which holds the paid amount
     * for each category label. It also works out, from ssrStrikeDataList, how much the discount
     * took off each category. Any exception is caught and printed, so a failure part-way leaves
     * whatever rows were already added.
     */
    private void nonBookingSaversClubSsrsTravelTypes() {
        try {
            float ssrsStrikeAmount = 0.0f;
            double finalSsrsStrikeAmount = 0.0d;

            // Collects the discount per category label for this pass only. Each call starts empty,
            // so amounts from an earlier call never carry over.
            HashMap<String, Float> hashMap2 = new HashMap<>();
            // Clears old rows first so that calling this again does not duplicate the list.
            travelTypes.removeAllViews();

            if (ssrStrikeDataList != null) {
                for (int i = 0; i < ssrStrikeDataList.size(); i++) {
                    // The total is parsed from text. A value that is not a number throws and ends
                    // the whole method through the outer catch.
                    ssrsStrikeAmount = Double.valueOf(ssrStrikeDataList.get(i).total).floatValue();


                    // The order of these branches matters. Each code lands in the first branch it
                    // matches, and the contains() checks match substrings anywhere in the code.
                    // Moving a branch can send a code to a different label.
                    if (!Utils.getMealsNameEng(BookingConfirmationActivity.this, ssrStrikeDataList.get(i).ssrCode).isEmpty()) {
                        gettingTheSsrsStrikeAmount1(hashMap2, ssrStrikeDataList.get(i).ssrCode, ssrsStrikeAmount, R.string.mealstext);


                    } else if (ssrStrikeDataList.get(i).ssrCode.contains("LOUN")) {
                        gettingTheSsrsStrikeAmount1(hashMap2, ssrStrikeDataList.get(i).ssrCode, ssrsStrikeAmount, R.string.lounge);



                    } else if (ssrStrikeDataList.get(i).ssrCode.contains("LOUC")) {
                        gettingTheSsrsStrikeAmount1(hashMap2, ssrStrikeDataList.get(i).ssrCode, ssrsStrikeAmount, R.string.lounge);

                    } else if (ssrStrikeDataList.get(i).ssrCode.contains("VIVA")) {
                        gettingTheSsrsStrikeAmount1(hashMap2, ssrStrikeDataList.get(i).ssrCode, ssrsStrikeAmount, R.string.vivlounge);

                    } else if (ssrStrikeDataList.get(i).ssrCode.contains("VIV1")) {
                        gettingTheSsrsStrikeAmount1(hashMap2, ssrStrikeDataList.get(i).ssrCode, ssrsStrikeAmount, R.string.vivlounge);

                    } else if (ssrStrikeDataList.get(i).ssrCode.contains("VIV2")) {
                        gettingTheSsrsStrikeAmount1(hashMap2, ssrStrikeDataList.get(i).ssrCode, ssrsStrikeAmount, R.string.vivlounge);

                    } else if (ssrStrikeDataList.get(i).ssrCode.contains("VIVC")) {
                        gettingTheSsrsStrikeAmount1(hashMap2, ssrStrikeDataList.get(i).ssrCode, ssrsStrikeAmount, R.string.vivlounge);

                    } else if (ssrStrikeDataList.get(i).ssrCode.contains("PRRT")) {
                        gettingTheSsrsStrikeAmount1(hashMap2, ssrStrikeDataList.get(i).ssrCode, ssrsStrikeAmount, R.string.priority_service);

                    } else if (ssrStrikeDataList.get(i).ssrCode.contains("EXST")) {
                        gettingTheSsrsStrikeAmount1(hashMap2, ssrStrikeDataList.get(i).ssrCode, ssrsStrikeAmount, R.string.priority_service);

                    } else if (ssrStrikeDataList.get(i).ssrCode.contains("CO2")) {
                        gettingTheSsrsStrikeAmount1(hashMap2, ssrStrikeDataList.get(i).ssrCode, ssrsStrikeAmount, R.string.carbon_foot_print);

                    } else if (Utils.isSsrBaggageOrNot(ssrStrikeDataList.get(i).ssrCode)) {
                        gettingTheSsrsStrikeAmount1(hashMap2, ssrStrikeDataList.get(i).ssrCode, ssrsStrikeAmount, R.string.baggage);

                    } else if (ssrStrikeDataList.get(i).ssrCode.equalsIgnoreCase("CB07")) {
                        gettingTheSsrsStrikeAmount1(hashMap2, ssrStrikeDataList.get(i).ssrCode, ssrsStrikeAmount, R.string.extra_handBaggage_text);

                    } else if (ssrStrikeDataList.get(i).ssrCode.equalsIgnoreCase("XBPT")) {
                        gettingTheSsrsStrikeAmount1(hashMap2, ssrStrikeDataList.get(i).ssrCode, ssrsStrikeAmount, R.string.crossAirLineBaggage);

                    } else if (ssrStrikeDataList.get(i).ssrCode.contains("PCRT")||ssrStrikeDataList.get(i).ssrCode.contains("PCRK")||ssrStrikeDataList.get(i).ssrCode.contains("PCFK")) {

                        // A discount is only recorded for codes listed in
                        // Utils.saversClubSsrsDiscountList. With a null or empty list, or no
                        // match, no entry is made for this label.
                        if (Utils.saversClubSsrsDiscountList != null && !Utils.saversClubSsrsDiscountList.isEmpty()) {
                            for (int j = 0; j < Utils.saversClubSsrsDiscountList.size(); j++) {
                                for (int k = 0; k < Utils.saversClubSsrsDiscountList.get(j).ssrCode.size(); k++) {
                                    if (Utils.saversClubSsrsDiscountList.get(j).ssrCode.get(k).equalsIgnoreCase(ssrStrikeDataList.get(i).ssrCode)) {
                                        float pcrtAmount = 0.0f;
                                        // Starts from the sum already stored for this label, or 0
                                        // when there is none yet.
                                        if (hashMap2.get(getString(R.string.pcr_test) + " (" + getString(R.string.pcrt_jarallah) + ")") == null) {
                                            pcrtAmount = 0.0f;
                                        } else {
                                            pcrtAmount = hashMap2.get(getString(R.string.pcr_test) + " (" + getString(R.string.pcrt_jarallah) + ")");
                                        }
                                        if (Utils.saversClubSsrsDiscountList.get(j).discountPercentage != null && !Utils.saversClubSsrsDiscountList.get(j).discountPercentage.isEmpty()) {


                                            // A zero or negative amount still puts the label into
                                            // the map, but leaves its sum unchanged.
                                            if (ssrsStrikeAmount > 0) {
                                                // amount saved: the price before the discount minus the price paid
                                                float discountPricu = ssrsStrikeAmount / (100 - Float.valueOf(Utils.saversClubSsrsDiscountList.get(j).discountPercentage)) * 100 - ssrsStrikeAmount;
                                                pcrtAmount = pcrtAmount + discountPricu;
                                                hashMap2.put(getString(R.string.pcr_test) + " (" + getString(R.string.pcrt_jarallah) + ")", pcrtAmount);
                                            } else {
                                                hashMap2.put(getString(R.string.pcr_test) + " (" + getString(R.string.pcrt_jarallah) + ")", pcrtAmount);

                                            }
                                        } else {
                                            hashMap2.put(getString(R.string.pcr_test) + " (" + getString(R.string.pcrt_jarallah) + ")", pcrtAmount);
                                        }
                                    }
                                }
                            }
                        }
                    } else if (ssrStrikeDataList.get(i).ssrCode.contains("PCRI")) {

                        if (Utils.saversClubSsrsDiscountList != null && !Utils.saversClubSsrsDiscountList.isEmpty()) {
                            for (int j = 0; j < Utils.saversClubSsrsDiscountList.size(); j++) {
                                for (int k = 0; k < Utils.saversClubSsrsDiscountList.get(j).ssrCode.size(); k++) {
                                    if (Utils.saversClubSsrsDiscountList.get(j).ssrCode.get(k).equalsIgnoreCase(ssrStrikeDataList.get(i).ssrCode)) {
                                        float pcrtAmount = 0.0f;
                                        if (hashMap2.get(getString(R.string.pcr_test) + " (" +getString(R.string.pcri_negative_lab) + ")") == null) {
                                            pcrtAmount = 0.0f;
                                        } else {
                                            pcrtAmount = hashMap2.get(getString(R.string.pcr_test) + " (" +getString(R.string.pcri_negative_lab) + ")");
                                        }
                                        if (Utils.saversClubSsrsDiscountList.get(j).discountPercentage != null && !Utils.saversClubSsrsDiscountList.get(j).discountPercentage.isEmpty()) {


                                            if (ssrsStrikeAmount > 0) {
                                                // Same formula as the PCRT branch. For example, 80
                                                // paid at a 20 percent discount gives 80 / 80 * 100
                                                // - 80 = 20 saved. A 100 percent discount divides by
                                                // zero and gives Infinity.
                                                float discountPricu = ssrsStrikeAmount / (100 - Float.valueOf(Utils.saversClubSsrsDiscountList.get(j).discountPercentage)) * 100 - ssrsStrikeAmount;
                                                pcrtAmount = pcrtAmount + discountPricu;
                                                hashMap2.put(getString(R.string.pcr_test) + " (" +getString(R.string.pcri_negative_lab)+ ")", pcrtAmount);


                                            } else {
                                                hashMap2.put(getString(R.string.pcr_test) + " (" + getString(R.string.pcri_negative_lab)+ ")", pcrtAmount);
                                            }
                                        } else {
                                            hashMap2.put(getString(R.string.pcr_test) + " (" + getString(R.string.pcri_negative_lab) + ")", pcrtAmount);
                                        }
                                    }
                                }
                            }
                        }
                        } else if (ssrStrikeDataList.get(i).ssrCode.contains("PCRH")) {

                            if (Utils.saversClubSsrsDiscountList != null && !Utils.saversClubSsrsDiscountList.isEmpty()) {
                                for (int j = 0; j < Utils.saversClubSsrsDiscountList.size(); j++) {
                                    for (int k = 0; k < Utils.saversClubSsrsDiscountList.get(j).ssrCode.size(); k++) {
                                        if (Utils.saversClubSsrsDiscountList.get(j).ssrCode.get(k).equalsIgnoreCase(ssrStrikeDataList.get(i).ssrCode)) {
                                            float pcrtAmount = 0.0f;
                                            if (hashMap2.get(getString(R.string.pcr_test) + " (" +getString(R.string.kuwait_hospital_lab)+ ")") == null) {
                                                pcrtAmount = 0.0f;
                                            } else {
                                                pcrtAmount = hashMap2.get(getString(R.string.pcr_test) + " (" +getString(R.string.kuwait_hospital_lab)+ ")");
                                            }
                                            if (Utils.saversClubSsrsDiscountList.get(j).discountPercentage != null && !Utils.saversClubSsrsDiscountList.get(j).discountPercentage.isEmpty()) {


                                                if (ssrsStrikeAmount > 0) {
                                                    float discountPricu = ssrsStrikeAmount / (100 - Float.valueOf(Utils.saversClubSsrsDiscountList.get(j).discountPercentage)) * 100 - ssrsStrikeAmount;
                                                    pcrtAmount = pcrtAmount + discountPricu;
                                                    hashMap2.put(getString(R.string.pcr_test) + " (" +getString(R.string.kuwait_hospital_lab)+ ")", pcrtAmount);
                                                } else {
                                                    hashMap2.put(getString(R.string.pcr_test) + " (" + getString(R.string.kuwait_hospital_lab)+ ")", pcrtAmount);

                                                }
                                            } else {
                                                hashMap2.put(getString(R.string.pcr_test) + " (" + getString(R.string.kuwait_hospital_lab) + ")", pcrtAmount);
                                            }
                                        }
                                    }
                                }
                            }
                            } else if (ssrStrikeDataList.get(i).ssrCode.contains("PFL")) {
                                gettingTheSsrsStrikeAmount1(hashMap2, ssrStrikeDataList.get(i).ssrCode, ssrsStrikeAmount, R.string.pfly);


                         } else if (!Utils.getDutyFreeNameEng(BookingConfirmationActivity.this, ssrStrikeDataList.get(i).ssrCode).isEmpty()) {
                        gettingTheSsrsStrikeAmount1(hashMap2, ssrStrikeDataList.get(i).ssrCode, ssrsStrikeAmount, R.string.Duty_free);

                    } else if (ssrStrikeDataList.get(i).ssrCode.contains("PCAR")) {
                        gettingTheSsrsStrikeAmount1(hashMap2, ssrStrikeDataList.get(i).ssrCode, ssrsStrikeAmount, R.string.pfly);

                    } else if (ssrStrikeDataList.get(i).ssrCode.contains("PFLY")) {
                        gettingTheSsrsStrikeAmount1(hashMap2, ssrStrikeDataList.get(i).ssrCode, ssrsStrikeAmount, R.string.pfly);

                    } else if (ssrStrikeDataList.get(i).ssrCode.contains("PFCI")) {
                        gettingTheSsrsStrikeAmount1(hashMap2, ssrStrikeDataList.get(i).ssrCode, ssrsStrikeAmount, R.string.pfly);
                    } else if (ssrStrikeDataList.get(i).ssrCode.contains("MINS")) {
                        gettingTheSsrsStrikeAmount1(hashMap2, ssrStrikeDataList.get(i).ssrCode, ssrsStrikeAmount, R.string.insurance);

                    } else if (ssrStrikeDataList.get(i).ssrCode.contains("CO2")) {
                        gettingTheSsrsStrikeAmount1(hashMap2, ssrStrikeDataList.get(i).ssrCode, ssrsStrikeAmount, R.string.carbon_foot_print);

                    }



                }

                // hashMap drives which rows appear. hashMap2 only decides whether a row also shows
                // a struck-through pre-discount price.
                Set<Map.Entry<String, Float>> entrySet1 = hashMap.entrySet();
                Set<Map.Entry<String, Float>> entrySet2 = hashMap2.entrySet();

                Iterator iterator = entrySet1.iterator();


                // One inflated fare_item_layout row is added for each paid category. HashMap gives
                // no fixed row order.
                while (iterator.hasNext()) {
                    Map.Entry<String, Float> entry1 = (Map.Entry) iterator.next();
                    View view1 = ((LayoutInflater) this
                            .getSystemService(LAYOUT_INFLATER_SERVICE)).
                            inflate(R.layout.fare_item_layout, null);
                    TextView fareType = (TextView) view1.findViewById(R.id.fare_type);
                    TextView fareValue = (TextView) view1.findViewById(R.id.fare_amount);
                    LinearLayout linearLayout = (LinearLayout) view1.findViewById(R.id.savers_club_discount_layout);
                    TextView fareAmount = (TextView) view1.findViewById(R.id.saver_club_strike_amount);
                    ImageView saversClubImage = (ImageView) view1.findViewById(R.id.saversClubImage);
                    ImageView only_saversClubImage_view = (ImageView) view1.findViewById(R.id.only_saversClubImage_view);
                    fareType.setTypeface(AppController.mediumFont);
                    fareValue.setTypeface(AppController.mediumFont);

                    // Scans for the discount entry with the same label. Entries with other labels
                    // hide the discount layout along the way, and the scan stops at the first
                    // match.
                    try {
                        Iterator iterator2 = entrySet2.iterator();
                        while (iterator2.hasNext()) {
                            Map.Entry<String, Float> entry2 = (Map.Entry) iterator2.next();
                            if (entry2.getKey().equals(entry1.getKey())) {
                                String value1 = entry2.getValue().toString();
                                // A non-zero saving shows the original price, which is paid plus
                                // saved, struck through. For example, 80 paid plus 20 saved shows
                                // 100. The saving is also added to the running total used for the
                                // overall struck-through figure.
                                if (value1 != null && !value1.equalsIgnoreCase("0.0")) {
                                    linearLayout.setVisibility(View.VISIBLE);


                                    String value = entry1.getValue().toString();
                                    String value2 = entry2.getValue().toString();
                                    double totalFareOriginalAmountDouble = Double.parseDouble(value);
                                    double ssrAmountDouble = Double.parseDouble(value2);
                                    finalSsrsStrikeAmount = finalSsrsStrikeAmount + ssrAmountDouble;
                                    fareAmount.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                                    double fareAmountDouble = totalFareOriginalAmountDouble + ssrAmountDouble;
                                    fareAmount.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(fareAmountDouble)));

                                    break;
                                } else if (value1.equalsIgnoreCase("0.0")) {
                                    linearLayout.setVisibility(View.GONE);
                                    only_saversClubImage_view.setVisibility(View.VISIBLE);
                                    break;
                                } else {
                                    linearLayout.setVisibility(View.GONE);
                                    break;
                                }
                            } else {
                                linearLayout.setVisibility(View.GONE);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The label and paid amount are set whatever the discount match found. A
                    // failure inside the inner try still leaves the row added.
                    fareType.setText("" + entry1.getKey());
                    fareValue.setText(Utils.currency + " " + Utils.showPrice(entry1.getValue().toString()));
                    travelTypes.addView(view1);
                }


                // The struck-through grand total is only shown when the token role code is WWWC.
                // For any other role it is hidden.
                if (Utils.tokenRoleCode != null && Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
                    totalSaversClubImage.setVisibility(View.VISIBLE);
                    total_strikeAmount.setVisibility(View.VISIBLE);
                    total_strikeAmount.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    // The total is built from the booking total plus the journey total discount.
                    // Any per-category savings found above are added on top.
                    double totalAmount = Double.parseDouble(String.valueOf(bookingData.data.booking.breakdown.totalAmount));


                    if (finalSsrsStrikeAmount > 0 && finalSsrsStrikeAmount > 0) {
                        totalAmount = totalAmount + finalSsrsStrikeAmount + Double.parseDouble(String.valueOf(bookingData.data.booking.breakdown.journeyTotals.totalDiscount));

                        total_strikeAmount.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(totalAmount)));
                    } else {

                        totalAmount = totalAmount + Double.parseDouble(String.valueOf(bookingData.data.booking.breakdown.journeyTotals.totalDiscount));
                        total_strikeAmount.setText(Utils.currency + " " + Utils.showPrice(String.valueOf(totalAmount)));

                    }
                } else {
                    totalSaversClubImage.setVisibility(View.GONE);
                    total_strikeAmount.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Renders the view into a new bitmap of the given size. The view's background is drawn first,
     * or white when it has none. A width or height of 0 makes Bitmap.createBitmap throw.
     */
    private Bitmap getBitmapFromView(View view, int totalHeight, int totalWidth) {
        Bitmap returnedBitmap = Bitmap.createBitmap(totalWidth,
                totalHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnedBitmap);
        Drawable bgDrawable = view.getBackground();
        if (bgDrawable != null)
            bgDrawable.draw(canvas);
        else
            canvas.drawColor(Color.WHITE);
        // Lays the view out from its LayoutParams width and height before drawing. If those are
        // MATCH_PARENT or WRAP_CONTENT they are negative constants, not pixel sizes.
        view.layout(0, 0, view.getLayoutParams().width, view.getLayoutParams().height);

        view.draw(canvas);
        return returnedBitmap;
    }


    /**
     * Returns "ar" or "en". The app locale wins over the device locale. When both are null it
     * returns an empty string.
     */
    private String getLang() {
        String lang = "";
        if (Utils.languagelocale != null) {
            if (Utils.languagelocale.equals("ar")) {
                lang = "ar";
            } else {
                lang = "en";
            }
        } else if (Utils.languagelocale == null && Utils.devicelocale != null) {
            if (Utils.devicelocale.equals("ar")) {
                lang = "ar";
            } else {
                lang = "en";
            }
        }
        return lang;
    }

    /**
     * Shares a snapshot of the l1 layout through WhatsApp only, with a text caption. If WhatsApp
     * is not installed, a toast is shown instead of starting the intent.
     */
    private void sendShareToWhatsAppIntent() {
        Intent whatsappIntent = new Intent(Intent.ACTION_SEND);
        LinearLayout l1 = (LinearLayout) findViewById(R.id.l1);
        // Uses the view's current measured size, so this must run after l1 has been laid out on
        // screen.
        Bitmap bitmap = getBitmapFromView(l1, l1.getHeight(), l1.getWidth());
        if (bitmap != null) {
            // Saves the image into the shared MediaStore gallery so another app can read it
            // through a content Uri. insertImage can return null, and Uri.parse(null) would throw.
            String bitmapPath = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "", "");
            Uri bitmapUri = Uri.parse(bitmapPath);

            whatsappIntent.putExtra(Intent.EXTRA_STREAM, bitmapUri);
            // A wildcard type is used because the intent carries both an image stream and text.
            whatsappIntent.setType("*/*");
        } else {
            whatsappIntent.setType("text/plain");
        }
        String shareBody = "Boarding pass";
        whatsappIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        whatsappIntent.setPackage("com.whatsapp");
        if (whatsappIntent.resolveActivity(getPackageManager()) != null) {
            startActivity(whatsappIntent);
        } else {
            Toast.makeText(BookingConfirmationActivity.this, getString(R.string.whatsapp_notthere), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Rebuilds the passenger picker, with one row per passenger. The divider is shown only on the
     * row whose name equals the currently shown name, after trimming.
     */
    private void setSelectedPassenger(List<Booking.Passenger> passengers) {
        layout.removeAllViews();
        for (int i = 0; i < passengers.size(); i++) {
            View view1 = ((LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE)).
                    inflate(R.layout.spinner_item, null);
            TextView textView = view1.findViewById(R.id.text1);
            View divider = view1.findViewById(R.id.lineview);
            textView.setText(passengers.get(i).value.name.toString());
            if (selected_passname.getText().toString().trim().equals(passengers.get(i).value.name.toString())) {
                divider.setVisibility(View.VISIBLE);
            } else {
                divider.setVisibility(View.GONE);

            }
            // The index is copied to a final local so the click lambda can capture it.
            final int pos = i;
            // Tapping a row selects that passenger's key, shows their name, and closes the picker.
            textView.setOnClickListener(v -> {
                passengerKey = passengers.get(pos).key;
                selected_passname.setText(passengers.get(pos).value.name.toString());
                layout.setVisibility(View.GONE);
            });
            layout.addView(view1);
        }
    }
}
