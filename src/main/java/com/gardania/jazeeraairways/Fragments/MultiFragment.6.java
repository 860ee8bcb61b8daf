package com.gardania.jazeeraairways.Fragments;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.gardania.jazeeraairways.Activities.DateSelectActivty;
import com.gardania.jazeeraairways.Adapters.PromoCodeDataListAdapter;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MultiFragment extends BaseFragment implements View.OnTouchListener, ReturnFragment.OnFragmentInteractionListener, PromoCodeDataListAdapter.onPromoCodeClickListener3
{
    private TextView fromStationCode;
    private TextView toStationCode;
    private TextView fromStationCode2;
    private TextView toStationCode2;
    private TextView selectedDepDay1;
    private TextView selectedDepDay2;
    private String depDate1;
    private String depDate2;
    private EditText editfrm;
    private EditText edit_to;
    private EditText editfrm2;
    private EditText edit_to2;
    private EditText edit_departure;
    private EditText edit_departure2;
    private ImageView flightInactive;
    private ImageView flightInactive2;
    private String ctnme;
    private String ctnmeto;
    private String ctnme1;
    private String ctnmeto1;
    private String stacode;
    private String stacodeto;
    private String stacode1;
    private String stacodeto1;
    private int duoSeat;
    /**
     * Passenger counts start at one adult and no other passengers.
     */
    private int adult = 1;
    private int child;
    private int infant;
    private int unaccompaniedminor;
    private EditText promoCodeEdtTxt;
    private EditText promoCodeEdtTxt_new;

    private String from;
    private String to;
    private String from2;
    private String to2;

    /**
     * These hold the raw picked dates in the "dd MMM yyyy" form used for comparison. The text
     * fields show the locale-converted version instead.
     */
    String edit_departure_str;
    String edit_departure2_str;
    private String countryName;
    private BottomSheetDialog dialog;
    private String promoCodeStr;

    /**
     * Dates can be chosen only once the matching leg has both stations. Each date field reports
     * which station is missing before opening the picker.
     */
    public boolean onTouch(View v, MotionEvent event)
    {
        // Acting only on ACTION_DOWN opens the picker once per touch instead of again on move or
        // up events.
        if (event.getAction() == MotionEvent.ACTION_DOWN)
        {
            if (v.getId() == R.id.edit_departure)
            {
                from = editfrm.getText().toString();
                to = edit_to.getText().toString();

                if (TextUtils.isEmpty(to) && TextUtils.isEmpty(from))
                {
                    Toast.makeText(getActivity(), getString(R.string.select_stations), Toast.LENGTH_LONG).show();
                }
                else
                {
                    if (TextUtils.isEmpty(from))
                    {
                        Toast.makeText(getActivity(), getString(R.string.select_departure), Toast.LENGTH_LONG).show();
                    }
                    else
                    {
                        if (TextUtils.isEmpty(to))
                        {
                            Toast.makeText(getActivity(), getString(R.string.select_arrival), Toast.LENGTH_LONG).show();
                        }
                        else
                        {
                            Intent ibnt = new Intent(getActivity(), DateSelectActivty.class);
                            ibnt.putExtra("origin", fromStationCode.getText().toString());
                            ibnt.putExtra("destination", toStationCode.getText().toString());
                            ibnt.putExtra("travelType", "multiway");
                            ibnt.putExtra("jouneyType", "oneway");
                            // Request code 3 routes the result to the first-leg date branch of
                            // onActivityResult.
                            startActivityForResult(ibnt, 3);
                            getActivity().overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
                        }
                    }

                }
            }
            else if (v.getId() == R.id.edit_departure2)
            {
                if (TextUtils.isEmpty(to2) && TextUtils.isEmpty(from2))
                {
                    Toast.makeText(getActivity(), getString(R.string.select_stations), Toast.LENGTH_LONG).show();
                }
                else
                {
                    if (TextUtils.isEmpty(from2))
                    {
                        Toast.makeText(getActivity(), getString(R.string.select_departure), Toast.LENGTH_LONG).show();
                    }
                    else
                    {
                        if (TextUtils.isEmpty(to2))
                        {
                            Toast.makeText(getActivity(), getString(R.string.select_arrival), Toast.LENGTH_LONG).show();
                        }
                        else
                        {
                            Intent ibnt2 = new Intent(getActivity(), DateSelectActivty.class);
                            ibnt2.putExtra("origin", fromStationCode2.getText().toString());
                            ibnt2.putExtra("destination", toStationCode2.getText().toString());
                            ibnt2.putExtra("travelType", "multiway");
                            ibnt2.putExtra("jouneyType", "oneway");             //journeyType
                            // This extra tells the date screen it is picking the second leg of a
                            // multi-city trip. The first leg sends no such flag.
                            ibnt2.putExtra("multisecond", true);
                            // Request code 4 routes the result to the second-leg date branch.
                            startActivityForResult(ibnt2, 4);
                            getActivity().overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
                        }
                    }

                }
            }
        }
        // Returning false leaves the touch unconsumed, so the field's default touch handling still
        // runs.
        return false;
    }

    /**
     * Broadcasts the current passenger counts under "passenger_change". The extra keys must match
     * what the receiver reads.
     */
    public void onFragmentInteraction3()
    {
        Intent iiii = new Intent("passenger_change");
        iiii.putExtra("adultval", adult);
        iiii.putExtra("childval", child);
        iiii.putExtra("infantval", infant);
        iiii.putExtra("duoseatval", duoSeat);
        iiii.putExtra("unaccompaniedminor", unaccompaniedminor);
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(iiii);
    }

    /**
     * Only the first five arguments are forwarded. The remaining parameters are accepted but not
     * put in the broadcast.
     */
    public void onFragmentInteraction2(String fromcity, String tocity, String fromcity2, String tocity2, String fromstcode, String tostcode, String fromstcode2, String tostcode2, String date, String date2)
    {

        Intent iii = new Intent("oneway");
        iii.putExtra("fromcity", fromcity);
        iii.putExtra("fromstcode", fromstcode);
        iii.putExtra("tocity", tocity);
        iii.putExtra("tostcode", tostcode);
        iii.putExtra("dpdate", fromcity2);
        iii.putExtra("ardate", tocity2);
        iii.putExtra("fragmentType", "OneWay");
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(iii);
    }

    /**
     * Broadcasts the selected special-fare position under "special_fare" for listeners in the same
     * process.
     */
    public void updateFarepos(int pos)
    {
        Intent specialfare = new Intent("special_fare");
        specialfare.putExtra("pos", pos);
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(specialfare);
    }

    /**
     * Broadcasts the promo code under "promo_code". A null or empty value is passed through as
     * given.
     */
    public void updatePromo(String promocode)
    {
        Intent promocoded = new Intent("promo_code");
        promocoded.putExtra("promo", promocode);
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(promocoded);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 3 && resultCode == Activity.RESULT_OK)
        {
            depDate1 = data.getStringExtra("depDate1");
            // After the first date is picked, highlighting moves to the second leg's origin field.
            edit_departure.getBackground().setColorFilter(getResources().getColor(R.color.colorGrey), PorterDuff.Mode.SRC_ATOP);
            editfrm2.getBackground().setColorFilter(getResources().getColor(R.color.yellow), PorterDuff.Mode.SRC_ATOP);
            String selectedDeparture = data.getStringExtra("selectedDepDate1");
            //checking for second departure value
            if (!edit_departure2_str.equalsIgnoreCase(""))

            {
                // Both stored strings must use this pattern: two-digit day, short month name,
                // four-digit year. A string in another form throws ParseException, and the
                // displayed date stays as it was.
                SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy");
                try
                {
                    Date date1 = sdf.parse(edit_departure2_str);
                    Date date2 = sdf.parse(depDate1);
                    // A positive compareTo means the second-leg date is later than the picked
                    // first-leg date, so the legs stay in travel order.
                    if (date1.compareTo(date2) > 0)
                    {
                        edit_departure.setText(Utils.changeDateLocale(depDate1));
                        edit_departure_str = depDate1;
                        selectedDepDay1.setText(selectedDeparture);
                    }
                    else
                    {
                        Toast.makeText(getActivity(), "First journey date cannot be greater than second journey date.", Toast.LENGTH_SHORT).show();

                    }
                }
                catch (ParseException e)
                {
                    // On a parse failure only the trace is printed. The broadcast and colour
                    // refresh below still run, with depDate1 already overwritten.
                    e.printStackTrace();
                }

            }
            else
            {
                edit_departure.setText(Utils.changeDateLocale(depDate1));
                edit_departure_str = depDate1;
                selectedDepDay1.setText(selectedDeparture);
            }
            // This broadcast runs even when the date was rejected or failed to parse. Receivers
            // therefore get the newly picked depDate1, not necessarily the date shown in
            // edit_departure.
            onFragmentInteraction2(editfrm.getText().toString(), edit_to.getText().toString(),
                    depDate1,
                    "",
                    fromStationCode.getText().toString(), toStationCode.getText().toString(), edit_departure.getText().toString(), "", "", "");
            showFlightsColorChange();
        }
        else
            if (requestCode == 4 && resultCode == Activity.RESULT_OK)
            {

                depDate2 = data.getStringExtra("depDate2");
                edit_departure2.getBackground().setColorFilter(getResources().getColor(R.color.colorGrey), PorterDuff.Mode.SRC_ATOP);
                String selectedDeparture = data.getStringExtra("selectedDepDate2");
                // Mirror of the first-leg rule: the second-leg date is kept only when it is
                // strictly after the first. Unlike the request 3 branch, no broadcast is sent
                // here.
                if (!edit_departure_str.equalsIgnoreCase(""))
                {
                    SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy");
                    try
                    {
                        Date date1 = sdf.parse(edit_departure_str);
                        Date date2 = sdf.parse(depDate2);
                        // A negative compareTo means the first leg departs before the picked
                        // second-leg date. Equal dates are refused.
                        if (date1.compareTo(date2) < 0)
                        {
                            edit_departure2.setText(Utils.changeDateLocale(depDate2));
                            edit_departure2_str = depDate2;
                            selectedDepDay2.setText(selectedDeparture);
                        }
                        else
                        {
                            Toast.makeText(getActivity(), "Second journey date cannot be less than first journey date.", Toast.LENGTH_SHORT).show();
                        }
                    }
                    catch (ParseException e)
                    {
                        e.printStackTrace();
                    }

                }
                else
                {
                    edit_departure2.setText(Utils.changeDateLocale(depDate2));
                    edit_departure2_str = depDate2;
                    selectedDepDay2.setText(selectedDeparture);
                }

                showFlightsColorChange();
            }

        if (requestCode == 5 && resultCode == Activity.RESULT_OK)
        {
            edit_to.getText().toString().length();
            ctnme = data.getStringExtra("cityname");
            stacode = data.getStringExtra("statecode");
            countryName = data.getStringExtra("countryName");
            fromStationCode.setVisibility(View.VISIBLE);
            fromStationCode.setText(stacode);
            // A "nocolumn" message means there is nothing to show. Any other value is displayed in
            // a dialog.
            if (!data.getStringExtra("dialogmessage").equals("nocolumn"))
            {
                dialog(data.getStringExtra("dialogmessage"));
            }
            // Choosing an origin switches the flight icon to its active image and enables the
            // destination field.
            flightInactive.setImageResource(com.gardania.jazeeraairways.R.mipmap.switch_active);
            editfrm.setText(ctnme);
            // Grey marks a completed field and yellow marks the next field the user should fill,
            // guiding selection in order.
            editfrm.getBackground().setColorFilter(getResources().getColor(R.color.colorGrey), PorterDuff.Mode.SRC_ATOP);
            edit_to.getBackground().setColorFilter(getResources().getColor(R.color.yellow), PorterDuff.Mode.SRC_ATOP);
            edit_to.setEnabled(true);
            showFlightsColorChange();
            try
            {
                promoCodeStr = promoCodeEdtTxt.getText().toString().trim();
                // The main promo field takes priority. The alternative field is read only when the
                // main one is blank, and an empty string stands for "no promo code".
                if (promoCodeStr == null || promoCodeStr.isEmpty())
                {
                    if (promoCodeEdtTxt_new != null && promoCodeEdtTxt_new.getText() != null && !promoCodeEdtTxt_new.getText().toString().isEmpty())
                    {
                        promoCodeStr = promoCodeEdtTxt_new.getText().toString().trim();
                    }
                    else
                    {
                        promoCodeStr = "";
                    }
                }
                // Filtering against the promo list is skipped for the WWWC role code. Any code
                // already entered is still validated and the special-fare conditions still run.
                if (!Utils.tokenRoleCode.equalsIgnoreCase("WWWC"))
                {
                    try
                    {
                        // Promo filtering is tried twice with the same route and dates: first with
                        // the flag set to true, then with false if the first pass yields nothing.
                        // Only a non-empty result from the first pass is handed to
                        // promoCodeListeners.
                        String messageFilterList = gettingFilterPromoCodeList(Utils.allPromoCodesList, promoCodeStr, fromStationCode.getText().toString(), toStationCode.getText().toString(), fromStationCode2.getText().toString(), toStationCode2.getText().toString(), edit_departure_str, edit_departure2_str, true);
                        if (messageFilterList == null || messageFilterList.isEmpty())
                        {
                            messageFilterList = gettingFilterPromoCodeList(Utils.allPromoCodesList, promoCodeStr, fromStationCode.getText().toString(), toStationCode.getText().toString(), fromStationCode2.getText().toString(), toStationCode2.getText().toString(), edit_departure_str, edit_departure2_str, false);
                            // When neither pass returns a message, the entered promo code is wiped
                            // from both input fields and from promoCodeStr. The validity check
                            // below is then skipped for it.
                            if (messageFilterList == null || messageFilterList.isEmpty())
                            {
                                if (promoCodeEdtTxt_new != null)
                                {
                                    promoCodeEdtTxt_new.setText("");
                                }
                                promoCodeEdtTxt.setText("");
                                promoCodeStr = "";
                            }
                        }
                        else
                        {
                            promoCodeListeners(messageFilterList);
                        }
                    }
                    catch (Exception ex)
                    {
                        ex.printStackTrace();
                    }
                }
                // Validation runs only for a non-empty code, so cleared or absent codes never
                // reach promoCodeCheckValid.
                if (promoCodeStr != null && promoCodeStr.length() > 0)
                {
                    promoCodeCheckValid();
                }
                // Special-fare promo conditions are re-evaluated after every station change,
                // whether or not a promo code is present.
                handleSpecialFaresPromocodeConditions();
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }
        }

        if (requestCode == 6 && resultCode == Activity.RESULT_OK)
        {
            ctnmeto = data.getStringExtra("citynameto");
            stacodeto = data.getStringExtra("statecodeto");
            edit_to.setText(ctnmeto);

            edit_to.getBackground().setColorFilter(getResources().getColor(R.color.colorGrey), PorterDuff.Mode.SRC_ATOP);
            edit_departure.getBackground().setColorFilter(getResources().getColor(R.color.yellow), PorterDuff.Mode.SRC_ATOP);
            if (!data.getStringExtra("dialogMessageTo").equals("nocolumn"))
            {
                dialog(data.getStringExtra("dialogMessageTo"));
            }
            toStationCode.setVisibility(View.VISIBLE);
            toStationCode.setText(stacodeto);
            toStationCode.setBackground(getResources().getDrawable(R.drawable.number_bg));
            // The first leg's route is re-broadcast with the chosen stations. The date slot
            // carries the day label shown in selectedDepDay1.
            onFragmentInteraction2(editfrm.getText().toString(), edit_to.getText().toString(), "", "", fromStationCode.getText().toString(), toStationCode.getText().toString(), selectedDepDay1.getText().toString(), "", "", "");
            showFlightsColorChange();
            // If the new first-leg destination matches the second-leg origin, that origin is
            // cleared and its code hidden, so the user must pick it again.
            if (toStationCode.getText().toString().equalsIgnoreCase(fromStationCode2.getText().toString()))
            {
                fromStationCode2.setVisibility(View.GONE);
                editfrm2.setText("");
            }
            try
            {
                promoCodeStr = promoCodeEdtTxt.getText().toString().trim();
                if (promoCodeStr == null || promoCodeStr.isEmpty())
                {
                    if (promoCodeEdtTxt_new != null && promoCodeEdtTxt_new.getText() != null && !promoCodeEdtTxt_new.getText().toString().isEmpty())
                    {
                        promoCodeStr = promoCodeEdtTxt_new.getText().toString().trim();
                    }
                    else
                    {
                        promoCodeStr = "";
                    }
                }
                if (!Utils.tokenRoleCode.equalsIgnoreCase("WWWC"))
                {
                    try
                    {
                        String messageFilterList = gettingFilterPromoCodeList(Utils.allPromoCodesList, promoCodeStr, fromStationCode.getText().toString(), toStationCode.getText().toString(), fromStationCode2.getText().toString(), toStationCode2.getText().toString(), edit_departure_str, edit_departure2_str, true);
                        if (messageFilterList == null || messageFilterList.isEmpty())
                        {
                            messageFilterList = gettingFilterPromoCodeList(Utils.allPromoCodesList, promoCodeStr, fromStationCode.getText().toString(), toStationCode.getText().toString(), fromStationCode2.getText().toString(), toStationCode2.getText().toString(), edit_departure_str, edit_departure2_str, false);
                            if (messageFilterList == null || messageFilterList.isEmpty())
                            {
                                if (promoCodeEdtTxt_new != null)
                                {
                                    promoCodeEdtTxt_new.setText("");
                                }
                                promoCodeEdtTxt.setText("");
                                promoCodeStr = "";
                            }
                        }
                        else
                        {
                            promoCodeListeners(messageFilterList);
                        }
                    }
                    catch (Exception ex)
                    {
                        ex.printStackTrace();
                    }
                }
                if (promoCodeStr != null && promoCodeStr.length() > 0)
                {
                    promoCodeCheckValid();
                }
                handleSpecialFaresPromocodeConditions();
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }
        }

        if (requestCode == 7 && resultCode == Activity.RESULT_OK)
        {
            ctnme1 = data.getStringExtra("cityname2");
            stacode1 = data.getStringExtra("statecode2");
            fromStationCode2.setVisibility(View.VISIBLE);
            fromStationCode2.setText(stacode1);
            flightInactive2.setImageResource(com.gardania.jazeeraairways.R.mipmap.switch_active);
            editfrm2.setText(ctnme1);
            edit_to2.setEnabled(true);
            if (!data.getStringExtra("dialogmessage2").equals("nocolumn"))
            {
                dialog(data.getStringExtra("dialogmessage2"));
            }
            // The same grey and yellow hand-off for the second leg: origin done, destination next.
            editfrm2.getBackground().setColorFilter(getResources().getColor(R.color.colorGrey), PorterDuff.Mode.SRC_ATOP);
            edit_to2.getBackground().setColorFilter(getResources().getColor(R.color.yellow), PorterDuff.Mode.SRC_ATOP);
            showFlightsColorChange();
            try
            {
                promoCodeStr = promoCodeEdtTxt.getText().toString().trim();
                if (promoCodeStr == null || promoCodeStr.isEmpty())
                {
                    if (promoCodeEdtTxt_new != null && promoCodeEdtTxt_new.getText() != null && !promoCodeEdtTxt_new.getText().toString().isEmpty())
                    {
                        promoCodeStr = promoCodeEdtTxt_new.getText().toString().trim();
                    }
                    else
                    {
                        promoCodeStr = "";
                    }
                }
                if (!Utils.tokenRoleCode.equalsIgnoreCase("WWWC"))
                {
                    try
                    {
                        String messageFilterList = gettingFilterPromoCodeList(Utils.allPromoCodesList, promoCodeStr, fromStationCode.getText().toString(), toStationCode.getText().toString(), fromStationCode2.getText().toString(), toStationCode2.getText().toString(), edit_departure_str, edit_departure2_str, true);
                        if (messageFilterList == null || messageFilterList.isEmpty())
                        {
                            messageFilterList = gettingFilterPromoCodeList(Utils.allPromoCodesList, promoCodeStr, fromStationCode.getText().toString(), toStationCode.getText().toString(), fromStationCode2.getText().toString(), toStationCode2.getText().toString(), edit_departure_str, edit_departure2_str, false);
                            if (messageFilterList == null || messageFilterList.isEmpty())
                            {
                                if (promoCodeEdtTxt_new != null)
                                {
                                    promoCodeEdtTxt_new.setText("");
                                }
                                promoCodeEdtTxt.setText("");
                                promoCodeStr = "";
                            }
                        }
                        else
                        {
                            promoCodeListeners(messageFilterList);
                        }
                    }
                    catch (Exception ex)
                    {
                        ex.printStackTrace();
                    }
                }
                if (promoCodeStr != null && promoCodeStr.length() > 0)
                {
                    promoCodeCheckValid();
                }
                handleSpecialFaresPromocodeConditions();
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }
        }
        if (requestCode == 8 && resultCode == Activity.RESULT_OK)
        {
            ctnmeto1 = data.getStringExtra("citynameto2");
            stacodeto1 = data.getStringExtra("statecodeto2");
            toStationCode2.setVisibility(View.VISIBLE);
            toStationCode2.setText(stacodeto1);
            edit_to2.setText(ctnmeto1);
            // Only this branch tolerates a missing dialog extra. The others compare the extra
            // directly.
            if (data.getStringExtra("dialogMessageTo2") != null && !data.getStringExtra("dialogMessageTo2").equals("nocolumn"))
            {
                dialog(data.getStringExtra("dialogMessageTo2"));
            }
            // Once the second-leg destination is chosen, the second-leg date becomes the
            // highlighted next step.
            edit_to2.getBackground().setColorFilter(getResources().getColor(R.color.colorGrey), PorterDuff.Mode.SRC_ATOP);
            edit_departure2.getBackground().setColorFilter(getResources().getColor(R.color.yellow), PorterDuff.Mode.SRC_ATOP);
            showFlightsColorChange();
            try
            {
                promoCodeStr = promoCodeEdtTxt.getText().toString().trim();
                if (promoCodeStr == null || promoCodeStr.isEmpty())
                {
                    if (promoCodeEdtTxt_new != null && promoCodeEdtTxt_new.getText() != null && !promoCodeEdtTxt_new.getText().toString().isEmpty())
                    {
                        promoCodeStr = promoCodeEdtTxt_new.getText().toString().trim();
                    }
                    else
                    {
                        promoCodeStr = "";
                    }
                }
                if (!Utils.tokenRoleCode.equalsIgnoreCase("WWWC"))
                {
                    try
                    {
                        String messageFilterList = gettingFilterPromoCodeList(Utils.allPromoCodesList, promoCodeStr, fromStationCode.getText().toString(), toStationCode.getText().toString(), fromStationCode2.getText().toString(), toStationCode2.getText().toString(), edit_departure_str, edit_departure2_str, true);
                        if (messageFilterList == null || messageFilterList.isEmpty())
                        {
                            messageFilterList = gettingFilterPromoCodeList(Utils.allPromoCodesList, promoCodeStr, fromStationCode.getText().toString(), toStationCode.getText().toString(), fromStationCode2.getText().toString(), toStationCode2.getText().toString(), edit_departure_str, edit_departure2_str, false);
                            if (messageFilterList == null || messageFilterList.isEmpty())
                            {
                                if (promoCodeEdtTxt_new != null)
                                {
                                    promoCodeEdtTxt_new.setText("");
                                }
                                promoCodeEdtTxt.setText("");
                                promoCodeStr = "";
                            }
                        }
                        else
                        {
                            promoCodeListeners(messageFilterList);
                        }
                    }
                    catch (Exception ex)
                    {
                        ex.printStackTrace();
                    }
                }
                if (promoCodeStr != null && promoCodeStr.length() > 0)
                {
                    promoCodeCheckValid();
                }
                handleSpecialFaresPromocodeConditions();
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }
        }

    }


}
