package com.gardania.jazeeraairways.Activities;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.gardania.jazeeraairways.R;
import com.gardania.jazeeraairways.network.AppController;

/**
 * The About page opened from Settings: the app's name, its version and the copyright line.
 */
public class AboutActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        TextView toolbarText = findViewById(R.id.toolbar_text);
        ImageView backClick = findViewById(R.id.back_click);
        TextView appName = findViewById(R.id.about_app_name);
        TextView version = findViewById(R.id.about_version);
        TextView copyright = findViewById(R.id.about_copyright);

        toolbarText.setText(getString(R.string.about));
        toolbarText.setTypeface(AppController.regularFont);
        appName.setText(getString(R.string.app_name));
        appName.setTypeface(AppController.mediumFont);
        copyright.setText(getString(R.string.copyright));
        copyright.setTypeface(AppController.regularFont);
        version.setTypeface(AppController.regularFont);
        // The version line is left empty if the package lookup fails
        try {
            // Flags 0 asks for the basic package record of this app's own package, which already
            // carries versionName.
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            version.setText(getString(R.string.verrsion_name) + packageInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // finish() returns to whichever screen started this one; no result is passed back.
        backClick.setOnClickListener(v -> finish());
    }
}
