package com.gardania.jazeeraairways.Fragments;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.moengage.core.Properties;
import com.moengage.core.analytics.MoEAnalyticsHelper;
import com.gardania.jazeeraairways.Activities.SingeltonClass;
import com.gardania.jazeeraairways.Activities.SliderMenuActivity;
import com.gardania.jazeeraairways.Adapters.PromoCodeDataListAdapter;
import com.gardania.jazeeraairways.Models.passpromocodes.DatumPromo;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.CONSTATNTS;
import com.gardania.jazeeraairways.Utils.GtmManager;
import com.gardania.jazeeraairways.Utils.MyDatabaseHelper;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.APIClientListener;
import com.gardania.jazeeraairways.network.APIRequestResponse;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONObject;

public class OnewayFragment extends BaseFragment implements View.OnTouchListener, ReturnFragment.OnFragmentInteractionListener, PromoCodeDataListAdapter.onClickOfLayoutListener {
    private TextView adultnum, unaccompained_minor_num, childnum, infantnum, duoNum;
    private String depar, stacode, stacodeto;
    private BottomSheetDialog dialog;
    private TextView adultCountTxtVw, childCountTxtVw, infantCountTxtVw, unAccompaniedMinorCountTxtVw, duoCountTxtVw,adultTxtVw,childTxtVw,infantTxtVw,unAccompaniedMinorTxtVw,duoTxtVw;
    private ImageView checkIcon;
    private EditText promoCodeEdtTxt;
    private LinearLayout totalpersonsLayout;
    private ProgressBar progressBar;
    private APIClientListener apiListener;
    private MyDatabaseHelper databaseHelper;
    private TextView adultCountTxtVwO, childCountTxtVwO, infantCountTxtVwO, unAccompaniedMinorCountTxtVwO, duoCountTxtVwO,adultTxtVwO,childTxtVwO,infantTxtVwO,unAccompaniedMinorTxtVwO,duoTxtVwO;
    private LinearLayout not_applicable_promocode_layout;

    private TextView travellerSelText;
    private TextView traveller_count;
    private ImageView unCheckIcon;

    private static boolean loginstatus;
    private int adultsSelectd,child,infant,childSelected,infantSelected;


    private int duoSeat;
    private int duoSeatSelected;
    private int tempDuoSeat;
    private int tempchild;
    private int tempinfant;
    private int unaccompaniedminor;
    private int unaccompaniedminorSelected;
    private int tempunaccompaniedminor;
    private String promoCodeStr;
    private String dohopName;
    private LinearLayout return_promo_ll;
    AppCompatSpinner return_promo_sp;
    List<DatumPromo> passPromoCodeList;
    private int adult=1,tempadult=1;
    String promoCodeStr1;


private void setPassengers()
{
    try {
        travellerSelText.setVisibility(View.GONE);
        traveller_count.setVisibility(View.GONE);
        // The temp counts hold what the passenger dialog chose; copying them here commits that
        // choice, and the *Selected copies below are what the analytics and search events send.
        adult = tempadult;
        duoSeat = tempDuoSeat;
        child = tempchild;
        infant = tempinfant;
        unaccompaniedminor = tempunaccompaniedminor;

        //toassignpersons
        adultsSelectd = adult;
        duoSeatSelected = duoSeat;
        childSelected = child;
        infantSelected = infant;
        unaccompaniedminorSelected = unaccompaniedminor;


        adultnum.setText(adult + " ");
        adultCountTxtVw.setText(" " + adult + " ");
        adultCountTxtVwO.setText(" " + adult + " ");
        try {
            // With zero adults only the plain count is shown and the summary labels are hidden;
            // one adult gets the singular label and more than one the plural.
            if(adult==0) {
                adultnum.setVisibility(View.VISIBLE);
                adultCountTxtVw.setVisibility(View.GONE);
                adultCountTxtVwO.setVisibility(View.GONE);
                adultTxtVw.setVisibility(View.GONE);
                adultTxtVwO.setVisibility(View.GONE);
            }else if (adult > 1) {
                adultTxtVw.setText(getString(R.string.dialog_adults));
                adultTxtVwO.setText(getString(R.string.dialog_adults));

            } else {
                adultTxtVw.setText(getString(R.string.dialog_adult));
                adultTxtVwO.setText(getString(R.string.dialog_adult));

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        duoNum.setText(duoSeat + " ");
        // The comma prefix separates this type from the one before it in the summary line; the
        // adult and unaccompanied minor counts carry no comma.
        duoCountTxtVw.setText(getString(R.string.comma) + " " + duoSeat + " ");
        duoCountTxtVwO.setText(getString(R.string.comma) + " " + duoSeat + " ");
        // Each passenger type follows the same rule: zero hides its summary count and label, one
        // uses the singular label, more uses the plural. Negative counts match no branch and leave
        // the views as they were.
        if (duoSeat > 1) {

            duoCountTxtVwO.setVisibility(View.VISIBLE);
            duoCountTxtVw.setVisibility(View.VISIBLE);
            duoTxtVw.setVisibility(View.VISIBLE);
            duoTxtVwO.setVisibility(View.VISIBLE);
            duoTxtVw.setText(getString(R.string.dialog_duo_seats));
            duoTxtVwO.setText(getString(R.string.dialog_duo_seats));

        } else if (duoSeat == 1) {

            duoCountTxtVwO.setVisibility(View.VISIBLE);
            duoCountTxtVw.setVisibility(View.VISIBLE);
            duoTxtVw.setVisibility(View.VISIBLE);
            duoTxtVwO.setVisibility(View.VISIBLE);
            duoTxtVw.setText(getString(R.string.dialog_duo_seat));
            duoTxtVwO.setText(getString(R.string.dialog_duo_seat));

        }else if(duoSeat==0){

            duoCountTxtVwO.setVisibility(View.GONE);
            duoCountTxtVw.setVisibility(View.GONE);
            duoTxtVw.setVisibility(View.GONE);
            duoTxtVwO.setVisibility(View.GONE);

        }
        childnum.setText(child + " ");
        childCountTxtVw.setText(getString(R.string.comma) + " " + child + " ");
        childCountTxtVwO.setText(getString(R.string.comma) + " " + child + " ");
        if (child > 1) {

            childCountTxtVwO.setVisibility(View.VISIBLE);
            childCountTxtVw.setVisibility(View.VISIBLE);
            childTxtVw.setVisibility(View.VISIBLE);
            childTxtVwO.setVisibility(View.VISIBLE);
            childTxtVw.setText(getString(R.string.dialog_children));
            childTxtVwO.setText(getString(R.string.dialog_children));

        } else if (child == 1) {

            childCountTxtVwO.setVisibility(View.VISIBLE);
            childCountTxtVw.setVisibility(View.VISIBLE);
            childTxtVw.setVisibility(View.VISIBLE);
            childTxtVwO.setVisibility(View.VISIBLE);
            childTxtVw.setText(getString(R.string.dialog_child));
            childTxtVwO.setText(getString(R.string.dialog_child));

        } else if (child == 0) {

            childCountTxtVwO.setVisibility(View.GONE);
            childCountTxtVw.setVisibility(View.GONE);
            childTxtVw.setVisibility(View.GONE);
            childTxtVwO.setVisibility(View.GONE);

        }
        infantnum.setText(infant + " ");
        infantCountTxtVw.setText(getString(R.string.comma) + " " + infant + " ");
        infantCountTxtVwO.setText(getString(R.string.comma) + " " + infant + " ");
        if (infant > 1) {

            infantCountTxtVw.setVisibility(View.VISIBLE);
            infantCountTxtVwO.setVisibility(View.VISIBLE);
            infantTxtVw.setVisibility(View.VISIBLE);
            infantTxtVwO.setVisibility(View.VISIBLE);
            infantTxtVw.setText(getString(R.string.dialog_infants));
            infantTxtVwO.setText(getString(R.string.dialog_infants));

        } else if (infant == 1) {
            infantCountTxtVw.setVisibility(View.VISIBLE);
            infantCountTxtVwO.setVisibility(View.VISIBLE);
            infantTxtVw.setVisibility(View.VISIBLE);
            infantTxtVwO.setVisibility(View.VISIBLE);
            infantTxtVw.setText(getString(R.string.dialog_infant));
            infantTxtVwO.setText(getString(R.string.dialog_infant));

        } else if (infant == 0) {
            infantCountTxtVw.setVisibility(View.GONE);
            infantCountTxtVwO.setVisibility(View.GONE);
            infantTxtVw.setVisibility(View.GONE);
            infantTxtVwO.setVisibility(View.GONE);
        }
        unaccompained_minor_num.setText(unaccompaniedminor + " ");

        unAccompaniedMinorCountTxtVw.setText(" " + unaccompaniedminor + " ");
        unAccompaniedMinorCountTxtVwO.setText(" " + unaccompaniedminor + " ");
        // Unaccompanied minors use a single label for any positive count, with no plural form.
        if (unaccompaniedminor > 0) {
            unAccompaniedMinorCountTxtVw.setVisibility(View.VISIBLE);
            unAccompaniedMinorCountTxtVwO.setVisibility(View.VISIBLE);
            unAccompaniedMinorTxtVw.setVisibility(View.VISIBLE);
            unAccompaniedMinorTxtVwO.setVisibility(View.VISIBLE);
            unAccompaniedMinorTxtVw.setText(getString(R.string.unaccompained_minor));
            unAccompaniedMinorTxtVwO.setText(getString(R.string.unaccompained_minor));

        } else if (unaccompaniedminor == 0) {
            unAccompaniedMinorCountTxtVw.setVisibility(View.GONE);
            unAccompaniedMinorCountTxtVwO.setVisibility(View.GONE);
            unAccompaniedMinorTxtVw.setVisibility(View.GONE);
            unAccompaniedMinorTxtVwO.setVisibility(View.GONE);
        }


        totalpersonsLayout.setVisibility(View.VISIBLE);

        // Any duo seat in the confirmed selection locks the promo code field; with none it is
        // unlocked again, so this must run after the selected counts are copied.
        if(duoSeatSelected > 0){
            promoCodeEdtTxt.setFocusableInTouchMode(false);
            promoCodeEdtTxt.setFocusable(false);
            promoCodeEdtTxt.setEnabled(false);
        }
        else {
            promoCodeEdtTxt.setFocusableInTouchMode(true);
            promoCodeEdtTxt.setFocusable(true);
            promoCodeEdtTxt.setEnabled(true);
        }
    }catch (Exception e){e.printStackTrace();}

}
    private void dialog(String msg)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        builder.setMessage(msg);

        // The OK button only closes the dialog; it takes no other action.
        builder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

            }
        });

        AlertDialog alert11 = builder.create();
        alert11.show();

    }

    @Override
    public void onclickOfLayoutListener(String posString) {
        promoCodeListeners(posString);
    }

    private void setupPromoSpiner(View view) {
        try {

            passPromoCodeList = SingeltonClass.Instance().getSpecialFaresPromoCodeList();
            // When the special-fare list is null nothing is set up, so the spinner keeps no
            // adapter and no listener.
            if(SingeltonClass.Instance().getSpecialFaresPromoCodeList() != null) {
                ArrayList<String> list = new ArrayList<>();
                list.add(getResources().getString(R.string.nonetext));

                for (DatumPromo data : SingeltonClass.Instance().getSpecialFaresPromoCodeList()) {
                    // Arabic names are used only when the activity's language is exactly "ar"; any
                    // other value, or null, falls back to the default name.
                    String s = ((SliderMenuActivity) getActivity()).getSelLang();
                    if (s != null && s.equals("ar")) {
                        list.add(data.getPromoNameArabic());
                    } else {
                        list.add(data.getPromoName());
                    }
                }
                return_promo_sp = (AppCompatSpinner) view.findViewById(R.id.return_promo_sp);
                return_promo_ll = (LinearLayout) view.findViewById(R.id.return_promo_ll);
                // The list always holds the "none" entry, so a size of 1 means no special fares
                // came back and the row is hidden.
                if (list.size() != 0 && list.size() != 1) {
                    return_promo_ll.setVisibility(View.VISIBLE);
                } else {
                    return_promo_ll.setVisibility(View.GONE);
                }

                // This role check runs after the size check and overrides it: for any other role
                // the row is shown even when the list holds only "none".
                if (Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
                    return_promo_sp.setVisibility(View.GONE);
                    return_promo_ll.setVisibility(View.GONE);
                } else {
                    return_promo_sp.setVisibility(View.VISIBLE);
                    return_promo_ll.setVisibility(View.VISIBLE);
                }
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), R.layout.spinner_rows_fare_black, list);
                adapter.setDropDownViewResource(R.layout.spinner_rows_fare);

                return_promo_sp.setAdapter(adapter);

                return_promo_sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        // Choosing "none" clears the special-fare code and relabels the closed
                        // spinner view; updateFarepos still runs for every position, including 0.
                        if (i == 0) {
                            promoCodeStr1 = "";
                            ((TextView) view).setText(getResources().getString(R.string.special_fares));
                        } else {
                            try {
                                // Spinner position 0 is the added "none" entry, so position i maps
                                // to list entry i - 1; the spinner list and passPromoCodeList must
                                // be built from the same source in the same order or the wrong
                                // code is picked.
                                promoCodeStr1 = passPromoCodeList.get(i - 1).getPromoCode();
                                // A special-fare pick wipes any typed promo code and hides its
                                // valid, invalid and not-applicable markers, so only one kind of
                                // code is in play at a time.
                                promoCodeEdtTxt.setText("");
                                checkIcon.setVisibility(View.GONE);
                                not_applicable_promocode_layout.setVisibility(View.GONE);
                                unCheckIcon.setVisibility(View.GONE);
                                handleSpecialFaresPromocodeConditions();
                            }catch (Exception e)
                            {e.printStackTrace();}
                        }
                        updateFarepos(i);

                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void setupClevertap() {
        try {

            // Any failure while building or sending the event is caught and printed, so the search
            // goes on without it.
            Properties obj = new Properties();
            obj.addAttribute("TripType", "OW")
                    .addAttribute("OriginAirport", stacode)
                    .addAttribute("OriginCity", databaseHelper.getcityname(stacode))
                    .addAttribute("DestinationAirport", stacodeto)
                    .addAttribute("DestinationCity", databaseHelper.getcityname(stacodeto))
                    .addAttribute("PromoCode", promoCodeStr)
                    .addAttribute("Infant", infant)
                    .addAttribute("Children", child)
                    .addAttribute("DepartureDate", Utils.changeDateformat(depar, "dd MMM yyyy", "dd/MM/yyyy"))
                    .addAttribute("DuoSeat", duoSeatSelected)
                    .addAttribute("Adult", adult)
                    .setNonInteractive();
            MoEAnalyticsHelper.INSTANCE.trackEvent(getContext(), "FlightSearch", obj);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void siteCoreFlightSearch(String Page) {
        // The trip type read here is discarded; the event always reports OneWay.
        SingeltonClass.Instance().getTripType();

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("channel", "MOBILE_APP");
            jsonObject.put("client_key", CONSTATNTS.siteCoreclient_key);
            jsonObject.put("browser_id", CONSTATNTS.browserID);
            jsonObject.put("language", Utils.devicelocale);
            jsonObject.put("currency", Utils.currency);
            jsonObject.put("pos", "J9Android");
            jsonObject.put("page", Page);
            jsonObject.put("type", "SEARCH");
            jsonObject.put("product_name", stacode + "-" + stacodeto);
            jsonObject.put("product_type", "FLIGHT_SEARCH");
            jsonObject.put("TripType", "OneWay");
            jsonObject.put("origin", stacode);
            jsonObject.put("destination", stacodeto);
            // The departure is stored as "dd MMM yyyy" and sent as "MM-dd-yyyy", for example "05
            // Jan 2024" becomes "01-05-2024".
            jsonObject.put("start", Utils.changeDateformat(depar, "dd MMM yyyy", "MM-dd-yyyy"));
            GtmManager.Instance().setdeparture(depar);
            // A one-way search has no end date, so this is always an empty string.
            jsonObject.put("end", "");
            // The current time is converted from its colon-separated form to month-day-year, for
            // example "03:14:2024 09:00:00" becomes "03-14-2024".
            jsonObject.put("BookingDate", Utils.changeDateformat(Utils.getCurrentTimeMMDDYY(), "MM:dd:yyyy HH:mm:ss", "MM-dd-yyyy"));
            // Passenger counts here come from the singleton, not from this fragment's fields, so
            // the singleton must already be updated before this event is sent.
            jsonObject.put("adults", SingeltonClass.Instance().getAdultsCount("Adult"));
            jsonObject.put("children", SingeltonClass.Instance().getChildCount("Child"));
            jsonObject.put("infants", SingeltonClass.Instance().getCountOfPassengers("Infant"));
            jsonObject.put("DuoSeat", duoSeatSelected);
            GtmManager.Instance().setoneWayDuoSeat(String.valueOf(duoSeatSelected));
            jsonObject.put("promoCode", promoCodeStr);
            jsonObject.put("Stops", GtmManager.Instance().getstops());
            jsonObject.put("fare_class", "");
            Utils.i("FlightSearchEvent", jsonObject + "");

        } catch (Exception e) {
            e.printStackTrace();
        }
        // The request is sent even if filling the JSON failed part way, so it may carry only some
        // of the fields.
        APIRequestResponse.Instance().getPostAPIJSONObjectResp("https://api.boxever.com/v1.2/events", jsonObject, "Post", getContext(), apiListener, "Book Flight", "siteCoreFightSearch");
    }


    public void promoCodeCheckValid() {
      try {
          // Codes shorter than two characters are never sent for validation and show no check
          // icon; promoCodeStr must not be null here or the catch swallows the error silently.
          if (promoCodeStr.length() >= 2) {
              checkIcon.setVisibility(View.VISIBLE);
              // The code is upper-cased before it goes into the path, and the second-leg origin
              // and destination are left empty because this is a one-way search.
              String url = CONSTATNTS.promoCodeValidate + promoCodeStr.toUpperCase() + "/validate?Devices=Android&FlowType=Booking&tripType=OW&origin1=" + stacode + "&destination1=" + stacodeto + "&origin2=&destination2=";
              APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, null, "GET", getActivity(), apiListener, "ReturnFragment", "promoCodeValidate");
              progressBar.setVisibility(View.VISIBLE);
          }
      }catch (Exception e){e.printStackTrace();}
    }

    private void callGetTokenApiCall() {
        String url = CONSTATNTS.TOKEN;
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, null, "Get", getActivity(), apiListener, "Book Flight", "getToken");
    }

    private void callGetSaversClubMemberDetailsApiCall() {
        String url = CONSTATNTS.getSaversClubMemberDetails;
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, null, "Get", getActivity(), apiListener, "Book Flight", "getSaversClubMemberDetails");
    }

    public void GenerateToken(String AccessCode, String Line, String CompanyCode, String ChannelType, String ipaddress) {
        // If building the body fails, root may be partly filled, or still null if the constructor
        // itself threw, and the request is sent anyway.
        JSONObject root = null;
        try {
            root = new JSONObject();
            JSONObject credentials = new JSONObject();
            credentials.put("username", AccessCode);
            // Only the fields built here are filled; the alternate identifier, location and
            // application name always go out empty.
            credentials.put("alternateIdentifier", "");
            credentials.put("password", Line);
            credentials.put("domain", CompanyCode);
            credentials.put("location", "");
            credentials.put("channelType", ChannelType);
            root.put("credentials", credentials);
            root.put("applicationName", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Signed-in users hit the bare token URL; for everyone else the Android type parameter is
        // appended.
        String url = loginstatus ? CONSTATNTS.TOKEN : CONSTATNTS.TOKEN + "?Type=" + "Android";
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, root, "Post", getContext(), apiListener, "Book Flight", "Token");
    }

    private void dohopDeepLink() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("origin", stacode);
            jsonObject.put("destination", stacodeto);
            jsonObject.put("depatureDate", depar);
            // One-way searches send an empty return date.
            jsonObject.put("returnDate", "");
            jsonObject.put("adultCount", adult);
            jsonObject.put("childCount", child);
            jsonObject.put("infantCount", infant);
            jsonObject.put("promoCode", promoCodeStr);
            jsonObject.put("language", Utils.devicelocale);
            jsonObject.put("externalSearchEngine", dohopName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String dohopUrl = CONSTATNTS.Post_Dohop;
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(dohopUrl, jsonObject, "Post", getContext(), apiListener, "Book Flight", "dohopApi");
    }
}
