package com.gardania.jazeeraairways.Activities;

import com.gardania.jazeeraairways.Adapters.TravelExtrasAdapter;
import com.gardania.jazeeraairways.Models.MealsModel;
import com.gardania.jazeeraairways.Utils.Utils;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class TravelExtrasActivity extends BaseActivity implements TravelExtrasAdapter.onClickOfLayoutListener {
    private MealsModel mealsModel;
    private boolean isFirstJrnyBaggageAllowed, isSecndBaggageJrnyAllowed;

    /**
     * Resolves a bundle code to its display name, matched case-insensitively. The app language
     * locale takes precedence over the device locale. With "ar" the Arabic name is used, and any
     * other locale uses the English name. If the chosen name is null or empty, the code itself is
     * returned. If no entry matches, the result is the input code, but it is "" when the bundle
     * list is missing or empty.
     */
    public String returnSelectedBundleName(String bundlePrCode) {
        String bundleName = "";
        try {
            if (Utils.bundleFareDetailsSettingsData != null) {
                if (Utils.bundleFareDetailsSettingsData.bundleData != null && Utils.bundleFareDetailsSettingsData.bundleData.size() > 0) {
                    for (int b = 0; b < Utils.bundleFareDetailsSettingsData.bundleData.size(); b++) {
                        if (Utils.bundleFareDetailsSettingsData.bundleData.get(b).bundlecode.equalsIgnoreCase(bundlePrCode)) {
                            if (Utils.bundleFareDetailsSettingsData.bundleData.get(b).bundlename != null) {
                                if (Utils.languagelocale != null) {
                                    if (Utils.languagelocale.equals("ar")) {
                                        if (Utils.bundleFareDetailsSettingsData.bundleData.get(b).bundlename.ar != null && !Utils.bundleFareDetailsSettingsData.bundleData.get(b).bundlename.ar.isEmpty()) {
                                            bundlePrCode = Utils.bundleFareDetailsSettingsData.bundleData.get(b).bundlename.ar;
                                        }
                                    } else {
                                        if (Utils.bundleFareDetailsSettingsData.bundleData.get(b).bundlename.en != null && !Utils.bundleFareDetailsSettingsData.bundleData.get(b).bundlename.en.isEmpty()) {
                                            bundlePrCode = Utils.bundleFareDetailsSettingsData.bundleData.get(b).bundlename.en;
                                        }
                                    }
                                    return bundlePrCode;
                                } else if (Utils.devicelocale != null) {
                                    if (Utils.devicelocale.equals("ar")) {
                                        if (Utils.bundleFareDetailsSettingsData.bundleData.get(b).bundlename.ar != null && !Utils.bundleFareDetailsSettingsData.bundleData.get(b).bundlename.ar.isEmpty()) {
                                            bundlePrCode = Utils.bundleFareDetailsSettingsData.bundleData.get(b).bundlename.ar;
                                        }
                                    } else {
                                        if (Utils.bundleFareDetailsSettingsData.bundleData.get(b).bundlename.en != null && !Utils.bundleFareDetailsSettingsData.bundleData.get(b).bundlename.en.isEmpty()) {
                                            bundlePrCode = Utils.bundleFareDetailsSettingsData.bundleData.get(b).bundlename.en;
                                        }
                                    }
                                    return bundlePrCode;
                                }
                                // Reached only when both locales are null. The result is then the
                                // input code if an earlier entry did not match, otherwise "".
                                break;
                            }
                        } else {
                            // Written on every non-matching entry, so an unmatched code comes back
                            // unchanged.
                            bundleName = bundlePrCode;
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any exception, such as a null bundlecode in an entry, ends the lookup with whatever
            // bundleName held at that point.
            e.printStackTrace();
        }
        return bundleName;
    }

    /**
     * Maps a fee code to its bundle code. A match on bundlefeecode wins and stops the loop. Each
     * non-matching entry before that rescans the bundle fare response list and overwrites
     * bundleCode. If that response list is null or empty, the fee code itself is returned.
     */
    public String returnBundleCode(String feeCode) {
        String bundleCode = "";
        try {
            if (Utils.bundleFareDetailsSettingsData != null) {
                if (Utils.bundleFareDetailsSettingsData.bundleData != null && Utils.bundleFareDetailsSettingsData.bundleData.size() > 0) {
                    for (int b = 0; b < Utils.bundleFareDetailsSettingsData.bundleData.size(); b++) {
                        if (Utils.bundleFareDetailsSettingsData.bundleData.get(b).bundlefeecode.equalsIgnoreCase(feeCode)) {
                            bundleCode = Utils.bundleFareDetailsSettingsData.bundleData.get(b).bundlecode;
                            break;
                        } else {
                            try {
                                if (Utils.getBundleFareDetailsResponseData != null && !Utils.getBundleFareDetailsResponseData.isEmpty()) {
                                    for (int bu = 0; bu < Utils.getBundleFareDetailsResponseData.size(); bu++) {
                                        if (Utils.getBundleFareDetailsResponseData.get(bu).feeCode != null && !Utils.getBundleFareDetailsResponseData.get(bu).feeCode.isEmpty() && feeCode.equalsIgnoreCase(Utils.getBundleFareDetailsResponseData.get(bu).feeCode)) {
                                            bundleCode = Utils.getBundleFareDetailsResponseData.get(bu).bundleCode;
                                            break;
                                        }
                                    }
                                } else {
                                    bundleCode = feeCode;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bundleCode;
    }

    /**
     * True only when some configured bundle has this fee code, ignoring case. It is false when the
     * settings are missing or empty.
     */
    public boolean checkIsBundleOrNot(String feeCode) {
        boolean isBundleOrNot = false;
        try {
            if (Utils.bundleFareDetailsSettingsData != null) {
                if (Utils.bundleFareDetailsSettingsData.bundleData != null && Utils.bundleFareDetailsSettingsData.bundleData.size() > 0) {
                    for (int b = 0; b < Utils.bundleFareDetailsSettingsData.bundleData.size(); b++) {
                        if (Utils.bundleFareDetailsSettingsData.bundleData.get(b).bundlefeecode.equalsIgnoreCase(feeCode)) {
                            isBundleOrNot = true;
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isBundleOrNot;
    }

    /**
     * True when either journey departs 24 or more hours from now. The second date is parsed only
     * when the first is under 24 hours. Unparseable or null dates count as 0 hours.
     */
    private boolean getHoursDiffreence(String jrnOneDate, String jrnScndDate) {
        boolean isGreater24 = false;
        try {
            int mealsdifference = getMealsHours(jrnOneDate, "yyyy-MM-dd'T'HH:mm:ss");
            if (mealsdifference >= 24) {
                isGreater24 = true;
            } else {
                int nxtmealsdifference = getMealsHours(jrnScndDate, "yyyy-MM-dd'T'HH:mm:ss");
                if (nxtmealsdifference >= 24) {
                    isGreater24 = true;
                }
            }
        } catch (Exception e) {
            isGreater24 = false;
            e.printStackTrace();
        }
        return isGreater24;
    }

    /**
     * Uses a 48-hour threshold, with the same hour calculation as the meals check.
     */
    private boolean getHoursDiffreencePcrk(String jrnDate) {
        boolean isGreater48 = false;
        try {
            int difference = getMealsHours(jrnDate, "yyyy-MM-dd'T'HH:mm:ss");
            if (difference >= 48) {
                isGreater48 = true;
            }
        } catch (Exception e) {
            isGreater48 = false;
            e.printStackTrace();
        }
        return isGreater48;
    }

    /**
     * Applies a 4-hour cut-off per journey. The two fields are only ever set to true here and are
     * never cleared, so they keep their value across calls. The result is true only when the
     * second journey passes the cut-off, except when the exception path below is taken.
     */
    private boolean getBaggageDiff(String jrnyOneDate, String jrnyScndDate) {
        boolean isFiveHrsMins = false;
        boolean isFirstAllowed;
        try {
            int frstBaggagedifference = getBaggageHoursDiff(jrnyOneDate, "yyyy-MM-dd'T'HH:mm:ss");
            if (frstBaggagedifference >= 4) {
                isFirstJrnyBaggageAllowed = true;
                isFirstAllowed = true;
            } else {
                isFirstAllowed = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Reached only if something outside the hour calculation throws, because that
            // calculation catches its own exceptions.
            return false;
        }
        try {
            int scndBaggagedifference = getBaggageHoursDiff(jrnyScndDate, "yyyy-MM-dd'T'HH:mm:ss");
            if (scndBaggagedifference >= 4) {
                isSecndBaggageJrnyAllowed = true;
                List<?> sdja = mealsModel.data.ssrAvailabilityv2.journeySsrs;
                if (!isFirstJrnyBaggageAllowed) {
                    List<?> ssrAvailabilitiesList = new ArrayList<>(sdja);
                    ssrAvailabilitiesList.remove(0);
                }
                isFiveHrsMins = true;
            }
        } catch (Exception e) {
            // on failure for the second journey, fall back to the first journey's result
            isFiveHrsMins = isFirstAllowed;
            e.printStackTrace();
        }
        return isFiveHrsMins;
    }

    /**
     * Returns the whole hours from the current time to productDate. Parse failures and a null date
     * give 0. Example: 30h 40m ahead gives hour 6 and day 1, so the result is 6 + 24 = 30.
     */
    private int getMealsHours(String productDate, String productDateFormat) {
        Date currentTime = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat(productDateFormat);
        int difHours = 0;
        if (productDate != null) {
            try {
                // The current time is shifted through Utils.dateToUTC before the subtraction. The
                // parsed date uses the formatter's default time zone.
                currentTime = Utils.dateToUTC(currentTime);
                Date productDat = formatter.parse(productDate);
                long diff = productDat.getTime() - currentTime.getTime();
                // sec is always in the range -59..59, so TimeUnit.SECONDS.toHours(sec) below is
                // always 0. It never changes the result.
                long sec = diff / 1000 % 60;
                long hour = diff / (60 * 60 * 1000) % 24;
                // Days are added only when the date is a full day or more ahead. For past dates
                // only the remainder hours remain. For example, 30 hours ago gives -6, not -30.
                long day = diff / (24 * 60 * 60 * 1000);
                difHours = (int) hour;
                if (day > 0) {
                    long conCurrenToHrs = day * 24;
                    conCurrenToHrs = conCurrenToHrs - TimeUnit.SECONDS.toHours(sec);
                    difHours = difHours + (int) conCurrenToHrs;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return difHours;
    }

    /**
     * Uses the same arithmetic as getMealsHours. It returns whole hours until productDate, with 0
     * for a null or unparseable date.
     */
    private int getBaggageHoursDiff(String productDate, String productDateFormat) {
        SimpleDateFormat formatter = new SimpleDateFormat(productDateFormat);
        Date currentTime = new Date();
        int difHours = 0;
        if (productDate != null) {
            try {
                currentTime = Utils.dateToUTC(currentTime);
                Date productDat = formatter.parse(productDate);
                long diff = productDat.getTime() - currentTime.getTime();
                long sec = diff / 1000 % 60;
                long hour = diff / (60 * 60 * 1000) % 24;
                long day = diff / (24 * 60 * 60 * 1000);
                difHours = (int) hour;
                // Dates in the past keep only the hour remainder, so they can still produce a
                // negative value greater than -24.
                if (day > 0) {
                    long conCurrenToHrs = day * 24;
                    conCurrenToHrs = conCurrenToHrs - TimeUnit.SECONDS.toHours(sec);
                    difHours = difHours + (int) conCurrenToHrs;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return difHours;
    }
}
