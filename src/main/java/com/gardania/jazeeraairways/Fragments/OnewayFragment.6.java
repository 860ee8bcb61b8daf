package com.gardania.jazeeraairways.Fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.gardania.jazeeraairways.Adapters.PromoCodeDataListAdapter;
import com.gardania.jazeeraairways.R;

/**
 * Passenger picker shown in a bottom sheet. The temp* counters hold the counts being edited in the
 * sheet, while adult, child, infant, duoSeat and unaccompaniedminor are the counts outside it. The
 * handlers keep adults + children + extra seats at 9 or fewer, extra seats at no more than adults
 * + children, infants at no more than adults and at most 4, and unaccompanied minors at 0 to 3.
 * While any unaccompanied minor is counted, every other count is forced to zero.
 */
public class OnewayFragment extends BaseFragment implements View.OnTouchListener, ReturnFragment.OnFragmentInteractionListener, PromoCodeDataListAdapter.onClickOfLayoutListener {

    private BottomSheetDialog dialog;

    //bottom sheet dialog
    private ImageView closeImgVw;
    private TextView     adultTxtVw,childTxtVw,infantTxtVw,adecrease,aincrease,cdecrease,cincrease,
            idecrease,iincrease,duoTxtVw,duoIncrease,duoDecrease,adultnum,unaccompained_minor_decrease,unaccompained_minor_increase;
    private Button applyBtn;

    /**
     * Adults start at 1, so a fresh picker already holds one passenger. All other counts start at
     * zero as int fields.
     */
    private int adult = 1, child, infant, tempadult = 1, tempchild,duoSeat,tempDuoSeat,unaccompaniedminor,tempunaccompaniedminor;

    private TextView adultCountTxtVw,adultCountTxtVwO,duoCountTxtVw,childCountTxtVw,infantCountTxtVw;

    private int tempinfant;


    /**
     * Wires the close and apply actions and every increase/decrease control. Each control updates
     * only the temp* counters and then re-enables or greys out the related controls so the sheet
     * matches the limits in the class comment. Every handler ends by calling
     * handleSpecialFaresPromocodeConditions(), so promo rules are re-checked after each click,
     * even one that changed nothing.
     */
    private void clListeners(){
        closeImgVw.setOnClickListener(view -> {
            // Closing only dismisses the sheet. Nothing here copies the temp* counters into the
            // outside counts, and the edited values stay in the fields.
            dialog.dismiss();
        });
        // The order matters. The colour change and setPassengers() run before the interaction
        // callback, so the callback sees the passengers already set. The sheet is dismissed last.
        applyBtn.setOnClickListener(view -> {
            showFlightsColorChange();
            setPassengers();
            onFragmentInteraction3();
            dialog.dismiss();
        });

        aincrease.setOnClickListener(view -> {
             // Adults stop at 9 on their own, and also when adults + children + extra seats reach
             // 9. Example: 3 adults, 2 children and 4 extra seats make 9, so no more adults can be
             // added.
             if(tempadult < 9 && (tempadult+tempchild+tempDuoSeat) < 9){
                tempadult = tempadult+1;
                // Once the shared total of 9 is reached, adding adults, children or extra seats is
                // greyed out together, because each would push the same total past 9.
                if(tempadult==9 || tempadult + tempchild + tempDuoSeat==9) {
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
                if(tempadult > 1 && (tempadult+tempchild+tempDuoSeat)<9){
                    adecrease.setEnabled(true);
                    adecrease.setBackgroundResource(R.drawable.additions_bg);
                    adecrease.setTextColor(getResources().getColor(R.color.colorDarkBlue));
                }

                // An infant can be added only while infants are fewer than adults. Adding an adult
                // can therefore reopen the infant control.
                if(tempinfant < tempadult){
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

                // The extra-seat control is re-evaluated against the new total. With 8 passengers
                // before the click it now reaches 9 and gets greyed out.
                if((tempadult+tempchild+tempDuoSeat)<9){
                    duoIncrease.setEnabled(true);
                    duoIncrease.setBackgroundResource(R.drawable.additions_bg);
                    duoIncrease.setTextColor(getResources().getColor(R.color.colorDarkBlue));
                }else {
                    duoIncrease.setEnabled(false);
                    duoIncrease.setBackgroundResource(R.drawable.additions_bg_grey);
                    duoIncrease.setTextColor(getResources().getColor(R.color.battle_grey));
                }
                display(tempadult);
                handleSpecialFaresPromocodeConditions();

            }else{

                // The toast appears only when the shared total blocked the click. Reaching 9
                // adults alone gives no message.
                if((tempadult+tempchild+tempDuoSeat) == 9){
                    Toast.makeText(getActivity(),getString(R.string.more_adult),Toast.LENGTH_SHORT).show();
                }
                handleSpecialFaresPromocodeConditions();
            }
        });
        adecrease.setOnClickListener(view -> {

            // Removing an adult is refused while infants equal adults, because every infant needs
            // an adult. It is also refused below 1 adult. Example: 2 adults and 2 infants means an
            // infant has to be removed first.
            if(tempadult > 1 && tempinfant<tempadult) {
                tempadult = tempadult-1;
                // when tempadult = 1 disable the decrease textview
                if(tempadult == 1){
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
                if((tempadult+tempchild+tempDuoSeat)<9){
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
                // Extra seats may not exceed adults + children. When an adult is removed, the
                // extra seats are clamped down to that sum. Example: 2 adults, 0 children and 2
                // extra seats become 1 adult and 1 extra seat.
                if(tempDuoSeat > (tempadult+tempchild)){
                    tempDuoSeat =tempadult+tempchild;
                    displayDuo(tempDuoSeat);
                }

                display(tempadult);

            }
            handleSpecialFaresPromocodeConditions();

        });

        duoIncrease.setOnClickListener(view -> {
            // An extra seat is added only while extra seats are fewer than adults + children and
            // the overall total is below 9. Each extra seat counts toward the 9 like a passenger.
            if( (tempDuoSeat < (tempadult+tempchild)) && (tempadult+tempchild+tempDuoSeat)<9 ){
                duoIncrease.setEnabled(true);
                duoIncrease.setBackgroundResource(R.drawable.additions_bg);
                duoIncrease.setTextColor(getResources().getColor(R.color.colorDarkBlue));
                duoDecrease.setEnabled(true);
                duoDecrease.setBackgroundResource(R.drawable.additions_bg);
                duoDecrease.setTextColor(getResources().getColor(R.color.colorDarkBlue));
                tempDuoSeat=tempDuoSeat+1;
                // Extra seats now equal adults + children, so no more can be added until a
                // passenger is added.
                if(tempDuoSeat == tempadult+tempchild){
                    duoIncrease.setEnabled(false);
                    duoIncrease.setBackgroundResource(R.drawable.additions_bg_grey);
                    duoIncrease.setTextColor(getResources().getColor(R.color.battle_grey));
                }
                // The total has reached 9, so every increase control is greyed out. The decrease
                // controls for adults and children stay active so the user can free a slot.
                if((tempadult+tempchild+tempDuoSeat)==9){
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
            }else {
                if((tempadult+tempchild+tempDuoSeat) == 9){
                    Toast.makeText(getActivity(),getString(R.string.more_extra_seat),Toast.LENGTH_SHORT).show();
                }
            }
            handleSpecialFaresPromocodeConditions();
        });

        // Removing an extra seat never breaks a limit, so it always succeeds above zero. At zero
        // it shows a toast instead.
        duoDecrease.setOnClickListener(view -> {
            if( tempDuoSeat > 0){
                tempDuoSeat=tempDuoSeat-1;
                // At zero extra seats, only removing an extra seat is greyed out. The adult, child
                // and extra-seat increases open again because the total has dropped below 9.
                if(tempDuoSeat == 0){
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
                } else if((tempadult+tempchild+tempDuoSeat) < 9) {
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
            }else if(tempDuoSeat == 0) {
                Toast.makeText(getActivity(),getString(R.string.atleast_one_child),Toast.LENGTH_SHORT).show();
            }
            handleSpecialFaresPromocodeConditions();
        });
        cincrease.setOnClickListener(view -> {

           // Children stop at 8, leaving room for at least one adult, and also stop when the
           // shared total reaches 9.
           if(tempchild < 8 && (tempadult+tempchild+tempDuoSeat) < 9){
                cincrease.setEnabled(true);
                cincrease.setBackgroundResource(R.drawable.additions_bg);
                cincrease.setTextColor(getResources().getColor(R.color.colorDarkBlue));
                cdecrease.setEnabled(true);
                cdecrease.setBackgroundResource(R.drawable.additions_bg);
                cdecrease.setTextColor(getResources().getColor(R.color.colorDarkBlue));
                tempchild=tempchild+1;
                // At 8 children or a total of 9, the adult, child and extra-seat increases are
                // greyed out. Removing an extra seat is enabled so the user can lower the total.
                if(tempchild==8 || (tempadult+tempchild+tempDuoSeat)==9) {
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
                if((tempadult+tempchild+tempDuoSeat)<9){
                    duoIncrease.setEnabled(true);
                    duoIncrease.setBackgroundResource(R.drawable.additions_bg);
                    duoIncrease.setTextColor(getResources().getColor(R.color.colorDarkBlue));
                }else {
                    duoIncrease.setEnabled(false);
                    duoIncrease.setBackgroundResource(R.drawable.additions_bg_grey);
                    duoIncrease.setTextColor(getResources().getColor(R.color.battle_grey));
                }
                display1(tempchild);
            }else {
                if((tempadult+tempchild+tempDuoSeat) == 9){
                    Toast.makeText(getActivity(),getString(R.string.more_child),Toast.LENGTH_SHORT).show();
                }
            }

            handleSpecialFaresPromocodeConditions();

        });
        cdecrease.setOnClickListener(view -> {

            // Children have no lower neighbour rule, so they can always be removed above zero. The
            // extra seats are then clamped the same way as when an adult is removed.
            if(tempchild > 0){
                tempchild=tempchild-1;
                if(tempchild == 0) {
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
                if((tempadult+tempchild+tempDuoSeat) < 9) {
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
                else{
                    duoIncrease.setEnabled(false);
                    duoIncrease.setBackgroundResource(R.drawable.additions_bg_grey);
                    duoIncrease.setTextColor(getResources().getColor(R.color.battle_grey));
                }
                // Removing a child can leave more extra seats than adults + children. Example: 1
                // adult, 1 child and 2 extra seats become 1 adult, 0 children and 1 extra seat.
                if(tempDuoSeat > (tempadult+tempchild)){
                    tempDuoSeat =tempadult+tempchild;
                    displayDuo(tempDuoSeat);
                }
                display1(tempchild);
            }else if(tempchild==0){
                Toast.makeText(getActivity(),getString(R.string.atleast_one_child),Toast.LENGTH_SHORT).show();
            }
            handleSpecialFaresPromocodeConditions();
        });
        iincrease.setOnClickListener(view -> {
            // Any exception thrown in this handler is caught and only printed, so a failed click
            // leaves the counters as they were at the point of failure.
            try{
                // Infants are capped at 4 and at the adult count, whichever is lower. Example:
                // with 2 adults the cap is 2.
                if( tempinfant < 4 && tempinfant< tempadult ){
                    tempinfant=tempinfant+1;
                    // When infants equal adults, removing an adult is greyed out, matching the
                    // check in the adult-decrease handler.
                    if(tempinfant==tempadult){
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
                    // These checks run in sequence, and the later "fewer than adults" check can
                    // re-enable the control that an earlier step greyed out. The final state
                    // depends on this order.
                    if(tempinfant== 4){
                        iincrease.setEnabled(false);
                        iincrease.setBackgroundResource(R.drawable.additions_bg_grey);
                        iincrease.setTextColor(getResources().getColor(R.color.battle_grey));
                    }
                    if(tempinfant < tempadult){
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
                } else if(tempinfant == tempadult){
                    Toast.makeText(getActivity(),getString(R.string.infant_child),Toast.LENGTH_SHORT).show();
                }

                handleSpecialFaresPromocodeConditions();


            }catch (Exception e) {
                e.printStackTrace();
            }

        });
        idecrease.setOnClickListener(view -> {
            try {
                if( tempinfant > 0){
                    tempinfant=tempinfant-1;
                    if(tempinfant == 0) {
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
                    // After removing an infant there is again room for one per adult, so the adult
                    // decrease and infant increase reopen.
                    if(tempinfant < tempadult){
                        iincrease.setEnabled(true);
                        iincrease.setBackgroundResource(R.drawable.additions_bg);
                        iincrease.setTextColor(getResources().getColor(R.color.colorDarkBlue));
                        adecrease.setEnabled(true);
                        adecrease.setBackgroundResource(R.drawable.additions_bg);
                        adecrease.setTextColor(getResources().getColor(R.color.colorDarkBlue));

                    }
                    display2(tempinfant);
                }else if(tempinfant==0){
                    Toast.makeText(getActivity(),getString(R.string.atleast_one_infant),Toast.LENGTH_SHORT).show();
                }

                handleSpecialFaresPromocodeConditions();
            }catch (Exception e) {
                e.printStackTrace();
            }

        });
        unaccompained_minor_increase.setOnClickListener(view -> {
            try{
                // Unaccompanied minors range from 0 to 3. The 3 is enforced here and also by
                // greying out the increase control.
                if( tempunaccompaniedminor < 3){
                tempunaccompaniedminor++;

                if(tempunaccompaniedminor > 0){
                    if(tempunaccompaniedminor == 3){
                        unaccompained_minor_increase.setEnabled(false);
                        unaccompained_minor_increase.setBackgroundResource(R.drawable.additions_bg_grey);
                        unaccompained_minor_increase.setTextColor(getResources().getColor(R.color.battle_grey));
                    }
                    unaccompained_minor_decrease.setEnabled(true);
                    unaccompained_minor_decrease.setBackgroundResource(R.drawable.additions_bg);
                    unaccompained_minor_decrease.setTextColor(getResources().getColor(R.color.colorDarkBlue));

                    // unaccompanied minors reset and lock all other passenger counts
                    adult=0;tempadult=0;
                    duoSeat=0;tempDuoSeat=0;
                    child=0;tempchild=0;
                    infant=0;tempinfant=0;
                    adultnum.setText(adult + " ");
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



                    // The summary labels for the other passenger types are hidden while
                    // unaccompanied minors are selected.
                    adultCountTxtVw.setVisibility(View.GONE);
                    duoCountTxtVw.setVisibility(View.GONE);
                    childCountTxtVw.setVisibility(View.GONE);
                    infantCountTxtVw.setVisibility(View.GONE);
                    adultTxtVw.setVisibility(View.GONE);
                    duoTxtVw.setVisibility(View.GONE);
                    childTxtVw.setVisibility(View.GONE);
                    infantTxtVw.setVisibility(View.GONE);

                    displayUnAccompaniedMinor(tempunaccompaniedminor);

                    // These refresh the displays from the committed fields, which were all zeroed
                    // just above.
                    display(adult);
                    display1(child);
                    display2(infant);
                    displayDuo(duoSeat);

                }



            }else{
                // Only reached at 3 unaccompanied minors. The control is greyed out again in case
                // it was still active.
                unaccompained_minor_increase.setEnabled(false);
                unaccompained_minor_increase.setBackgroundResource(R.drawable.additions_bg_grey);
                unaccompained_minor_increase.setTextColor(getResources().getColor(R.color.battle_grey));
            }

                handleSpecialFaresPromocodeConditions();


            }catch (Exception e) {
                e.printStackTrace();
            }

        });
        unaccompained_minor_decrease.setOnClickListener(view -> {
            try {
                if( tempunaccompaniedminor > 0){
                    // Unlike the increase handler, this one also writes the committed count, so it
                    // always matches the temp count after a decrease.
                    tempunaccompaniedminor=tempunaccompaniedminor-1;
                    unaccompaniedminor = tempunaccompaniedminor;


                    // Dropping to zero unaccompanied minors brings back the default of one adult,
                    // with every other count at zero. The other controls return to their default
                    // enabled or disabled state.
                    if(tempunaccompaniedminor==0){

                        unaccompained_minor_increase.setEnabled(true);
                        unaccompained_minor_increase.setBackgroundResource(R.drawable.additions_bg);
                        unaccompained_minor_increase.setTextColor(getResources().getColor(R.color.colorDarkBlue));

                        unaccompained_minor_decrease.setEnabled(false);
                        unaccompained_minor_decrease.setBackgroundResource(R.drawable.additions_bg_grey);
                        unaccompained_minor_decrease.setTextColor(getResources().getColor(R.color.battle_grey));

                        adult=1;tempadult=1;
                        adultnum.setText(adult+ " ");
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
                        // Called here and again at the end of the handler, so the promo rules run
                        // twice when the count reaches zero.
                        handleSpecialFaresPromocodeConditions();


                    }

                    // With minors still selected, only the minor controls stay active and every
                    // other count remains locked.
                    if( tempunaccompaniedminor > 0){

                        unaccompained_minor_increase.setEnabled(true);
                        unaccompained_minor_increase.setBackgroundResource(R.drawable.additions_bg);
                        unaccompained_minor_increase.setTextColor(getResources().getColor(R.color.colorDarkBlue));

                        // while unaccompanied minors remain, all other counters stay disabled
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

                }else if(tempunaccompaniedminor==0){

                    unaccompained_minor_increase.setEnabled(true);
                    unaccompained_minor_increase.setBackgroundResource(R.drawable.additions_bg);
                    unaccompained_minor_increase.setTextColor(getResources().getColor(R.color.colorDarkBlue));

                    unaccompained_minor_decrease.setEnabled(false);
                    unaccompained_minor_decrease.setBackgroundResource(R.drawable.additions_bg_grey);
                    unaccompained_minor_decrease.setTextColor(getResources().getColor(R.color.battle_grey));

                    adult=1;tempadult=1;
                    adultnum.setText(adult+ " ");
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

            }catch (Exception e) {
                e.printStackTrace();
            }

        });




    }

}
