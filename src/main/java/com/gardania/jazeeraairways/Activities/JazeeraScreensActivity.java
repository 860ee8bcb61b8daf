/*
 * Shows a three-step connection notice and, when the connect text is tapped, asks BlueboxLauncher
 * to try a connection, then launches it on success or shows a blocking error dialog on failure.
 * The isConnect flag is the shared state. It is set true before an attempt and cleared on success
 * or when the dialog is confirmed. setJazeeraScreensNoticeView rebuilds every notice row from
 * scratch each time, so each flag change must be followed by a call to it. The connection result
 * arrives in a Kotlin callback whose view updates are posted to the UI thread.
 */
package com.gardania.jazeeraairways.Activities;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.welroria.blueboxife.BlueboxLauncher;
import com.welroria.blueboxife.util.BBOptions;
import com.welroria.blueboxife.util.BBProvisionManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.caverock.androidsvg.SVGImageView;
import com.gardania.jazeeraairways.CustomViews.CustomTextView;
import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.network.AppController;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class JazeeraScreensActivity extends BaseActivity {
    TextView journey_entertainment_notice;
    LinearLayout jazeera_screens_layout_view;
    CustomTextView connect_text;
    TextView how_to_connect_text;
    SVGImageView cross_icon;
    ImageView circle_loader_gif;
    /**
     * When true, the notice rows get a bordered rectangular background and the whole screen a
     * translucent gray one; when false, the default backgrounds are used.
     */
    boolean isConnect = false;
    /**
     * Reassigned for every inflated row, so after a rebuild it points at the last row's layout
     * only.
     */
    LinearLayout jazeera_screens_notice_linearLayout;
    ScrollView jazeera_screen_overall_view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jazeera_screens);
        journey_entertainment_notice = findViewById(R.id.journey_entertainment_notice);
        jazeera_screens_layout_view = findViewById(R.id.jazeera_screens_layout_view);
        connect_text = findViewById(R.id.jazeera_screen_connect_id);
        how_to_connect_text = findViewById(R.id.how_to_connect_text);
        cross_icon = findViewById(R.id.cross_icon);
        circle_loader_gif = findViewById(R.id.progressBar);
        jazeera_screen_overall_view = findViewById(R.id.jazeera_screen_overall_view);
        how_to_connect_text.setTypeface(AppController.mediumFont);
        connect_text.setTypeface(AppController.mediumFont);
        journey_entertainment_notice.setTypeface(AppController.regularFont);

        // Provisioning is requested once, when the screen is created and before any connect tap.
        new BBProvisionManager(this).attemptProvision();

        // The animated loader is prepared up front; the connect flow only toggles its visibility.
        Glide.with(this).asGif().load(R.drawable.circle_loading_gif).apply(RequestOptions.centerInsideTransform()).into(circle_loader_gif);

        // First render runs with isConnect false, so the rows start with the default styling.
        setJazeeraScreensNoticeView();
        connect_text.setOnClickListener((v) -> {
            try {
                // The flag is set and the rows re-rendered before the attempt starts, so the
                // dimmed style shows while the connection is pending.
                isConnect = true;
                setJazeeraScreensNoticeView();
                circle_loader_gif.setVisibility(View.VISIBLE);

                final BlueboxLauncher bbLauncher = new BlueboxLauncher(this, getIntent());
                BBOptions options = BBOptions.INSTANCE;
                options.getVersion(this);
                // The callback must return Unit.INSTANCE to satisfy Kotlin's Function1; the
                // Boolean reports whether the connection succeeded.
                bbLauncher.tryConnection(new Function1<Boolean, Unit>() {
                    @Override
                    public Unit invoke(final Boolean successful) {
                        // Views are touched only inside runOnUiThread, so this works whichever
                        // thread invokes the callback.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // On success the loader hides and the default styling returns
                                // before launching with this activity's own intent. On failure the
                                // loader and dimmed style stay until the dialog's confirm button
                                // resets them.
                                if (successful) {
                                    circle_loader_gif.setVisibility(View.GONE);
                                    isConnect = false;
                                    setJazeeraScreensNoticeView();
                                    bbLauncher.launchBluebox(getIntent());
                                } else {
                                    alertDialogContent(JazeeraScreensActivity.this);
                                }
                            }
                        });
                        return Unit.INSTANCE;
                    }
                });

            } catch (Exception e) {
                // An exception while setting up the attempt is only printed, and the loader and
                // flag keep their new values.
                e.printStackTrace();
            }
        });
        cross_icon.setOnClickListener((v) -> {
            finish();
        });

    }

    /**
     * Clears the container, then inflates one row per notice: a numbered circle plus its text. The
     * circle colour depends on the step number, and step 3 hides its connecting line as the last
     * item. The row background and the screen background follow isConnect. Any exception aborts
     * the rebuild part way through.
     */
    private void setJazeeraScreensNoticeView() {
        try {
            // This method runs again on every state change, so without clearing, each call would
            // append three more rows (3, then 6, and so on).
            jazeera_screens_layout_view.removeAllViews();
            HashMap<Integer, String> entertainment_notice_list = new HashMap<>();
            entertainment_notice_list.put(1, getString(R.string.Jazeera_screens_network_connect_notice_one));
            entertainment_notice_list.put(2, getString(R.string.Jazeera_screens_network_connect_notice_two));
            entertainment_notice_list.put(3, getString(R.string.Jazeera_screens_network_connect_notice_three));
            for (Map.Entry<Integer, String> entry : entertainment_notice_list.entrySet()) {
                LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View view = layoutInflater.inflate(R.layout.activity_jazeera_screens_following_points_layout, null);
                jazeera_screens_notice_linearLayout = view.findViewById(R.id.jazeera_screens_notice_linearLayout);
                TextView circular_number_text = view.findViewById(R.id.circular_number);
                TextView notice_txt = view.findViewById(R.id.jazeera_Screen_notice_text);
                View vertical_line = view.findViewById(R.id.vertical_line);
                circular_number_text.setTypeface(AppController.mediumFont);
                notice_txt.setTypeface(AppController.mediumFont);
                GradientDrawable shape_bg = new GradientDrawable();
                shape_bg.setShape(GradientDrawable.OVAL);
                // The key is compared as text; only 1, 2 and 3 get a colour, and any other key
                // would keep an uncoloured circle.
                if (entry.getKey().toString().equalsIgnoreCase("1")) {
                    shape_bg.setColor(getResources().getColor(R.color.light_blue_color));
                } else if (entry.getKey().toString().equalsIgnoreCase("2")) {
                    shape_bg.setColor(getResources().getColor(R.color.light_dark_blue_color));
                } else if (entry.getKey().toString().equalsIgnoreCase("3")) {
                    shape_bg.setColor(getResources().getColor(R.color.dark_blue_color));
                    vertical_line.setVisibility(View.GONE);
                }
                // Gives the circle a fixed 30 by 30 pixel size.
                shape_bg.setSize(30, 30);
                circular_number_text.setBackground(shape_bg);
                if (isConnect) {
                    GradientDrawable shape_bg1 = new GradientDrawable();
                    shape_bg1.setShape(GradientDrawable.RECTANGLE);
                    shape_bg1.setCornerRadius(7);
                    // GradientDrawable.setPadding exists only from API 29, so older devices get
                    // the border without padding.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        shape_bg1.setPadding(10, 10, 10, 10); // padding of 10 pixels
                    }
                    // 3 pixel gray border around a rectangle with 7 pixel corners, applied to this
                    // row only.
                    shape_bg1.setStroke(3, getResources().getColor(R.color.stroke_gray_color));
                    jazeera_screen_overall_view.setBackground(getResources().getDrawable(R.color.transparent_gray));
                    jazeera_screens_notice_linearLayout.setBackground(shape_bg1);
                } else {

                    jazeera_screen_overall_view.setBackground(getResources().getDrawable(R.color.light2));
                    jazeera_screens_notice_linearLayout.setBackground(getResources().getDrawable(R.drawable.rectangular_circle_bg));
                }
                // Concatenating with an empty string turns the Integer key into the label, for
                // example 2 becomes "2".
                circular_number_text.setText(entry.getKey() + "");
                notice_txt.setText(entry.getValue().toString());
                jazeera_screens_layout_view.addView(view);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a dialog that back presses and outside touches cannot dismiss, so the confirm button
     * is the only way out. Confirming also undoes the connecting state.
     */
    private void alertDialogContent(Context mcontext) {
        try {
            final Dialog dialog = new Dialog(mcontext, R.style.AppThemeDialog);
            dialog.setContentView(R.layout.jazeera_screens_alert_session);
            dialog.show();
            dialog.setCancelable(false);
            CustomTextView error_txt = dialog.findViewById(R.id.jazeera_screen_session_error);
            CustomTextView error_notice_txt = dialog.findViewById(R.id.jazeera_screen_session_error_notice);
            CustomTextView confirm_text = dialog.findViewById(R.id.confirm_text);

            error_txt.setTypeface(AppController.mediumFont);
            error_notice_txt.setTypeface(AppController.regularFont);
            confirm_text.setTypeface(AppController.mediumFont);

            // Each branch sets the same three resource strings, which resolve through the current
            // locale. If both languagetype and deviceLang are null, no text is set and the
            // layout's own text stays.
            if (languagetype != null) {
                if (languagetype.equals("ar")) {
                    error_txt.setText(getString(R.string.jazeera_screen_error));
                    error_notice_txt.setText(getText(R.string.jazeera_screen_error_notice));
                    confirm_text.setText(getString(R.string.confirm));
                }
                else {
                    error_txt.setText(getString(R.string.jazeera_screen_error));
                    error_notice_txt.setText(getText(R.string.jazeera_screen_error_notice));
                    confirm_text.setText(getString(R.string.confirm));
                }
            }
            else if(deviceLang != null) {
                if (deviceLang.equals("ar")) {
                    error_txt.setText(getString(R.string.jazeera_screen_error));
                    error_notice_txt.setText(getText(R.string.jazeera_screen_error_notice));
                    confirm_text.setText(getString(R.string.confirm));
                }
                else {
                    error_txt.setText(getString(R.string.jazeera_screen_error));
                    error_notice_txt.setText(getText(R.string.jazeera_screen_error_notice));
                    confirm_text.setText(getString(R.string.confirm));
                }
            }

            // Confirming clears the flag, restores the default row styling, hides the loader and
            // closes the dialog, so the user can tap connect again.
            confirm_text.setOnClickListener((v) -> {
                isConnect = false;
                setJazeeraScreensNoticeView();
                circle_loader_gif.setVisibility(View.GONE);
                dialog.cancel();
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
