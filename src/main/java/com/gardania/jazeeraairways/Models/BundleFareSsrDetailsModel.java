/*
 * Plain holder pairing an icon URL and two display names with an Android PorterDuffColorFilter.
 */
package com.gardania.jazeeraairways.Models;

import android.graphics.PorterDuffColorFilter;

public class BundleFareSsrDetailsModel {

    public String iconUrl;
    public String ssrMainName;
    public String ssrDetailedName;
    public PorterDuffColorFilter colorFilter;
}
