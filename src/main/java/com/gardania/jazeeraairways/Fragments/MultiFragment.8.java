package com.gardania.jazeeraairways.Fragments;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.gardania.jazeeraairways.Adapters.PromoCodeDataListAdapter;
import com.gardania.jazeeraairways.R;

public class MultiFragment extends BaseFragment implements View.OnTouchListener,
        ReturnFragment.OnFragmentInteractionListener,
        PromoCodeDataListAdapter.onPromoCodeClickListener3 {

    private TextView aincrease, adecrease,duoIncrease,duoDecrease,cincrease,cdecrease,iincrease,idecrease;
    private TextView adultnum,adultCountTxtVw, adultCountTxtVwO ,duoCountTxtVw ,childCountTxtVw ,infantCountTxtVw , adultTxtVw ,duoTxtVw , childTxtVw, infantTxtVw;
    private Button applyBtn;
    private ImageView closeImgVw;
    private BottomSheetDialog dialog;
    private int adult = 1, duoSeat,unaccompaniedminor,child, infant,tempDuoSeat,tempadult = 1,tempchild,tempinfant,tempunaccompaniedminor;
    private TextView unaccompained_minor_decrease,unaccompained_minor_increase;

    // Wires the click listeners of the passenger count controls (adults, children, duo seats,
    // infants and unaccompanied minors) and keeps the buttons and counters in sync.
    private void clListeners() {
        // Closing the dialog does not copy the temp counts back into the committed ones, so only
        // Apply commits a selection.
        closeImgVw.setOnClickListener(view -> dialog.dismiss());

        applyBtn.setOnClickListener(view -> {
            // The apply order matters: colours are updated first, then the passenger counts are
            // committed with setPassengers, then the listener is notified, and only then is the
            // dialog closed.
            showFlightsColorChange();
            setPassengers();
            onFragmentInteraction3();
            dialog.dismiss();
        });

        aincrease.setOnClickListener(view -> {
            // Adults, children and duo seats share one budget of 9, and adults alone are also
            // capped at 9. Infants and unaccompanied minors are not part of this sum. Example: 3
            // adults, 4 children and 2 duo seats make 9, so no more adults can be added.
            if(tempadult < 9 && ((tempadult + tempchild +tempDuoSeat)< 9) ){
                tempadult++;
                // Reaching either the adult cap or the shared total of 9 locks adult, child and
                // duo increases together, because all three draw on the same budget.
                if(tempadult == 9 || ((tempadult + tempchild + tempDuoSeat) == 9)){
                    aincrease.setEnabled(false);
                    aincrease.setBackgroundResource(R.drawable.additions_bg_grey);
                    aincrease.setTextColor(getResources().getColor(R.color.battle_grey));
                    adecrease.setEnabled(true);
                    adecrease.setBackgroundResource(R.drawable.additions_bg);
                    adecrease.setTextColor(getResources().getColor(R.color.colorDarkBlue));
                    cincrease.setEnabled(false);
                    cincrease.setBackgroundResource(R.drawable.additions_bg_grey);
                    cincrease.setTextColor(getResources().getColor(R.color.battle_grey));
                    duoIncrease.setEnabled(false);
                    duoIncrease.setBackgroundResource(R.drawable.additions_bg_grey);
                    duoIncrease.setTextColor(getResources().getColor(R.color.battle_grey));

                }
                // Once more than one adult exists, an adult can be removed again as long as the
                // total is still below 9.
                if(tempadult > 1 && (tempadult+tempchild+tempDuoSeat) < 9){
                    adecrease.setEnabled(true);
                    adecrease.setBackgroundResource(R.drawable.additions_bg);
                    adecrease.setTextColor(getResources().getColor(R.color.colorDarkBlue));
                }
                // With fewer infants than adults, another infant fits, so infant-increase is
                // turned back on.
                if(tempinfant < tempadult) {
                    iincrease.setEnabled(true);
                    iincrease.setBackgroundResource(R.drawable.additions_bg);
                    iincrease.setTextColor(getResources().getColor(R.color.colorDarkBlue));
                    adecrease.setEnabled(true);
                    adecrease.setBackgroundResource(R.drawable.additions_bg);
                    adecrease.setTextColor(getResources().getColor(R.color.colorDarkBlue));
                }
                if(tempadult == tempinfant){
                    adecrease.setEnabled(true);
                    adecrease.setBackgroundResource(R.drawable.additions_bg);
                    adecrease.setTextColor(getResources().getColor(R.color.colorDarkBlue));
                }
                // Duo-increase follows the shared total alone here. When the total reaches 9 it is
                // greyed out.
                if ( (tempadult+tempchild+tempDuoSeat) < 9) {
                    duoIncrease.setEnabled(true);
                    duoIncrease.setBackgroundResource(R.drawable.additions_bg);
                    duoIncrease.setTextColor(getResources().getColor(R.color.colorDarkBlue));
                } else {
                    duoIncrease.setEnabled(false);
                    duoIncrease.setBackgroundResource(R.drawable.additions_bg_grey);
                    duoIncrease.setTextColor(getResources().getColor(R.color.battle_grey));
                }

                display(tempadult);
                handleSpecialFaresPromocodeConditions();
            }else if((tempadult+tempchild+tempDuoSeat) == 9) {
                Toast.makeText(getActivity(), getString(R.string.more_adult), Toast.LENGTH_SHORT).show();
                handleSpecialFaresPromocodeConditions();
            } else
                handleSpecialFaresPromocodeConditions();
        });

        adecrease.setOnClickListener(view -> {
            // An adult can only be removed while the infant count stays below the adult count, so
            // infants never end up outnumbering adults. At least one adult always remains.
            if (tempadult > 1 && tempinfant < tempadult) {
                tempadult--;
                // With one adult left, adult-decrease is disabled. The other increase buttons are
                // turned back on, because removing an adult freed room in the total.
                if(tempadult==1){
                    adecrease.setEnabled(false);
                    adecrease.setBackgroundResource(R.drawable.additions_bg_grey);
                    adecrease.setTextColor(getResources().getColor(R.color.battle_grey));
                    aincrease.setEnabled(true);
                    aincrease.setBackgroundResource(R.drawable.additions_bg);
                    aincrease.setTextColor(getResources().getColor(R.color.colorDarkBlue));
                    cincrease.setEnabled(true);
                    cincrease.setBackgroundResource(R.drawable.additions_bg);
                    cincrease.setTextColor(getResources().getColor(R.color.colorDarkBlue));
                    duoIncrease.setEnabled(true);
                    duoIncrease.setBackgroundResource(R.drawable.additions_bg);
                    duoIncrease.setTextColor(getResources().getColor(R.color.colorDarkBlue));

                }
                // Once the shared total drops below 9, adults, children and duo seats can all be
                // increased again.
                if ((tempadult+tempchild+tempDuoSeat) < 9) {
                    aincrease.setEnabled(true);
                    aincrease.setBackgroundResource(R.drawable.additions_bg);
                    aincrease.setTextColor(getResources().getColor(R.color.colorDarkBlue));
                    cincrease.setEnabled(true);
                    cincrease.setBackgroundResource(R.drawable.additions_bg);
                    cincrease.setTextColor(getResources().getColor(R.color.colorDarkBlue));
                    duoIncrease.setEnabled(true);
                    duoIncrease.setBackgroundResource(R.drawable.additions_bg);
                    duoIncrease.setTextColor(getResources().getColor(R.color.colorDarkBlue));
                }else {
                    duoIncrease.setEnabled(false);
                    duoIncrease.setBackgroundResource(R.drawable.additions_bg_grey);
                    duoIncrease.setTextColor(getResources().getColor(R.color.battle_grey));
                }

                //duo seat sync
                if(tempDuoSeat > (tempadult+tempchild)){
                    // Duo seats are capped at adults plus children, so dropping an adult can leave
                    // too many duo seats; they are clamped down here. Example: 2 adults, 1 child
                    // and 3 duo seats, then one adult removed, gives 1 + 1 = 2, so duo seats drop
                    // from 3 to 2.
                    tempDuoSeat = tempadult+tempchild;
                    displayDuo(tempDuoSeat);
                }

                display(tempadult);
            }
            handleSpecialFaresPromocodeConditions();
        });

        duoIncrease.setOnClickListener(view -> {
            // A duo seat is only added while duo seats are below adults plus children and the
            // shared total of 9 still has room. Each duo seat counts toward that total of 9.
            if (tempDuoSeat < (tempadult + tempchild) && (tempadult + tempchild + tempDuoSeat) < 9) {
                duoIncrease.setEnabled(true);
                duoIncrease.setBackgroundResource(R.drawable.additions_bg);
                duoIncrease.setTextColor(getResources().getColor(R.color.colorDarkBlue));
                duoDecrease.setEnabled(true);
                duoDecrease.setBackgroundResource(R.drawable.additions_bg);
                duoDecrease.setTextColor(getResources().getColor(R.color.colorDarkBlue));

                tempDuoSeat++;

                // When duo seats reach adults plus children, no further duo seat is allowed, so
                // its increase button is greyed out.
                if (tempDuoSeat == (tempadult + tempchild)) {
                    duoIncrease.setEnabled(false);
                    duoIncrease.setBackgroundResource(R.drawable.additions_bg_grey);
                    duoIncrease.setTextColor(getResources().getColor(R.color.battle_grey));
                }

                // disable the adult, duo and child increase counters whenever adult+child+duo reaches 9
                if((tempadult + tempchild + tempDuoSeat) == 9){
                    aincrease.setEnabled(false);
                    aincrease.setBackgroundResource(R.drawable.additions_bg_grey);
                    aincrease.setTextColor(getResources().getColor(R.color.battle_grey));
                    adecrease.setEnabled(true);
                    adecrease.setBackgroundResource(R.drawable.additions_bg);
                    adecrease.setTextColor(getResources().getColor(R.color.colorDarkBlue));

                    duoIncrease.setEnabled(false);
                    duoIncrease.setBackgroundResource(R.drawable.additions_bg_grey);
                    duoIncrease.setTextColor(getResources().getColor(R.color.battle_grey));

                    cincrease.setEnabled(false);
                    cincrease.setBackgroundResource(R.drawable.additions_bg_grey);
                    cincrease.setTextColor(getResources().getColor(R.color.battle_grey));

                    cdecrease.setEnabled(true);
                    cdecrease.setBackgroundResource(R.drawable.additions_bg);
                    cdecrease.setTextColor(getResources().getColor(R.color.colorDarkBlue));
                }

                displayDuo(tempDuoSeat);
            }else if ((tempadult+tempchild+tempDuoSeat)==9){
                Toast.makeText(getActivity(), getString(R.string.more_extra_seat), Toast.LENGTH_SHORT).show();
            }
            // The tracking event fires on every press, whether or not a duo seat was added.
            ctaClick("Add Duo Seat", "Book Flight", "Home Screen/SideMenu");

            handleSpecialFaresPromocodeConditions();
        });

        duoDecrease.setOnClickListener(view -> {
            if (tempDuoSeat > 0) {

                tempDuoSeat--;
                // Removing the last duo seat frees room, so adult, child and duo increases are
                // turned back on.
                if (tempDuoSeat == 0) {
                    duoDecrease.setEnabled(false);
                    duoDecrease.setBackgroundResource(R.drawable.additions_bg_grey);
                    duoDecrease.setTextColor(getResources().getColor(R.color.battle_grey));
                    duoIncrease.setEnabled(true);
                    duoIncrease.setBackgroundResource(R.drawable.additions_bg);
                    duoIncrease.setTextColor(getResources().getColor(R.color.colorDarkBlue));
                    aincrease.setEnabled(true);
                    aincrease.setBackgroundResource(R.drawable.additions_bg);
                    aincrease.setTextColor(getResources().getColor(R.color.colorDarkBlue));
                    cincrease.setEnabled(true);
                    cincrease.setBackgroundResource(R.drawable.additions_bg);
                    cincrease.setTextColor(getResources().getColor(R.color.colorDarkBlue));
                }else if((tempadult+tempchild+ tempDuoSeat) < 9){
                    aincrease.setEnabled(true);
                    aincrease.setBackgroundResource(R.drawable.additions_bg);
                    aincrease.setTextColor(getResources().getColor(R.color.colorDarkBlue));
                    duoIncrease.setEnabled(true);
                    duoIncrease.setBackgroundResource(R.drawable.additions_bg);
                    duoIncrease.setTextColor(getResources().getColor(R.color.colorDarkBlue));
                    cincrease.setEnabled(true);
                    cincrease.setBackgroundResource(R.drawable.additions_bg);
                    cincrease.setTextColor(getResources().getColor(R.color.colorDarkBlue));
                }
                displayDuo(tempDuoSeat);

            }else if (tempDuoSeat == 0){
                Toast.makeText(getActivity(), getString(R.string.atleast_one_child), Toast.LENGTH_SHORT).show();
            }
            ctaClick("Remove Duo seat", "Book Flight", "Home Screen/SideMenu");

            handleSpecialFaresPromocodeConditions();
        });

        cincrease.setOnClickListener(view -> {
            if(tempchild < 8 && ((tempadult + tempchild + tempDuoSeat)<9)) {
                cincrease.setEnabled(true);
                cincrease.setBackgroundResource(R.drawable.additions_bg);
                cincrease.setTextColor(getResources().getColor(R.color.colorDarkBlue));
                cdecrease.setEnabled(true);
                cdecrease.setBackgroundResource(R.drawable.additions_bg);
                cdecrease.setTextColor(getResources().getColor(R.color.colorDarkBlue));
                tempchild++;

                // Children are capped at 8. Since at least one adult is needed outside
                // unaccompanied-minor mode, 8 children plus 1 adult fills the budget of 9.
                if (tempchild == 8 || ((tempadult + tempchild + tempDuoSeat) == 9)) {
                    aincrease.setEnabled(false);
                    aincrease.setBackgroundResource(R.drawable.additions_bg_grey);
                    aincrease.setTextColor(getResources().getColor(R.color.battle_grey));
                    adecrease.setEnabled(true);
                    adecrease.setBackgroundResource(R.drawable.additions_bg);
                    adecrease.setTextColor(getResources().getColor(R.color.colorDarkBlue));
                    cincrease.setEnabled(false);
                    cincrease.setBackgroundResource(R.drawable.additions_bg_grey);
                    cincrease.setTextColor(getResources().getColor(R.color.battle_grey));
                    duoIncrease.setEnabled(false);
                    duoIncrease.setBackgroundResource(R.drawable.additions_bg_grey);
                    duoIncrease.setTextColor(getResources().getColor(R.color.battle_grey));
                    duoDecrease.setEnabled(true);
                    duoDecrease.setBackgroundResource(R.drawable.additions_bg);
                    duoDecrease.setTextColor(getResources().getColor(R.color.colorDarkBlue));
                }


                // This re-checks duo-increase from the total alone, separately from the child cap
                // of 8 above.
                if((tempadult+tempchild+tempDuoSeat) < 9) {
                    duoIncrease.setEnabled(true);
                    duoIncrease.setBackgroundResource(R.drawable.additions_bg);
                    duoIncrease.setTextColor(getResources().getColor(R.color.colorDarkBlue));
                } else {
                    duoIncrease.setEnabled(false);
                    duoIncrease.setBackgroundResource(R.drawable.additions_bg_grey);
                    duoIncrease.setTextColor(getResources().getColor(R.color.battle_grey));
                }

                display1(tempchild);
            }else if((tempadult + tempchild + tempDuoSeat) == 9) {
                Toast.makeText(getActivity(), getString(R.string.more_child), Toast.LENGTH_SHORT).show();
            }
            // The "Add Child" event fires even when the child limit blocked the change.
            ctaClick("Add Child", "Book Flight", "Home Screen/SideMenu");

            handleSpecialFaresPromocodeConditions();
        });

        cdecrease.setOnClickListener(view -> {
            if(tempchild > 0) {
                tempchild--;

                // With no children left, child-decrease is disabled, and the increases are turned
                // back on since the total shrank.
                if (tempchild == 0) {
                    cdecrease.setEnabled(false);
                    cdecrease.setBackgroundResource(R.drawable.additions_bg_grey);
                    cdecrease.setTextColor(getResources().getColor(R.color.battle_grey));
                    aincrease.setEnabled(true);
                    aincrease.setBackgroundResource(R.drawable.additions_bg);
                    aincrease.setTextColor(getResources().getColor(R.color.colorDarkBlue));
                    duoIncrease.setEnabled(true);
                    duoIncrease.setBackgroundResource(R.drawable.additions_bg);
                    duoIncrease.setTextColor(getResources().getColor(R.color.colorDarkBlue));
                    cincrease.setEnabled(true);
                    cincrease.setBackgroundResource(R.drawable.additions_bg);
                    cincrease.setTextColor(getResources().getColor(R.color.colorDarkBlue));
                }
                //enable adult if all are less than total 9
                if (((tempadult + tempchild + tempDuoSeat) < 9)) {
                    aincrease.setEnabled(true);
                    aincrease.setBackgroundResource(R.drawable.additions_bg);
                    aincrease.setTextColor(getResources().getColor(R.color.colorDarkBlue));
                    duoIncrease.setEnabled(true);
                    duoIncrease.setBackgroundResource(R.drawable.additions_bg);
                    duoIncrease.setTextColor(getResources().getColor(R.color.colorDarkBlue));
                    cincrease.setEnabled(true);
                    cincrease.setBackgroundResource(R.drawable.additions_bg);
                    cincrease.setTextColor(getResources().getColor(R.color.colorDarkBlue));

                } else {
                    duoIncrease.setEnabled(false);
                    duoIncrease.setBackgroundResource(R.drawable.additions_bg_grey);
                    duoIncrease.setTextColor(getResources().getColor(R.color.battle_grey));
                }

                //duo seat sync
                if(tempDuoSeat > (tempadult+tempchild)){
                    // Same duo-seat clamp as for adults: removing a child lowers the cap of adults
                    // plus children, so duo seats are pulled down to match it before the child
                    // count is redrawn.
                    tempDuoSeat = tempadult+tempchild;
                    displayDuo(tempDuoSeat);
                }

                display1(tempchild);
            }else if (tempchild == 0){
                Toast.makeText(getActivity(), getString(R.string.atleast_one_child), Toast.LENGTH_SHORT).show();
            }
            ctaClick("Remove Child", "Book Flight", "Home Screen/SideMenu");

            handleSpecialFaresPromocodeConditions();
        });

        iincrease.setOnClickListener(view -> {
            // Infants are limited to 4 and may never outnumber adults. Example: with 2 adults, at
            // most 2 infants are allowed, even though the cap of 4 has not been reached.
            if(tempinfant < 4 && (tempinfant < tempadult)) {
                tempinfant++;
                // When infants equal adults, removing an adult would leave an infant without one,
                // so adult-decrease is greyed out until an infant is removed.
                if(tempinfant == tempadult){
                    adecrease.setEnabled(false);
                    adecrease.setBackgroundResource(R.drawable.additions_bg_grey);
                    adecrease.setTextColor(getResources().getColor(R.color.battle_grey));
                    aincrease.setEnabled(true);
                    aincrease.setBackgroundResource(R.drawable.additions_bg);
                    aincrease.setTextColor(getResources().getColor(R.color.colorDarkBlue));

                    iincrease.setEnabled(false);
                    iincrease.setBackgroundResource(R.drawable.additions_bg_grey);
                    iincrease.setTextColor(getResources().getColor(R.color.battle_grey));
                    idecrease.setEnabled(true);
                    idecrease.setBackgroundResource(R.drawable.additions_bg);
                    idecrease.setTextColor(getResources().getColor(R.color.colorDarkBlue));

                }
                if(tempinfant == 4){
                    iincrease.setEnabled(false);
                    iincrease.setBackgroundResource(R.drawable.additions_bg_grey);
                    iincrease.setTextColor(getResources().getColor(R.color.battle_grey));
                }
                // This runs after the cap-of-4 block. When infants are still below adults it turns
                // the button back on, even right after the cap block greyed it out.
                if(tempinfant < tempadult) {
                    iincrease.setEnabled(true);
                    iincrease.setBackgroundResource(R.drawable.additions_bg);
                    iincrease.setTextColor(getResources().getColor(R.color.colorDarkBlue));
                }
                if(tempinfant > 0){
                    idecrease.setEnabled(true);
                    idecrease.setBackgroundResource(R.drawable.additions_bg);
                    idecrease.setTextColor(getResources().getColor(R.color.colorDarkBlue));
                }

                display2(tempinfant);
                ctaClick("Add Infant", "Book Flight", "Home Screen/SideMenu");

                handleSpecialFaresPromocodeConditions();
                // The early return stops the shared tail below from running, so a successful add
                // sends only one "Add Infant" event and one promo-code check.
                return;
            }else if(tempinfant == tempadult) {
                Toast.makeText(getActivity(), getString(R.string.infant_child), Toast.LENGTH_SHORT).show();
            }
            ctaClick("Add Infant", "Book Flight", "Home Screen/SideMenu");

            handleSpecialFaresPromocodeConditions();
        });

        idecrease.setOnClickListener(view -> {
            if(tempinfant > 0) {
                tempinfant--;
                // At zero infants the decrease button is disabled. Infant-increase is turned on
                // again, because 0 is always below the adult count here.
                if (tempinfant == 0) {
                    idecrease.setEnabled(false);
                    idecrease.setBackgroundResource(R.drawable.additions_bg_grey);
                    idecrease.setTextColor(getResources().getColor(R.color.battle_grey));
                    iincrease.setEnabled(true);
                    iincrease.setBackgroundResource(R.drawable.additions_bg);
                    iincrease.setTextColor(getResources().getColor(R.color.colorDarkBlue));
                }
                if(tempinfant > 0){
                    idecrease.setEnabled(true);
                    idecrease.setBackgroundResource(R.drawable.additions_bg);
                    idecrease.setTextColor(getResources().getColor(R.color.colorDarkBlue));
                }
                // When infants fall below adults, an adult may be removed again, and another
                // infant fits.
                if(tempinfant < tempadult){
                    iincrease.setEnabled(true);
                    iincrease.setBackgroundResource(R.drawable.additions_bg);
                    iincrease.setTextColor(getResources().getColor(R.color.colorDarkBlue));
                    adecrease.setEnabled(true);
                    adecrease.setBackgroundResource(R.drawable.additions_bg);
                    adecrease.setTextColor(getResources().getColor(R.color.colorDarkBlue));
                }
                display2(tempinfant);
            }else if (tempchild == 0){
                Toast.makeText(getActivity(), getString(R.string.atleast_one_infant), Toast.LENGTH_SHORT).show();
            }
            ctaClick("Remove Infant", "Book Flight", "Home Screen/SideMenu");

            handleSpecialFaresPromocodeConditions();
        });


        unaccompained_minor_increase.setOnClickListener(view -> {
            // Errors from the view updates are caught and printed, so one failed update does not
            // crash the dialog. Any state already changed before the error stays changed.
            try {
                // Unaccompanied minors are capped at 3. When increase is pressed at the cap, the
                // button is just greyed out again.
                if(tempunaccompaniedminor < 3){
                    tempunaccompaniedminor++;

                    // This check always passes after the increment, so the reset below runs on
                    // every successful add.
                    if(tempunaccompaniedminor > 0) {
                        if (tempunaccompaniedminor == 3) {
                            unaccompained_minor_increase.setEnabled(false);
                            unaccompained_minor_increase.setBackgroundResource(R.drawable.additions_bg_grey);
                            unaccompained_minor_increase.setTextColor(getResources().getColor(R.color.battle_grey));


                        }
                        unaccompained_minor_decrease.setEnabled(true);
                        unaccompained_minor_decrease.setBackgroundResource(R.drawable.additions_bg);
                        unaccompained_minor_decrease.setTextColor(getResources().getColor(R.color.colorDarkBlue));

                        // Choosing any unaccompanied minor wipes every other passenger type, both
                        // the committed fields and their temp copies, so an unaccompanied-minor
                        // booking never carries adults, children, duo seats or infants alongside
                        // it.
                        adult = 0;  tempadult=0;  duoSeat = 0; tempDuoSeat = 0;  child = 0;  tempchild= 0;  infant=0;   tempinfant=0;
                        adultnum.setText(adult+" ");
                        adultCountTxtVw.setText(" "+adult+" ");
                        adultCountTxtVwO.setText(" "+adult+" ");

                        aincrease.setEnabled(false);
                        aincrease.setBackgroundResource(R.drawable.additions_bg_grey);
                        aincrease.setTextColor(getResources().getColor(R.color.battle_grey));
                        adecrease.setEnabled(false);
                        adecrease.setBackgroundResource(R.drawable.additions_bg_grey);
                        adecrease.setTextColor(getResources().getColor(R.color.battle_grey));
                        cincrease.setEnabled(false);
                        cincrease.setBackgroundResource(R.drawable.additions_bg_grey);
                        cincrease.setTextColor(getResources().getColor(R.color.battle_grey));
                        cdecrease.setEnabled(false);
                        cdecrease.setBackgroundResource(R.drawable.additions_bg_grey);
                        cdecrease.setTextColor(getResources().getColor(R.color.battle_grey));
                        duoIncrease.setEnabled(false);
                        duoIncrease.setBackgroundResource(R.drawable.additions_bg_grey);
                        duoIncrease.setTextColor(getResources().getColor(R.color.battle_grey));
                        duoDecrease.setEnabled(false);
                        duoDecrease.setBackgroundResource(R.drawable.additions_bg_grey);
                        duoDecrease.setTextColor(getResources().getColor(R.color.battle_grey));
                        iincrease.setEnabled(false);
                        iincrease.setBackgroundResource(R.drawable.additions_bg_grey);
                        iincrease.setTextColor(getResources().getColor(R.color.battle_grey));
                        idecrease.setEnabled(false);
                        idecrease.setBackgroundResource(R.drawable.additions_bg_grey);
                        idecrease.setTextColor(getResources().getColor(R.color.battle_grey));


                        // In unaccompanied-minor mode the adult, duo, child and infant summary
                        // labels are hidden. Nothing in this listener shows them again.
                        adultCountTxtVw.setVisibility(View.GONE);
                        duoCountTxtVw.setVisibility(View.GONE);
                        childCountTxtVw.setVisibility(View.GONE);
                        infantCountTxtVw.setVisibility(View.GONE);
                        adultTxtVw.setVisibility(View.GONE);
                        duoTxtVw.setVisibility(View.GONE);
                        childTxtVw.setVisibility(View.GONE);
                        infantTxtVw.setVisibility(View.GONE);

                        displayUnAccompaniedMinor(tempunaccompaniedminor);

                        // Each counter is redrawn from the committed fields, which were just
                        // zeroed, so every display shows 0.
                        display(adult);
                        display1(child);
                        display2(infant);
                        displayDuo(duoSeat);

                    }
                }else {
                    // This branch is reached only once the count is already at 3, and it just
                    // greys out the increase button again.
                    unaccompained_minor_increase.setEnabled(false);
                    unaccompained_minor_increase.setBackgroundResource(R.drawable.additions_bg_grey);
                    unaccompained_minor_increase.setTextColor(getResources().getColor(R.color.battle_grey));

                }

                handleSpecialFaresPromocodeConditions();
            }catch (Exception e){
                e.printStackTrace();
            }
        });

        unaccompained_minor_decrease.setOnClickListener(view -> {
            try {
                if(tempunaccompaniedminor > 0){
                    tempunaccompaniedminor--;
                    // On decrease the committed unaccompanied-minor count is updated at once. On
                    // increase only the temp value changes, and the committed value is left alone.
                    unaccompaniedminor= tempunaccompaniedminor;
                    if(tempunaccompaniedminor == 0){
                        unaccompained_minor_increase.setEnabled(true);
                        unaccompained_minor_increase.setBackgroundResource(R.drawable.additions_bg);
                        unaccompained_minor_increase.setTextColor(getResources().getColor(R.color.colorDarkBlue));
                        unaccompained_minor_decrease.setEnabled(false);
                        unaccompained_minor_decrease.setBackgroundResource(R.drawable.additions_bg_grey);
                        unaccompained_minor_decrease.setTextColor(getResources().getColor(R.color.battle_grey));

                        // When the last unaccompanied minor is removed, the form goes back to its
                        // starting state of one adult. Every other counter keeps the zero it was
                        // given when minors were added.
                        adult = 1;  tempadult=1;
                        adultnum.setText(adult+" ");
                        adultCountTxtVw.setText(" "+adult+" ");
                        adultCountTxtVwO.setText(" "+adult+" ");

                        aincrease.setEnabled(true);
                        aincrease.setBackgroundResource(R.drawable.additions_bg);
                        aincrease.setTextColor(getResources().getColor(R.color.colorDarkBlue));
                        adecrease.setEnabled(false);
                        adecrease.setBackgroundResource(R.drawable.additions_bg_grey);
                        adecrease.setTextColor(getResources().getColor(R.color.battle_grey));
                        cincrease.setEnabled(true);
                        cincrease.setBackgroundResource(R.drawable.additions_bg);
                        cincrease.setTextColor(getResources().getColor(R.color.colorDarkBlue));
                        cdecrease.setEnabled(false);
                        cdecrease.setBackgroundResource(R.drawable.additions_bg_grey);
                        cdecrease.setTextColor(getResources().getColor(R.color.battle_grey));
                        duoIncrease.setEnabled(true);
                        duoIncrease.setBackgroundResource(R.drawable.additions_bg);
                        duoIncrease.setTextColor(getResources().getColor(R.color.colorDarkBlue));
                        duoDecrease.setEnabled(false);
                        duoDecrease.setBackgroundResource(R.drawable.additions_bg_grey);
                        duoDecrease.setTextColor(getResources().getColor(R.color.battle_grey));
                        iincrease.setEnabled(true);
                        iincrease.setBackgroundResource(R.drawable.additions_bg);
                        iincrease.setTextColor(getResources().getColor(R.color.colorDarkBlue));
                        idecrease.setEnabled(false);
                        idecrease.setBackgroundResource(R.drawable.additions_bg_grey);
                        idecrease.setTextColor(getResources().getColor(R.color.battle_grey));

                        display(tempadult);
                        displayUnAccompaniedMinor(tempunaccompaniedminor);
                        // On this path the promo-code check runs twice, once here and once more
                        // after the if-block.
                        handleSpecialFaresPromocodeConditions();

                    }
                    // While any unaccompanied minor remains, every other passenger control stays
                    // greyed out, and only the minor counter can be changed.
                    if(tempunaccompaniedminor > 0 ) {
                        unaccompained_minor_increase.setEnabled(true);
                        unaccompained_minor_increase.setBackgroundResource(R.drawable.additions_bg);
                        unaccompained_minor_increase.setTextColor(getResources().getColor(R.color.colorDarkBlue));

                        aincrease.setEnabled(false);
                        aincrease.setBackgroundResource(R.drawable.additions_bg_grey);
                        aincrease.setTextColor(getResources().getColor(R.color.battle_grey));
                        adecrease.setEnabled(false);
                        adecrease.setBackgroundResource(R.drawable.additions_bg_grey);
                        adecrease.setTextColor(getResources().getColor(R.color.battle_grey));
                        cincrease.setEnabled(false);
                        cincrease.setBackgroundResource(R.drawable.additions_bg_grey);
                        cincrease.setTextColor(getResources().getColor(R.color.battle_grey));
                        cdecrease.setEnabled(false);
                        cdecrease.setBackgroundResource(R.drawable.additions_bg_grey);
                        cdecrease.setTextColor(getResources().getColor(R.color.battle_grey));
                        duoIncrease.setEnabled(false);
                        duoIncrease.setBackgroundResource(R.drawable.additions_bg_grey);
                        duoIncrease.setTextColor(getResources().getColor(R.color.battle_grey));
                        duoDecrease.setEnabled(false);
                        duoDecrease.setBackgroundResource(R.drawable.additions_bg_grey);
                        duoDecrease.setTextColor(getResources().getColor(R.color.battle_grey));
                        iincrease.setEnabled(false);
                        iincrease.setBackgroundResource(R.drawable.additions_bg_grey);
                        iincrease.setTextColor(getResources().getColor(R.color.battle_grey));
                        idecrease.setEnabled(false);
                        idecrease.setBackgroundResource(R.drawable.additions_bg_grey);
                        idecrease.setTextColor(getResources().getColor(R.color.battle_grey));

                        displayUnAccompaniedMinor(tempunaccompaniedminor);
                    }

                }else if(tempunaccompaniedminor == 0){
                    unaccompained_minor_increase.setEnabled(true);
                    unaccompained_minor_increase.setBackgroundResource(R.drawable.additions_bg);
                    unaccompained_minor_increase.setTextColor(getResources().getColor(R.color.colorDarkBlue));
                    unaccompained_minor_decrease.setEnabled(false);
                    unaccompained_minor_decrease.setBackgroundResource(R.drawable.additions_bg_grey);
                    unaccompained_minor_decrease.setTextColor(getResources().getColor(R.color.battle_grey));

                    adult = 1;  tempadult=1;
                    adultnum.setText(adult+" ");
                    adultCountTxtVw.setText(" "+adult+" ");
                    adultCountTxtVwO.setText(" "+adult+" ");

                    aincrease.setEnabled(true);
                    aincrease.setBackgroundResource(R.drawable.additions_bg);
                    aincrease.setTextColor(getResources().getColor(R.color.colorDarkBlue));
                    adecrease.setEnabled(false);
                    adecrease.setBackgroundResource(R.drawable.additions_bg_grey);
                    adecrease.setTextColor(getResources().getColor(R.color.battle_grey));
                    cincrease.setEnabled(true);
                    cincrease.setBackgroundResource(R.drawable.additions_bg);
                    cincrease.setTextColor(getResources().getColor(R.color.colorDarkBlue));
                    cdecrease.setEnabled(false);
                    cdecrease.setBackgroundResource(R.drawable.additions_bg_grey);
                    cdecrease.setTextColor(getResources().getColor(R.color.battle_grey));
                    duoIncrease.setEnabled(true);
                    duoIncrease.setBackgroundResource(R.drawable.additions_bg);
                    duoIncrease.setTextColor(getResources().getColor(R.color.colorDarkBlue));
                    duoDecrease.setEnabled(false);
                    duoDecrease.setBackgroundResource(R.drawable.additions_bg_grey);
                    duoDecrease.setTextColor(getResources().getColor(R.color.battle_grey));
                    iincrease.setEnabled(true);
                    iincrease.setBackgroundResource(R.drawable.additions_bg);
                    iincrease.setTextColor(getResources().getColor(R.color.colorDarkBlue));
                    idecrease.setEnabled(false);
                    idecrease.setBackgroundResource(R.drawable.additions_bg_grey);
                    idecrease.setTextColor(getResources().getColor(R.color.battle_grey));

                    display(tempadult);

                }

                handleSpecialFaresPromocodeConditions();
            }catch (Exception e){
                e.printStackTrace();
            }
        });

    }

}
