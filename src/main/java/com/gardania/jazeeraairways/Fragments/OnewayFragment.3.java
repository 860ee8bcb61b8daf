package com.gardania.jazeeraairways.Fragments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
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
import com.gardania.jazeeraairways.Utils.Utils;

public class OnewayFragment extends BaseFragment implements View.OnTouchListener, ReturnFragment.OnFragmentInteractionListener, PromoCodeDataListAdapter.onClickOfLayoutListener {

    private int tempunaccompaniedminor;

    private TextView unaccompained_minor_decrease;
    private TextView unaccompained_minor_increase;
    private TextView unaccompained_minor_num;

    private TextView adecrease;
    private TextView aincrease;
    private TextView adultnum;
    private TextView duoIncrease;
    private TextView duoDecrease;
    private TextView duoNum;
    private TextView cdecrease;
    private TextView cincrease;
    private TextView childnum;
    private TextView iincrease;
    private TextView idecrease;
    private TextView infantnum;
    private TextView childCountTxtVw;

    private TextView adultCountTxtVw;
    private TextView duoCountTxtVw;
    private TextView unAccompaniedMinorCountTxtVw;
    private TextView adultTxtVw;
    private TextView duoTxtVw;
    private TextView childTxtVw;
    private TextView infantTxtVw;
    private TextView unAccompaniedMinorTxtVw;

    private Button applyBtn;
    private BottomSheetDialog dialog;
    private TextView adultTxtVwO;
    private TextView childTxtVwO;
    private TextView infantTxtVwO;
    private TextView duoTxtVwO;

    private TextView childCountTxtVwO;
    private TextView infantCountTxtVwO;
    private TextView duoCountTxtVwO;
    private TextView duoMsg;
    private RelativeLayout duo_seat_layout;

    private TextView adultText;
    private TextView duoText;
    private TextView childText;
    private TextView infanttext;
    private TextView unaccompainedminorText;

    private TextView adultAgeLimitText;
    private TextView childLimitText;
    private TextView infantAgeLimitText;
    private TextView infantCountTxtVw;

    private ImageView closeImgVw;
    private int tempadult=1;
    private int tempDuoSeat;
    private int tempchild;
    private int tempinfant;


    /**
     * Builds the passenger-count bottom sheet from the current temp counts, wires its controls,
     * and stores it in dialog. It must run after tempadult, tempDuoSeat, tempchild and tempinfant
     * are set, since every button state and label below is derived from them. It also writes to
     * the adultTxtVwO, childTxtVwO, infantTxtVwO, duoTxtVwO and matching count views, which this
     * method never assigns, so they must already be bound when it is called.
     */
    private void setUpDialog() {
        SharedPreferences preferences = getActivity().getSharedPreferences("LanguagePref", Context.MODE_PRIVATE);
        String lang = preferences.getString("language", null);
        String locale = Resources.getSystem().getConfiguration().locale.getLanguage();


        // Inflated with a null parent, so layout params from the root of bottom_sheet are not
        // applied; the BottomSheetDialog supplies the container.
        final View view = getLayoutInflater().inflate(R.layout.bottom_sheet, null);

        let:{
            // Direction follows the app resources' locale rather than the lang and locale values
            // read above, so an Arabic or other right-to-left configuration mirrors the sheet even
            // though those two values are not used here.
            if (TextUtils.getLayoutDirectionFromLocale(getResources().getConfiguration().locale) == View.LAYOUT_DIRECTION_RTL) {
                view.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            } else {
                view.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            }

        }

        // A new dialog is created on every call and replaces the previous reference in dialog.
        dialog = new BottomSheetDialog(getActivity());
        dialog.setContentView(view);
        duo_seat_layout=(RelativeLayout)view.findViewById(R.id.duo_seat_layout);
        adultText = view.findViewById(R.id.adultsText);
        adultAgeLimitText = view.findViewById(R.id.adultsAgeLimit);
        duoText = view.findViewById(R.id.duo_seatText);
        duoMsg = view.findViewById(R.id.duo_seatMessage);
        childText = view.findViewById(R.id.childreText);
        childLimitText=view.findViewById(R.id.achildrenAgelimitText);
        infanttext = view.findViewById(R.id.infantsText);
        infantAgeLimitText = view.findViewById(R.id.infantsAgeLimitText);
        unaccompainedminorText = view.findViewById(R.id.unaccompained_minor_Text);
        adecrease = view.findViewById(R.id.adecrease);
        aincrease = view.findViewById(R.id.aincrease);
        adultnum = view.findViewById(R.id.adultnum);
        duoDecrease=view.findViewById(R.id.duodecrease);
        duoIncrease = view.findViewById(R.id.duoincrease);
        duoNum = view.findViewById(R.id.duonum);
        cdecrease =  view.findViewById(R.id.cdecrease);
        cincrease = view.findViewById(R.id.cincrease);
        childnum = view.findViewById(R.id.childnum);
        idecrease = view.findViewById(R.id.idecrease);
        iincrease = view.findViewById(R.id.iincrease);
        infantnum = view.findViewById(R.id.infantnum);
        unaccompained_minor_decrease = view.findViewById(R.id.unaccompained_minor_decrease);
        unaccompained_minor_increase = view.findViewById(R.id.unaccompained_minor_increase);
        unaccompained_minor_num = view.findViewById(R.id.unaccompained_minor_num);
        adultCountTxtVw = view.findViewById(R.id.adult_count);
        duoCountTxtVw = view.findViewById(R.id.duo_seat_count);
        childCountTxtVw = view.findViewById(R.id.child_count);
        infantCountTxtVw = view.findViewById(R.id.infant_count);
        unAccompaniedMinorCountTxtVw = view.findViewById(R.id.unaccompanied_minor_count);
        applyBtn = view.findViewById(R.id.apply_btn);
        adultTxtVw = view.findViewById(R.id.aduts_text);
        duoTxtVw = view.findViewById(R.id.duo_seat_text);
        childTxtVw = view.findViewById(R.id.child_text);
        infantTxtVw = view.findViewById(R.id.infant_text);
        unAccompaniedMinorTxtVw = view.findViewById(R.id.unaccompanied_minor_text);
        closeImgVw = view.findViewById(R.id.close_image);

        // Increase buttons start enabled regardless of the counts; only decrease buttons depend on
        // the current value.
        aincrease.setEnabled(true);
        aincrease.setBackgroundResource(R.drawable.additions_bg);
        aincrease.setTextColor(getResources().getColor(R.color.colorDarkBlue));

        duoIncrease.setEnabled(true);
        duoIncrease.setBackgroundResource(R.drawable.additions_bg);
        duoIncrease.setTextColor(getResources().getColor(R.color.colorDarkBlue));


        // Set grey here and then recomputed from tempchild further down, so the later block is
        // what decides the final state.
        cdecrease.setEnabled(false);
        cdecrease.setBackgroundResource(R.drawable.additions_bg_grey);
        cdecrease.setTextColor(getResources().getColor(R.color.battle_grey));

        // Any exception here, such as tokenRoleCode being null, is only printed, and the duo seat
        // row keeps whatever visibility the layout gave it.
        try {
            // For the WWWC role code the duo seat row is hidden; the match ignores case.
            if(Utils.tokenRoleCode.equalsIgnoreCase("WWWC")){
                duo_seat_layout.setVisibility(View.GONE);
            }else{
                duo_seat_layout.setVisibility(View.VISIBLE);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        // Adult decrease is enabled only above 1, so the sheet never offers going below one adult;
        // tempadult defaults to 1.
        if (tempadult > 1) {
            adecrease.setEnabled(true);
            adecrease.setBackgroundResource(R.drawable.additions_bg);
            adecrease.setTextColor(getResources().getColor(R.color.colorDarkBlue));
        } else {
            adecrease.setEnabled(false);
            adecrease.setBackgroundResource(R.drawable.additions_bg_grey);
            adecrease.setTextColor(getResources().getColor(R.color.battle_grey));
        }
        // The other categories may drop to zero, so their decrease buttons unlock from 1 upward.
        if (tempDuoSeat > 0) {
            duoDecrease.setEnabled(true);
            duoDecrease.setBackgroundResource(R.drawable.additions_bg);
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
            cdecrease.setBackgroundResource(R.drawable.additions_bg);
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
            idecrease.setBackgroundResource(R.drawable.additions_bg);
            idecrease.setTextColor(getResources().getColor(R.color.colorDarkBlue));
        } else {
            idecrease.setEnabled(false);
            idecrease.setBackgroundResource(R.drawable.additions_bg_grey);
            idecrease.setTextColor(getResources().getColor(R.color.battle_grey));
        }
        unaccompained_minor_increase.setEnabled(true);
        unaccompained_minor_increase.setBackgroundResource(R.drawable.additions_bg);
        unaccompained_minor_increase.setTextColor(getResources().getColor(R.color.colorDarkBlue));
        if (tempunaccompaniedminor > 0) {
            unaccompained_minor_decrease.setEnabled(true);
            unaccompained_minor_decrease.setBackgroundResource(R.drawable.additions_bg);
            unaccompained_minor_decrease.setTextColor(getResources().getColor(R.color.colorDarkBlue));
        } else {
            unaccompained_minor_decrease.setEnabled(false);
            unaccompained_minor_decrease.setBackgroundResource(R.drawable.additions_bg_grey);
            unaccompained_minor_decrease.setTextColor(getResources().getColor(R.color.battle_grey));
        }
        // Fonts are applied before the texts below are filled in.
        applyPopUpFonts();

       // Counters carry a trailing space, and the summary counts a leading comma string, so
       // summaries read like "1 Adult, 2 Children" once concatenated with the label views.
       adultnum.setText(tempadult + " ");
        adultCountTxtVw.setText(" " + tempadult + " ");


        // Singular or plural label chosen by count: 1 gives dialog_adult, 2 or more gives
        // dialog_adults. Both the sheet label and the O label are kept in step.
        if (tempadult > 1) {
            adultTxtVw.setText(getString(R.string.dialog_adults));
            adultTxtVwO.setText(getString(R.string.dialog_adults));
        } else {
            adultTxtVw.setText(getString(R.string.dialog_adult));
            adultTxtVwO.setText(getString(R.string.dialog_adult));
        }

        duoNum.setText(tempDuoSeat + " ");
        duoCountTxtVw.setText(getString(R.string.comma)+" " + tempDuoSeat + " ");
        duoCountTxtVwO.setText(getString(R.string.comma)+" " + tempDuoSeat + " ");


        // For duo seats, child and infant, a count of zero hides both the count and the label in
        // the sheet and in the O views, so the summary leaves that category out entirely. Negative
        // counts match none of the three branches and leave visibility unchanged.
        if (tempDuoSeat>1) {
            duoCountTxtVwO.setVisibility(View.VISIBLE);
            duoCountTxtVw.setVisibility(View.VISIBLE);
            duoTxtVw.setVisibility(View.VISIBLE);
            duoTxtVwO.setVisibility(View.VISIBLE);
            duoTxtVw.setText(getString(R.string.dialog_duo_seats));
            duoTxtVwO.setText(getString(R.string.dialog_duo_seats));
        }
        else if(tempDuoSeat==1){
            duoCountTxtVwO.setVisibility(View.VISIBLE);
            duoCountTxtVw.setVisibility(View.VISIBLE);
            duoTxtVw.setVisibility(View.VISIBLE);
            duoTxtVwO.setVisibility(View.VISIBLE);
            duoTxtVw.setText(getString(R.string.dialog_duo_seat));
            duoTxtVwO.setText(getString(R.string.dialog_duo_seat));
        }
        else if(tempDuoSeat==0){
            duoCountTxtVwO.setVisibility(View.GONE);
            duoCountTxtVw.setVisibility(View.GONE);
            duoTxtVw.setVisibility(View.GONE);
            duoTxtVwO.setVisibility(View.GONE);
        }


        childnum.setText( tempchild+"");
        childCountTxtVw.setText(getString(R.string.comma)+" " +tempchild + " ");
        childCountTxtVwO.setText(getString(R.string.comma)+" " + tempchild + " ");

        if (tempchild>1) {
            childCountTxtVwO.setVisibility(View.VISIBLE);
            childCountTxtVw.setVisibility(View.VISIBLE);
            childTxtVw.setVisibility(View.VISIBLE);
            childTxtVwO.setVisibility(View.VISIBLE);
            childTxtVw.setText(getString(R.string.dialog_children));
            childTxtVwO.setText(getString(R.string.dialog_children));
        }
        else if(tempchild==1){
            childCountTxtVwO.setVisibility(View.VISIBLE);
            childCountTxtVw.setVisibility(View.VISIBLE);
            childTxtVw.setVisibility(View.VISIBLE);
            childTxtVwO.setVisibility(View.VISIBLE);
            childTxtVw.setText(getString(R.string.dialog_child));
            childTxtVwO.setText(getString(R.string.dialog_child));
        }
        else if(tempchild==0){
            childCountTxtVwO.setVisibility(View.GONE);
            childCountTxtVw.setVisibility(View.GONE);
            childTxtVw.setVisibility(View.GONE);
            childTxtVwO.setVisibility(View.GONE);
        }
        // Unlike duo seats and children, only the sheet infant count text is set here;
        // infantCountTxtVwO keeps its previous text and only has its visibility changed.
        infantnum.setText(tempinfant+" ");
        infantCountTxtVw.setText(getString(R.string.comma)+" " +tempinfant + " ");

        if (tempinfant>1) {
            infantCountTxtVw.setVisibility(View.VISIBLE);
            infantCountTxtVwO.setVisibility(View.VISIBLE);
            infantTxtVw.setVisibility(View.VISIBLE);
            infantTxtVwO.setVisibility(View.VISIBLE);
            infantTxtVw.setText(getString(R.string.dialog_infants));
            infantTxtVwO.setText(getString(R.string.dialog_infants));
        }
        else if(tempinfant==1){
            infantCountTxtVw.setVisibility(View.VISIBLE);
            infantCountTxtVwO.setVisibility(View.VISIBLE);
            infantTxtVw.setVisibility(View.VISIBLE);
            infantTxtVwO.setVisibility(View.VISIBLE);
            infantTxtVw.setText(getString(R.string.dialog_infant));
            infantTxtVwO.setText(getString(R.string.dialog_infant));
        }
        else if(tempinfant==0){
            infantCountTxtVw.setVisibility(View.GONE);
            infantCountTxtVwO.setVisibility(View.GONE);
            infantTxtVw.setVisibility(View.GONE);
            infantTxtVwO.setVisibility(View.GONE);
        }

        /*********************** click listener for duo seat Info  ******************/
        final ImageView duoInfoIcon=(ImageView)view.findViewById(R.id.duoInfo);
        // Each tap inflates and shows a fresh popup anchored below the info icon. Focusable and
        // outside-touchable let a tap outside or the back key dismiss it.
        duoInfoIcon.setOnClickListener(v -> {

            final View popupView = getLayoutInflater().inflate(R.layout.dialog_extra_seat_info, null, false);

            PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setTouchable(true);
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.showAsDropDown(duoInfoIcon);
            // Dimming is applied after showAsDropDown, because the popup must already be attached
            // to a window before its background can be dimmed.
            dimBehind(popupWindow);

            CustomTextView urlTxtView = popupView.findViewById(R.id.urlText);

            // The link inside the popup opens DuoSeatLandingActivity; the popup itself is not
            // dismissed here.
            urlTxtView.setOnClickListener(v1 -> {

                Intent i = new Intent(getActivity(), DuoSeatLandingActivity.class);
                startActivity(i);

            });

        });
        /*************** Click Listener for Unaccompained minor **************************/
        final ImageView unaccompainedMinorInfoIcon = (ImageView) view.findViewById(R.id.unaccompained_minor_Info);
        // Same popup pattern as the duo seat info, anchored to the unaccompanied minor icon, with
        // no link handler.
        unaccompainedMinorInfoIcon.setOnClickListener(v -> {

            final View popupView = getLayoutInflater().inflate(R.layout.dialog_unaccompained_minor_info, null, false);

            PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setTouchable(true);
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.showAsDropDown(unaccompainedMinorInfoIcon);
            dimBehind(popupWindow);

        });

        // Listeners are attached last, after all views are bound and initial states set, so the
        // handlers see fully initialised fields.
        clListeners();

    }

}
