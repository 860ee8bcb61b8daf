/*
 * Base class for the app's fragments that applies the saved or device language and layout
 * direction when the fragment is created. It also supplies shared helpers: two loader dialogs,
 * error dialogs that close the host activity, a popup dimming helper, and Firebase Analytics
 * events for screen views and button taps. Subclasses call the analytics helpers after onCreate,
 * because that is where the analytics instance is obtained. The loader dialogs live in instance
 * fields, so each fragment shows and dismisses its own.
 */
package com.gardania.jazeeraairways.Fragments;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.gardania.jazeeraairways.Activities.SliderMenuActivity;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.AppStrings;
import com.gardania.jazeeraairways.Utils.CONSTATNTS;
import com.gardania.jazeeraairways.Utils.Utils;

import java.util.Locale;

public class BaseFragment extends Fragment {
    private static ProgressDialog progressDialog;
    private Dialog dialog;
    private Dialog dialogNew;
    /**
     * Language code saved in the LanguagePref preferences, or null when the user has never chosen
     * one.
     */
    String languagetype;

    FirebaseAnalytics mFirebaseAnalytics;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // A saved choice wins over the system language: a stored "ar" sets Utils.languagelocale,
        // the Arabic locale and right-to-left layout, while with nothing stored the device
        // language is applied and recorded in Utils.devicelocale instead.
        SharedPreferences get_locale = getActivity().getSharedPreferences("LanguagePref", Context.MODE_PRIVATE);
        languagetype = get_locale.getString("language", null);
        String locale = Resources.getSystem().getConfiguration().locale.getLanguage();

        if (languagetype != null) {
            Utils.languagelocale = languagetype;
            setLocale(languagetype);
            if (languagetype.equals("ar")) {
                forceRTLIfSupported();
            } else {
                forceLTRSupported();
            }
        } else {
            if (locale != null) {
                Utils.devicelocale = locale;
                setLocale(locale);
                if (locale.equals("ar")) {
                    forceRTLIfSupported();
                } else {
                    forceLTRSupported();
                }
            }
        }

        // Must be set before screenViewEvent or ctaClick run; otherwise their exception is caught
        // and the event is dropped.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
        super.onCreate(savedInstanceState);
    }

    /**
     * The popup must already be showing, so that its root view is attached to a window and carries
     * WindowManager.LayoutParams. From API 23 the code walks up one level from the content view,
     * and one more when a background is set, to reach that root.
     */
    public void dimBehind(PopupWindow popupWindow) {
        View container;
        if (popupWindow.getBackground() == null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                container = (View) popupWindow.getContentView().getParent();
            } else {
                container = popupWindow.getContentView();
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                container = (View) popupWindow.getContentView().getParent().getParent();
            } else {
                container = (View) popupWindow.getContentView().getParent();
            }
        }
        Context context = popupWindow.getContentView().getContext();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        WindowManager.LayoutParams p = (WindowManager.LayoutParams) container.getLayoutParams();
        // Plain assignment makes FLAG_DIM_BEHIND the only flag on the popup's window, and
        // dimAmount 0.3 darkens what lies behind it by 30 percent.
        p.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        p.dimAmount = 0.3f;
        wm.updateViewLayout(container, p);
    }

    /**
     * Changes the JVM default locale and this context's resource configuration, which later string
     * and layout lookups read.
     */
    public void setLocale(String lang) {
        Locale myLocale = new Locale(lang);
        Locale.setDefault(myLocale);
        Configuration config = getResources().getConfiguration();
        DisplayMetrics disp = getResources().getDisplayMetrics();
        config.locale = myLocale;
        getResources().updateConfiguration(config, disp);
    }

    public void forceRTLIfSupported() {
        // Layout direction exists from API 17, so the call is skipped below that; the whole
        // activity window flips, not just this fragment.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
            getActivity().getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
    }

    public void forceLTRSupported() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
            getActivity().getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_base, container, false);
    }

    void displayDialog(Context context) {

        // A new dialog replaces the field each call, so a loader still showing is dismissed
        // first.
        dismissDialog();
        // AppTheme makes this a full-screen loader, and because back press cannot cancel it,
        // dismissDialog must close it.
        dialog = new Dialog(context, R.style.AppTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.activity_search_flight_animation);

        dialog.setCancelable(false);
        TextView searchFlights = (TextView) dialog.findViewById(R.id.search_flights);
        LinearLayout cancelLayout = dialog.findViewById(R.id.cancel_layout);
        // The animation layout also holds a search caption and a cancel row, so both are hidden
        // here and only the spinning image shows.
        cancelLayout.setVisibility(View.GONE);

        ImageView imageView1 = (ImageView) dialog.findViewById(R.id.imgvw1);

        searchFlights.setVisibility(View.GONE);
        Animation animRotate = AnimationUtils.loadAnimation(context, R.anim.rotate_clockwise);
        imageView1.startAnimation(animRotate);
        dialog.show();

    }

    void dismissDialog() {
        try {
            // The field still holds the dialog after dismissal; exceptions, for example when its
            // window is already gone, are printed and ignored.
            if (dialog != null) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void dismissDialogNew() {
        try {
            if (dialogNew != null) {
                dialogNew.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void displayDialogNew(Context context) {
        try {
            // Built once with the first context and then reused; later calls only reset its
            // content, restart the spin and show it if hidden, so repeated calls never stack
            // loaders.
            if (dialogNew == null) {
                dialogNew = new Dialog(context, R.style.AppThemeDialog);
            }
            dialogNew.setContentView(R.layout.loader_dialog);
            dialogNew.setCancelable(false);
            ImageView loadingView = dialogNew.findViewById(R.id.loadingView);
            Animation animRotate = AnimationUtils.loadAnimation(context, R.anim.rotate_clockwise);
            loadingView.startAnimation(animRotate);
            if (dialogNew != null && !dialogNew.isShowing()) {
                dialogNew.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    void showErrorDialog(Context context, String message) {
        // Not cancelable, so the OK button is the only way out.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(message)
                .setCancelable(false)
                .setPositiveButton(getString(R.string.ok_btn), (dialog, id) -> {
                    // The lambda's dialog is this alert, not the field. With an expired token the
                    // user is sent to SliderMenuActivity without dismissing the alert; otherwise
                    // the alert closes and the host activity finishes.
                    if (Utils.isTokenExpired) {
                        Intent signIn = new Intent(context, SliderMenuActivity.class);
                        context.startActivity(signIn);
                    } else {
                        dialog.dismiss();
                        getActivity().finish();

                    }
                });
        AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs the concrete subclass name on every resume.
        Utils.e("TAG", "onFragResume: " + getClass().getCanonicalName());
    }

    public void screenViewEvent(String sceenName, String previousScreenName) {
        try {
            // Guests get status Guest, type guest and an empty userId; logged-in users get the
            // stored customer number, which is null if that preference is missing.
            boolean loggedin = getContext().getSharedPreferences("LoginPreferences", Context.MODE_PRIVATE).getBoolean("isloggedin", false);
            Bundle screenViewEvent = new Bundle();
            screenViewEvent.putString("dateTimeStamp", Utils.getCurrentTimeMMDDYY());
            screenViewEvent.putString("clientId", AppStrings.google_client_id);
            screenViewEvent.putString("deviceId", CONSTATNTS.deviceID);


            if (loggedin) {
                String customerId = getContext().getSharedPreferences("CustomerNumberPref", Context.MODE_PRIVATE).getString("CustomerNumber", null);
                screenViewEvent.putString("userId", customerId);
                screenViewEvent.putString("userStatus", "Logged in");
                screenViewEvent.putString("userType", "member");
            } else {
                screenViewEvent.putString("userStatus", "Guest");
                screenViewEvent.putString("userType", "guest");
                screenViewEvent.putString("userId", "");
            }
            screenViewEvent.putString("previousScreenName", previousScreenName);

            screenViewEvent.putString("screenName", sceenName);

            // Any exception, such as getContext() returning null after the fragment detaches, is
            // printed and the event is not sent.
            mFirebaseAnalytics.logEvent("screenView", screenViewEvent);

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Carries the same user fields as screenViewEvent plus buttonName, which holds the first
     * argument, and is logged as ctaClick.
     */
    public void ctaClick(String sceneViewEvent, String sceenName, String previousScreen) {

        try {
            boolean loggedin = getContext().getSharedPreferences("LoginPreferences", Context.MODE_PRIVATE).getBoolean("isloggedin", false);
            Bundle screenViewEvent = new Bundle();
            screenViewEvent.putString("dateTimeStamp", Utils.screenViewEventDate());
            // The clientId here comes from CONSTATNTS.clientID and the timestamp from
            // screenViewEventDate, unlike in screenViewEvent.
            screenViewEvent.putString("clientId", CONSTATNTS.clientID);
            screenViewEvent.putString("deviceId", CONSTATNTS.deviceID);

            if (loggedin) {
                String customerId = getContext().getSharedPreferences("CustomerNumberPref", Context.MODE_PRIVATE).getString("CustomerNumber", null);
                screenViewEvent.putString("userId", customerId);

                screenViewEvent.putString("userStatus", "Logged in");
                screenViewEvent.putString("userType", "member");
            } else {
                screenViewEvent.putString("userStatus", "Guest");
                screenViewEvent.putString("userType", "guest");
                screenViewEvent.putString("userId", "");
            }
            screenViewEvent.putString("previousScreenName", previousScreen);

            screenViewEvent.putString("screenName", sceenName);

            screenViewEvent.putString("buttonName", sceneViewEvent);


            mFirebaseAnalytics.logEvent("ctaClick", screenViewEvent);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void huaweiContent(String location) {
    }

    /**
     * Uses the session layout for any error: the session line is hidden, the message goes into the
     * expired text, and OK finishes the host activity.
     */
    public void showErrorDialogNew(Context context, String ErrorMsg) {
        try {
            Dialog dialog = new Dialog(context, R.style.AppThemeDialog);
            dialog.setContentView(R.layout.session_layout);
            dialog.show();
            final TextView textV = (TextView) dialog.findViewById(R.id.ok);
            TextView text = (TextView) dialog.findViewById(R.id.session);
            TextView textNew = (TextView) dialog.findViewById(R.id.expired);

            text.setVisibility(View.GONE);
            textNew.setText(ErrorMsg);



            textV.setOnClickListener(v -> {
                dialog.dismiss();
                getActivity().finish();
            });
            // Neither back press nor an outside tap closes it, leaving OK as the only exit.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
