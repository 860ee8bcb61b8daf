package com.gardania.jazeeraairways;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.gardania.jazeeraairways.Activities.SplashScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command's walk (run by RunApp, not by the test suite): opens SplashScreenActivity, then
 * each screen that the app starts, printing its name and leaving target/screens/NN-Name.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class AppWalk {

    @Test
    public void walk() throws Exception {
        AppDriver.startBackend();
        Intent next = new Intent().setClassName("com.gardania.jazeeraairways", SplashScreenActivity.class.getName());
        for (int n = 1; next != null && n <= 10; n++) {
            Activity screen = AppDriver.open(next);
            AppDriver.run(5000);
            String name = screen.getClass().getSimpleName() + shownFragment(screen);
            String png = String.format("%02d-%s", n, name);
            // a first frame starts the images' cross-fades (they run from their first draw)
            AppDriver.screenshot(screen, png);
            AppDriver.run(1000);
            System.out.println("Screen " + n + ": " + name + "  -> " + AppDriver.screenshot(screen, png));
            next = AppDriver.nextStarted(30000);
        }
        System.out.println("No further screen was started.");
    }

    private static String shownFragment(Activity screen) {
        if (screen instanceof FragmentActivity) {
            Fragment fragment = ((FragmentActivity) screen).getSupportFragmentManager().findFragmentById(R.id.frame);
            if (fragment != null) {
                return "-" + fragment.getClass().getSimpleName();
            }
        }
        return "";
    }
}
