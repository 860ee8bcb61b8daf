/*
 * Shows a bottom sheet with two radio choices, "choose priority" and "continue without priority",
 * and starts with the first one checked. It reports the chosen label to an IPriorityListener when
 * Continue is tapped, and calls onClosed when the close icon is tapped. Every tap is also logged
 * to Firebase Analytics as a ctaClick event. The listener and analytics come from the constructor;
 * when the system re-creates the sheet without them, onCreate takes both from the hosting
 * activity. setupDialog forces the sheet to stay fully expanded.
 */
package com.gardania.jazeeraairways.Fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.CONSTATNTS;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.AppController;

import java.lang.reflect.Field;

public class PriorityBottomSheetFragment extends BottomSheetDialogFragment {

    /**
     * Receives both the Continue and the close taps; it must be non-null by the time the view's
     * click handlers fire.
     */
    private IPriorityListener iPriorityListener;
    /**
     * Holds the text of the checked radio button and starts as the choose_priority label, so
     * onPrioritySelected receives the displayed, localized label rather than a fixed key.
     */
    private String selectedText;

    FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Used by the system when it re-creates the sheet with its screen; onCreate then takes the
     * listener from the hosting screen.
     */
    public PriorityBottomSheetFragment() {
    }

    /**
     * Listener and analytics are kept as given; a null listener is replaced in onCreate by the
     * hosting screen, with the analytics instance.
     */
    public PriorityBottomSheetFragment(IPriorityListener iPriorityListener, FirebaseAnalytics mFirebaseAnalytics) {
        this.iPriorityListener = iPriorityListener;
        this.mFirebaseAnalytics = mFirebaseAnalytics;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the re-created path reaches this branch. The cast throws ClassCastException if the
        // activity does not implement IPriorityListener. Analytics is fetched only here, so a null
        // analytics passed together with a listener stays null.
        if (iPriorityListener == null) {
            iPriorityListener = (IPriorityListener) getActivity();
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
        }
        // The style must be set in onCreate, before the dialog is built, for the custom
        // bottom-sheet theme to apply.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.priority_service_bottom_sheet, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        RadioGroup priorityRadioGroup = view.findViewById(R.id.priority_radio_group);
        RadioButton choosePriorityCheckbox = view.findViewById(R.id.choose_priority);
        RadioButton continueWithoutPriorityCheckbox = view.findViewById(R.id.continue_priority);
        ImageView closeBtn = view.findViewById(R.id.close_btn);

        // The default is checked before the change listener is registered further down, so this
        // initial selection logs no analytics event.
        choosePriorityCheckbox.setChecked(true);
        choosePriorityCheckbox.setButtonDrawable(R.mipmap.checked_checkbox);
        selectedText = getString(R.string.choose_priority);
        Button continueBtn = view.findViewById(R.id.continue_btn);
        // Fonts are loaded before the static AppController.mediumFont is read for the two buttons.
        AppController.getInstance().loadFonts();
        choosePriorityCheckbox.setTypeface(AppController.mediumFont);
        continueWithoutPriorityCheckbox.setTypeface(AppController.mediumFont);

        closeBtn.setOnClickListener(V1 -> {
            iPriorityListener.onClosed();
            ctaClick("Close");
        });

        // The checked/unchecked look comes from custom drawables, so each branch swaps them by
        // hand on both buttons.
        priorityRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            RadioButton checkedRadioButton = group.findViewById(checkedId);

            if (checkedRadioButton != null) {
                // Buttons are told apart by comparing their text, ignoring case, with the two
                // string resources. A button whose text matches neither keeps its drawables but
                // still becomes selectedText.
                if (checkedRadioButton.getText().toString().equalsIgnoreCase(getString(R.string.choose_priority))) {
                    continueWithoutPriorityCheckbox.setButtonDrawable(R.mipmap.unchecked_checkbox);
                    checkedRadioButton.setButtonDrawable(R.mipmap.checked_checkbox);
                    ctaClick("Select Priority Services");
                } else if (checkedRadioButton.getText().toString().equalsIgnoreCase(getString(R.string.continue_without_priority))) {
                    choosePriorityCheckbox.setButtonDrawable(R.mipmap.unchecked_checkbox);
                    checkedRadioButton.setButtonDrawable(R.mipmap.checked_checkbox);
                    ctaClick("Unselect Priority Services");
                }
                selectedText = checkedRadioButton.getText().toString();
            }
            // Runs even when no button is found for checkedId, in which case it logs the previous
            // selection again. After a real change two events are sent, for example "Unselect
            // Priority Services" and then the button's label.
            ctaClick(selectedText);
        });

        continueBtn.setOnClickListener(V -> {
            iPriorityListener.onPrioritySelected(selectedText);
            ctaClick("Continue");
        });
    }

    /**
     * Sets the layout on the dialog directly, then uses reflection to read its private "behavior"
     * field to control the sheet state.
     */
    @Override
    public void setupDialog(Dialog dialog, int style) {
        BottomSheetDialog dialogs = (BottomSheetDialog) dialog;
        dialog.setContentView(R.layout.priority_service_bottom_sheet);
        try {
            Field behaviorField = dialogs.getClass().getDeclaredField("behavior");
            behaviorField.setAccessible(true);
            final BottomSheetBehavior<?> behavior = (BottomSheetBehavior<?>) behaviorField.get(dialogs);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            // Re-expands on every state change, so dragging the sheet down or collapsing it snaps
            // it back to fully expanded.
            behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(View bottomSheet, int newState) {
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }

                @Override
                public void onSlide(View bottomSheet, float slideOffset) {
                }
            });
        } catch (NoSuchFieldException | IllegalAccessException e) {
            // If the field is missing or inaccessible, the stack trace is printed and the sheet
            // keeps its default drag behavior.
            e.printStackTrace();
        }
    }

    //Firebase Analytics
    public void ctaClick(String buttonName) {
        // Needs the fragment to be attached, because preferences are read through getContext. The
        // login flag defaults to false, so a missing key is treated as a guest.
        boolean isLoggedin = getContext().getSharedPreferences("LoginPreferences", Context.MODE_PRIVATE).getBoolean("isloggedin", false);
        Bundle bundle = new Bundle();
        bundle.putString("dateTimeStamp", Utils.screenViewEventDate());
        bundle.putString("clientId", CONSTATNTS.clientID);
        bundle.putString("deviceId", CONSTATNTS.deviceID);
        if (isLoggedin) {
            // For a logged-in user the stored customer number becomes userId; it is null if the
            // key is absent.
            SharedPreferences customerPref = getContext().getSharedPreferences("CustomerNumberPref", Context.MODE_PRIVATE);
            String customerNumber = customerPref.getString("CustomerNumber", null);
            bundle.putString("userId", customerNumber);
            bundle.putString("userStatus", "Logged in");
            bundle.putString("userType", "member");
        } else {
            bundle.putString("userStatus", "Guest");
            bundle.putString("userType", "guest");
            bundle.putString("userId", "");
        }
        bundle.putString("previousScreenName", "Travel Extras");
        bundle.putString("screenName", "Priority Services");
        bundle.putString("buttonName", buttonName);
        mFirebaseAnalytics.logEvent("ctaClick", bundle);
    }

    /**
     * Implemented by the host. onPrioritySelected receives the label text from selectedText, and
     * onClosed is called when the close icon is tapped.
     */
    public interface IPriorityListener {
        void onPrioritySelected(String type);

        void onClosed();
    }
}
