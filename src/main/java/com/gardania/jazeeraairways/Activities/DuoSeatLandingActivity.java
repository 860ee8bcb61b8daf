/*
 * The offer page is chosen by language and back end, then loaded in a WebView behind a progress
 * dialog. When each page finishes, the site's header and footer scripts are run and the dialog is
 * closed. Back first walks the WebView's history and only then closes the screen, while the home
 * button closes it at once; both log a click event.
 */
package com.gardania.jazeeraairways.Activities;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.Utils.CONSTATNTS;
import com.gardania.jazeeraairways.Utils.Utils;
import com.gardania.jazeeraairways.network.AppController;

/**
 * The page about the duo seat (an extra seat next to a passenger), opened from the link in the
 * duo seat info popup of the search tabs. It shows the web page of the offer in the app's
 * language, as the contact-us screen shows its page; back or the home button returns to the
 * search.
 */
public class DuoSeatLandingActivity extends BaseActivity {

    private WebView duoSeatWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_duo_seat_landing);

        duoSeatWebView = findViewById(R.id.duoSeat_popup_wv);
        RelativeLayout homeBtn = findViewById(R.id.homeBtn);
        TextView passengerTxtVw = findViewById(R.id.passengerTxtVw);
        TextView toolbarText = findViewById(R.id.toolbar_text);
        ImageView backClick = findViewById(R.id.back_click);

        // Fonts are loaded before the static typefaces below are read.
        AppController.getInstance().loadFonts();
        toolbarText.setText(getString(R.string.duo_seat));
        toolbarText.setTypeface(AppController.mediumFont);
        passengerTxtVw.setText(getString(R.string.searchflights));
        passengerTxtVw.setTypeface(AppController.mediumFont);

        // The app's chosen language wins over the device language; Arabic flips the back arrow for
        // right-to-left layout.
        String language = Utils.languagelocale != null ? Utils.languagelocale : Utils.devicelocale;
        if ("ar".equals(language)) {
            backClick.setRotation(180);
        }
        // Any language other than Arabic gets the English page.
        String lang = "ar".equals(language) ? "ar" : "en";
        // The staging back end has its own copy of the web pages, as for the contact-us page.
        String url = CONSTATNTS.stageURL.equalsIgnoreCase("https://stg-mapi.carrier.example/")
                ? "https://stg-cms-u.carrier.example/" + lang + "-kw/plan/book/duo-seat?Mobile=true"
                : "https://www.carrier.example/" + lang + "-kw/plan/book/duo-seat?Mobile=true";

        // JavaScript and DOM storage are switched on for the offer page.
        duoSeatWebView.getSettings().setJavaScriptEnabled(true);
        duoSeatWebView.getSettings().setDomStorageEnabled(true);
        duoSeatWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        duoSeatWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String finishedUrl) {
                // The site's own header and footer are hidden inside the app.
                duoSeatWebView.loadUrl(CONSTATNTS.hideHeaderScript);
                duoSeatWebView.loadUrl(CONSTATNTS.hideFooterScript);
                // Runs after every finished page, including pages reached by links, and closes the
                // dialog opened just before the first load.
                dismissDialog();
            }
        });
        displayDialog(this);
        duoSeatWebView.loadUrl(url);

        backClick.setOnClickListener(v -> {
            onBackPressed();
            ctaClick("Back", "Duo Seat", "Book Flight");
        });
        // Finishing returns to the screen that opened this one, skipping the web history.
        homeBtn.setOnClickListener(v -> {
            finish();
            ctaClick("Search Flights", "Duo Seat", "Book Flight");
        });
        screenViewEvent("Duo Seat", "Book Flight");
    }

    @Override
    public void onBackPressed() {
        // Steps back through pages visited inside the WebView before leaving the screen.
        if (duoSeatWebView.canGoBack()) {
            duoSeatWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
