package com.gardania.jazeeraairways.Fragments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.gardania.jazeeraairways.Activities.DuoSeatLandingActivity;
import com.gardania.jazeeraairways.Adapters.PromoCodeDataListAdapter;
import com.gardania.jazeeraairways.CustomViews.CustomTextView;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.CONSTATNTS;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.APIClientListener;
import com.gardania.jazeeraairways.network.APIRequestResponse;
import org.json.JSONObject;

public class MultiFragment extends BaseFragment implements
        View.OnTouchListener, ReturnFragment.OnFragmentInteractionListener, PromoCodeDataListAdapter.onPromoCodeClickListener3 {

    private APIClientListener apiListener;
    private BottomSheetDialog dialog;
    private RelativeLayout duo_seat_layout;
    private TextView adultCountTxtVw, duoCountTxtVw, duoCountTxtVwO,

            childCountTxtVw, childCountTxtVwO, infantCountTxtVw, infantCountTxtVwO, unAccompaniedMinorCountTxtVw, adultTxtVw, adultTxtVwO,
            duoTxtVw, duoTxtVwO, childTxtVw, childTxtVwO, infantTxtVw, infantTxtVwO, unAccompaniedMinorTxtVw, adultnum, duoNum, childnum, infantnum, adultAgeLimitText, childLimitText, infantAgeLimitText;

    private Button applyBtn;
    private ImageView closeImgVw;
    /**
     * Counts start at one adult and zero of every other type, so a fresh dialog opens with the
     * adult decrease button disabled.
     */
    private int tempadult = 1, tempDuoSeat, tempchild, tempinfant, tempunaccompaniedminor;
    /**
     * Static, so the flag is shared by every instance of this fragment and outlives any single
     * one; it chooses the token URL in GenerateToken.
     */
    private static boolean loginstatus;
    private TextView adultText, duoText, duoMsg, childText, infanttext, unaccompainedminorText, adecrease, aincrease, cdecrease, cincrease, iincrease, idecrease, unaccompained_minor_decrease, unaccompained_minor_increase, duoDecrease, duoIncrease, unaccompained_minor_num;

    /*
    tempadult : Adults Count
    tempDuoSeat : Duo Seat count
    tempchild : Childs Count
    tempinfant : Infants Count
    tempunaccompaniedminor : Unaccompained minor count.
     */
    private void callGetTokenApiCall() {
        String getTokenUrl = CONSTATNTS.TOKEN;
        // The token URL is requested with a "Get" method label and no body; the reply comes back
        // to apiListener under the "getToken" tag.
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(getTokenUrl, null, "Get", getActivity(), apiListener, "Book Flight", "getToken");
    }

    private void callGetSaversClubMemberDetailsApiCall() {
        String getSaversClubMemberDetails = CONSTATNTS.getSaversClubMemberDetails;
        // Same pattern as the token call; the reply is told apart by the
        // "getSaversClubMemberDetails" tag.
        APIRequestResponse.Instance().getPostAPIJSONObjectResp(getSaversClubMemberDetails, null, "Get", getActivity(), apiListener, "Book Flight", "getSaversClubMemberDetails");
    }

    public void GenerateToken(String username, String password, String domain, String channelType, String extraParam) {

        // Stays null if building the body throws; the request below is still sent, then with a
        // null body.
        JSONObject requestObject = null;
        try {

            requestObject = new JSONObject();

            JSONObject credentialsObject = new JSONObject();
            credentialsObject.put("username", username);
            // Empty strings are sent for alternateIdentifier, location and applicationName rather
            // than leaving the keys out.
            credentialsObject.put("alternateIdentifier", "");
            credentialsObject.put("password", password);
            credentialsObject.put("domain", domain);
            credentialsObject.put("location", "");
            credentialsObject.put("channelType", channelType);

            requestObject.put("credentials", credentialsObject);
            requestObject.put("applicationName", "");


        } catch (Exception e) {
            e.printStackTrace();
        }


        String url = CONSTATNTS.TOKEN + "?Type=Android";


        // When a login flag is set, the query suffix is dropped, so logged-in requests go to the
        // bare token URL while anonymous ones carry Type=Android.
        if (loginstatus) {
            url = CONSTATNTS.TOKEN;
        }

        APIRequestResponse.Instance().getPostAPIJSONObjectResp(url, requestObject, "Post", getContext(), apiListener, "Book Flight", "Token");
    }

    /**
     * Builds the passenger-count bottom sheet from the current counts. Views are looked up first,
     * buttons are enabled or greyed from the counts, and summary labels are filled last, so the
     * counts must be set before this runs.
     */
    private void setUpDialog() {

        // restoredText and currentLang are read here but nothing below in this method uses them.
        SharedPreferences prefs = this.getActivity().getSharedPreferences("LanguagePref", Context.MODE_PRIVATE);
        String restoredText = prefs.getString("language", null);
        String currentLang = Resources.getSystem().getConfiguration().locale.getLanguage();

        View bottomSheet = getLayoutInflater().inflate(R.layout.bottom_sheet, null);

        // Layout direction follows the resources locale, not the stored language preference read
        // above, so a right-to-left resource locale mirrors the sheet.
        int langDirection = TextUtils.getLayoutDirectionFromLocale(getResources().getConfiguration().locale);
        if (langDirection == View.LAYOUT_DIRECTION_RTL)
            bottomSheet.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        else
            bottomSheet.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);

        dialog = new BottomSheetDialog(getActivity());

        dialog.setContentView(bottomSheet);

        adultText = bottomSheet.findViewById(R.id.adultsText);
        adultAgeLimitText = bottomSheet.findViewById(R.id.adultsAgeLimit);
        duo_seat_layout = bottomSheet.findViewById(R.id.duo_seat_layout);
        duoText = bottomSheet.findViewById(R.id.duo_seatText);
        duoMsg = bottomSheet.findViewById(R.id.duo_seatMessage);
        childText = bottomSheet.findViewById(R.id.childreText);
        childLimitText = bottomSheet.findViewById(R.id.achildrenAgelimitText);
        infanttext = bottomSheet.findViewById(R.id.infantsText);
        infantAgeLimitText = bottomSheet.findViewById(R.id.infantsAgeLimitText);
        unaccompainedminorText = bottomSheet.findViewById(R.id.unaccompained_minor_Text);
        adecrease = bottomSheet.findViewById(R.id.adecrease);
        aincrease = bottomSheet.findViewById(R.id.aincrease);
        adultnum = bottomSheet.findViewById(R.id.adultnum);
        duoDecrease = bottomSheet.findViewById(R.id.duodecrease);
        duoIncrease = bottomSheet.findViewById(R.id.duoincrease);
        duoNum = bottomSheet.findViewById(R.id.duonum);
        cdecrease = bottomSheet.findViewById(R.id.cdecrease);
        cincrease = bottomSheet.findViewById(R.id.cincrease);
        childnum = bottomSheet.findViewById(R.id.childnum);
        idecrease = bottomSheet.findViewById(R.id.idecrease);
        iincrease = bottomSheet.findViewById(R.id.iincrease);
        infantnum = bottomSheet.findViewById(R.id.infantnum);
        unaccompained_minor_decrease = bottomSheet.findViewById(R.id.unaccompained_minor_decrease);
        unaccompained_minor_increase = bottomSheet.findViewById(R.id.unaccompained_minor_increase);
        unaccompained_minor_num = bottomSheet.findViewById(R.id.unaccompained_minor_num);

        adultCountTxtVw = bottomSheet.findViewById(R.id.adult_count);
        duoCountTxtVw = bottomSheet.findViewById(R.id.duo_seat_count);
        childCountTxtVw = bottomSheet.findViewById(R.id.child_count);
        infantCountTxtVw = bottomSheet.findViewById(R.id.infant_count);
        unAccompaniedMinorCountTxtVw = bottomSheet.findViewById(R.id.unaccompanied_minor_count);

        applyBtn = bottomSheet.findViewById(R.id.apply_btn);

        adultTxtVw = bottomSheet.findViewById(R.id.aduts_text);
        duoTxtVw = bottomSheet.findViewById(R.id.duo_seat_text);
        childTxtVw = bottomSheet.findViewById(R.id.child_text);
        infantTxtVw = bottomSheet.findViewById(R.id.infant_text);
        unAccompaniedMinorTxtVw = bottomSheet.findViewById(R.id.unaccompanied_minor_text);

        closeImgVw = bottomSheet.findViewById(R.id.close_image);

        aincrease.setEnabled(true);
        aincrease.setBackgroundResource(R.drawable.additions_bg);
        aincrease.setTextColor(getResources().getColor(R.color.colorDarkBlue));

        duoIncrease.setEnabled(true);
        duoIncrease.setBackgroundResource(R.drawable.additions_bg);
        duoIncrease.setTextColor(getResources().getColor(R.color.colorDarkBlue));

        // This greyed state is set again below from tempchild; the later block decides the final
        // state.
        cdecrease.setEnabled(false);
        cdecrease.setBackgroundResource(R.drawable.additions_bg_grey);
        cdecrease.setTextColor(getResources().getColor(R.color.battle_grey));

        // tokenRoleCode may be null before a token exists; the catch then leaves the duo seat row
        // at its layout default visibility.
        try {
            // The duo seat row is hidden only for the WWWC role code, compared without regard to
            // case.
            if (Utils.tokenRoleCode.equalsIgnoreCase("WWWC")) {
                duo_seat_layout.setVisibility(View.GONE);
            } else {
                duo_seat_layout.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Adults stay at one or more, so decrease is enabled only above one; the other types may
        // fall to zero and enable decrease from one upward.
        if (tempadult > 1) {
            adecrease.setEnabled(true);
            adecrease.setBackgroundResource(R.drawable.additions_bg); //used for round button same used for squre
            adecrease.setTextColor(getResources().getColor(R.color.colorDarkBlue));
        } else {
            adecrease.setEnabled(false);
            adecrease.setBackgroundResource(R.drawable.additions_bg_grey);
            adecrease.setTextColor(getResources().getColor(R.color.battle_grey));
        }

        if (tempDuoSeat > 0) {
            duoDecrease.setEnabled(true);
            duoDecrease.setBackgroundResource(R.drawable.additions_bg); //used for round button same used for squre
            duoDecrease.setTextColor(getResources().getColor(R.color.colorDarkBlue));
        } else {
            duoDecrease.setEnabled(false);
            duoDecrease.setBackgroundResource(R.drawable.additions_bg_grey);
            duoDecrease.setTextColor(getResources().getColor(R.color.battle_grey));

        }

        cincrease.setEnabled(true);
        cincrease.setBackgroundResource(R.drawable.additions_bg);
        cincrease.setTextColor(getResources().getColor(R.color.colorDarkBlue));

        if (tempchild > 0) {
            cdecrease.setEnabled(true);
            cdecrease.setBackgroundResource(R.drawable.additions_bg); //used for round button same used for squre
            cdecrease.setTextColor(getResources().getColor(R.color.colorDarkBlue));
        } else {
            cdecrease.setEnabled(false);
            cdecrease.setBackgroundResource(R.drawable.additions_bg_grey);
            cdecrease.setTextColor(getResources().getColor(R.color.battle_grey));
        }

        iincrease.setEnabled(true);
        iincrease.setBackgroundResource(R.drawable.additions_bg);
        iincrease.setTextColor(getResources().getColor(R.color.colorDarkBlue));

        if (tempinfant > 0) {
            idecrease.setEnabled(true);
            idecrease.setBackgroundResource(R.drawable.additions_bg); //used for round button same used for squre
            idecrease.setTextColor(getResources().getColor(R.color.colorDarkBlue));
        } else {
            idecrease.setEnabled(false);
            idecrease.setBackgroundResource(R.drawable.additions_bg_grey);
            idecrease.setTextColor(getResources().getColor(R.color.battle_grey));
        }

        unaccompained_minor_increase.setEnabled(true);
        unaccompained_minor_increase.setBackgroundResource(R.drawable.additions_bg);  //used for round button same used for squre
        unaccompained_minor_increase.setTextColor(getResources().getColor(R.color.colorDarkBlue));

        if (tempunaccompaniedminor > 0) {
            unaccompained_minor_decrease.setEnabled(true);
            unaccompained_minor_decrease.setBackgroundResource(R.drawable.additions_bg); //used for round button same used for squre
            unaccompained_minor_decrease.setTextColor(getResources().getColor(R.color.colorDarkBlue));
        } else {
            unaccompained_minor_decrease.setEnabled(false);
            unaccompained_minor_decrease.setBackgroundResource(R.drawable.additions_bg_grey);
            unaccompained_minor_decrease.setTextColor(getResources().getColor(R.color.battle_grey));
        }

        // Fonts are applied before the texts are set. The O-suffixed views used below are not
        // looked up in this method, so they must already be assigned, likely by this call, or the
        // setText calls throw.
        applyPopUpFonts();
        // Numbers get a trailing space, so one adult reads "1 ". Children get none.
        adultnum.setText(tempadult + " ");

        adultCountTxtVw.setText(" " + tempadult + " ");

        // Two or more adults use the plural label, one uses the singular; the same text goes to
        // both adult labels.
        if (tempadult > 1) {
            adultTxtVw.setText(getString(R.string.dialog_adults));
            adultTxtVwO.setText(getString(R.string.dialog_adults));
        } else {
            adultTxtVw.setText(getString(R.string.dialog_adult));
            adultTxtVwO.setText(getString(R.string.dialog_adult));
        }


        duoNum.setText(tempDuoSeat + " ");

        // Summary pieces are prefixed with the comma string, so two duo seats read as the comma
        // string followed by " 2 ".
        duoCountTxtVw.setText(getString(R.string.comma) + " " + tempDuoSeat + " ");
        duoCountTxtVwO.setText(getString(R.string.comma) + " " + tempDuoSeat + " ");

        // Each optional type shows a plural label above one, a singular at one, and hides count
        // and label at zero. A negative count matches no branch and leaves visibility as it was.
        if (tempDuoSeat > 1) {
            duoCountTxtVwO.setVisibility(View.VISIBLE);
            duoCountTxtVw.setVisibility(View.VISIBLE);
            duoTxtVw.setVisibility(View.VISIBLE);
            duoTxtVwO.setVisibility(View.VISIBLE);
            duoTxtVw.setText(getString(R.string.dialog_duo_seats));
            duoTxtVwO.setText(getString(R.string.dialog_duo_seats));
        } else if (tempDuoSeat == 1) {
            duoCountTxtVwO.setVisibility(View.VISIBLE);
            duoCountTxtVw.setVisibility(View.VISIBLE);
            duoTxtVw.setVisibility(View.VISIBLE);
            duoTxtVwO.setVisibility(View.VISIBLE);
            duoTxtVw.setText(getString(R.string.dialog_duo_seat));
            duoTxtVwO.setText(getString(R.string.dialog_duo_seat));
        } else if (tempDuoSeat == 0) {
            duoCountTxtVwO.setVisibility(View.GONE);
            duoCountTxtVw.setVisibility(View.GONE);
            duoTxtVw.setVisibility(View.GONE);
            duoTxtVwO.setVisibility(View.GONE);
        }

        childnum.setText(tempchild + "");
        childCountTxtVw.setText(getString(R.string.comma) + " " + tempchild + " ");
        childCountTxtVwO.setText(getString(R.string.comma) + " " + tempchild + " ");

        if (tempchild > 1) {
            childCountTxtVwO.setVisibility(View.VISIBLE);
            childCountTxtVw.setVisibility(View.VISIBLE);
            childTxtVw.setVisibility(View.VISIBLE);
            childTxtVwO.setVisibility(View.VISIBLE);
            childTxtVw.setText(getString(R.string.dialog_children));
            childTxtVwO.setText(getString(R.string.dialog_children));
        } else if (tempchild == 1) {
            childCountTxtVwO.setVisibility(View.VISIBLE);
            childCountTxtVw.setVisibility(View.VISIBLE);
            childTxtVw.setVisibility(View.VISIBLE);
            childTxtVwO.setVisibility(View.VISIBLE);
            childTxtVw.setText(getString(R.string.dialog_child));
            childTxtVwO.setText(getString(R.string.dialog_child));
        } else if (tempchild == 0) {
            childCountTxtVwO.setVisibility(View.GONE);
            childCountTxtVw.setVisibility(View.GONE);
            childTxtVw.setVisibility(View.GONE);
            childTxtVwO.setVisibility(View.GONE);
        }


        infantnum.setText(tempinfant + " ");
        // Unlike duo seats and children, only the first infant count view gets its text here, yet
        // both infant count views are shown or hidden below.
        infantCountTxtVw.setText(getString(R.string.comma) + " " + tempinfant + " ");
        if (tempinfant > 1) {
            infantCountTxtVw.setVisibility(View.VISIBLE);
            infantCountTxtVwO.setVisibility(View.VISIBLE);
            infantTxtVw.setVisibility(View.VISIBLE);
            infantTxtVwO.setVisibility(View.VISIBLE);
            infantTxtVw.setText(getString(R.string.dialog_infants));
            infantTxtVwO.setText(getString(R.string.dialog_infants));
        } else if (tempinfant == 1) {
            infantCountTxtVw.setVisibility(View.VISIBLE);
            infantCountTxtVwO.setVisibility(View.VISIBLE);
            infantTxtVw.setVisibility(View.VISIBLE);
            infantTxtVwO.setVisibility(View.VISIBLE);
            infantTxtVw.setText(getString(R.string.dialog_infant));
            infantTxtVwO.setText(getString(R.string.dialog_infant));
        } else if (tempinfant == 0) {
            infantCountTxtVw.setVisibility(View.GONE);
            infantCountTxtVwO.setVisibility(View.GONE);
            infantTxtVw.setVisibility(View.GONE);
            infantTxtVwO.setVisibility(View.GONE);
        }


        // Each tap on an info icon builds a new popup anchored under that icon; it closes on an
        // outside touch.
        ImageView duoInfo = bottomSheet.findViewById(R.id.duoInfo);
        duoInfo.setOnClickListener(view -> {
            View popupView = getLayoutInflater().inflate(R.layout.dialog_extra_seat_info, null, false);
            PopupWindow popupWindow = new PopupWindow(popupView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

            popupWindow.setTouchable(true);
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.showAsDropDown(duoInfo);
            // Called after showAsDropDown, because the popup window must already be showing before
            // the area behind it can be dimmed.
            dimBehind(popupWindow);

            CustomTextView urlText = popupView.findViewById(R.id.urlText);
            // The link inside the duo seat popup opens the duo seat landing screen. It does not
            // close the popup.
            urlText.setOnClickListener(view1 -> {
                Intent duoLandingIntent = new Intent(getActivity(), DuoSeatLandingActivity.class);
                startActivity(duoLandingIntent);
            });
        });
        ImageView unaccompained_minor_Info = bottomSheet.findViewById(R.id.unaccompained_minor_Info);
        unaccompained_minor_Info.setOnClickListener(view -> {
            View popupView = getLayoutInflater().inflate(R.layout.dialog_unaccompained_minor_info, null, false);
            PopupWindow popupWindow = new PopupWindow(popupView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

            popupWindow.setTouchable(true);
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.showAsDropDown(unaccompained_minor_Info);
            dimBehind(popupWindow);
        });


        // Listeners are attached last, once every view field above has been assigned.
        clListeners();

    }

}
