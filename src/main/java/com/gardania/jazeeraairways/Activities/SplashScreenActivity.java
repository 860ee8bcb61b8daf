/*
 * Shows the animated splash layout for three seconds, then starts SplashScreen1 and finishes, so
 * Back does not return to the splash.
 */
package com.gardania.jazeeraairways.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.gardania.jazeeraairways.R;

import pl.droidsonroids.gif.GifTextView;

public class SplashScreenActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        GifTextView gifImageView = findViewById(R.id.gif);
        gifImageView.setVisibility(View.VISIBLE);
        // The Handler takes the main thread's looper because onCreate runs there, so the activity
        // start and finish run on the UI thread.
        new Handler().postDelayed(() -> {
            startActivity(new Intent(SplashScreenActivity.this, SplashScreen1.class));
            finish();
        }, 3000); //Adds three seconds delay
    }

}
