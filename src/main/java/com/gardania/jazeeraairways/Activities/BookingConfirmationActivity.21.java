package com.gardania.jazeeraairways.Activities;
import com.gardania.jazeeraairways.Utils.Utils;

public class BookingConfirmationActivity extends BaseActivity {

    /**
     * Looks up a bundle by its bundlecode, ignoring case, and returns its name in Arabic or
     * English. Utils.languagelocale decides the language; Utils.devicelocale is used only when
     * languagelocale is null.
     */
    public String returnSelectedBundleName(String passengerbundlecode) {
        String bundleName = "";
        try {
            if (Utils.bundleFareDetailsSettingsData != null &&
                    Utils.bundleFareDetailsSettingsData.bundleData != null &&
                    Utils.bundleFareDetailsSettingsData.bundleData.size() > 0) {
                // Returns "" when the bundle list is null or empty. When no bundle matches, it
                // returns the input code, because every non-matching entry stores it in
                // bundleName.
                for (int i = 0; i < Utils.bundleFareDetailsSettingsData.bundleData.size(); i++) {
                    if (Utils.bundleFareDetailsSettingsData.bundleData.get(i).bundlecode
                            .equalsIgnoreCase(passengerbundlecode)) {
                        if (Utils.bundleFareDetailsSettingsData.bundleData.get(i).bundlename != null) {
                            if (Utils.languagelocale != null) {
                                if (Utils.languagelocale.equals("ar")) {
                                    if (Utils.bundleFareDetailsSettingsData.bundleData.get(i).bundlename.ar != null &&
                                            !Utils.bundleFareDetailsSettingsData.bundleData.get(i).bundlename.ar.isEmpty()) {
                                        // If the localized name is null or empty, the code itself
                                        // is returned instead.
                                        passengerbundlecode =
                                                Utils.bundleFareDetailsSettingsData.bundleData.get(i).bundlename.ar;
                                    }
                                } else {
                                    if (Utils.bundleFareDetailsSettingsData.bundleData.get(i).bundlename.en != null &&
                                            !Utils.bundleFareDetailsSettingsData.bundleData.get(i).bundlename.en.isEmpty()) {
                                        passengerbundlecode =
                                                Utils.bundleFareDetailsSettingsData.bundleData.get(i).bundlename.en;
                                    }
                                }
                                // Returns on the first match, so later entries with the same code
                                // are never read.
                                return passengerbundlecode;
                            } else if (Utils.devicelocale != null) {
                                if (Utils.devicelocale.equals("ar")) {
                                    if (Utils.bundleFareDetailsSettingsData.bundleData.get(i).bundlename.ar != null &&
                                            !Utils.bundleFareDetailsSettingsData.bundleData.get(i).bundlename.ar.isEmpty()) {
                                        passengerbundlecode =
                                                Utils.bundleFareDetailsSettingsData.bundleData.get(i).bundlename.ar;
                                    }
                                } else {
                                    if (Utils.bundleFareDetailsSettingsData.bundleData.get(i).bundlename.en != null &&
                                            !Utils.bundleFareDetailsSettingsData.bundleData.get(i).bundlename.en.isEmpty()) {
                                        passengerbundlecode =
                                                Utils.bundleFareDetailsSettingsData.bundleData.get(i).bundlename.en;
                                    }
                                }
                                return passengerbundlecode;
                            }
                            // This is reached only when both locales are null. The loop stops here
                            // and returns whatever bundleName held from earlier non-matching
                            // entries, or "" if the match was first.
                            break;
                        }
                    } else {
                        bundleName = passengerbundlecode;
                    }
                }
            }
        } catch (Exception e) {
            // Any exception, such as an entry with a null bundlecode, ends the lookup and returns
            // bundleName as it stood.
            e.printStackTrace();
        }
        return bundleName;
    }

    /**
     * Maps a fee code to a bundle code. It first checks bundlefeecode in the settings list,
     * ignoring case, and uses Utils.getBundleFareDetailsResponseData as a second source.
     */
    public String returnBundleCode(String passengerbundlecode) {
        String code = "";
        try {
            if (Utils.bundleFareDetailsSettingsData != null &&
                    Utils.bundleFareDetailsSettingsData.bundleData != null &&
                    Utils.bundleFareDetailsSettingsData.bundleData.size() > 0) {
                for (int i = 0; i < Utils.bundleFareDetailsSettingsData.bundleData.size(); i++) {
                    if (Utils.bundleFareDetailsSettingsData.bundleData.get(i).bundlefeecode
                            .equalsIgnoreCase(passengerbundlecode)) {
                        code = Utils.bundleFareDetailsSettingsData.bundleData.get(i).bundlecode;
                        break;
                    } else {
                        try {
                            // This secondary lookup runs again for every settings entry that does
                            // not match. If the response list is null or empty, the input itself
                            // becomes the result.
                            if (Utils.getBundleFareDetailsResponseData != null && !Utils.getBundleFareDetailsResponseData.isEmpty()) {
                                for (int j = 0; j < Utils.getBundleFareDetailsResponseData.size(); j++) {
                                    // Entries with a null or empty feeCode are skipped so that
                                    // equalsIgnoreCase is never called with them.
                                    if (Utils.getBundleFareDetailsResponseData.get(j).feeCode != null && !Utils.getBundleFareDetailsResponseData.get(j).feeCode.isEmpty()) {
                                        if (passengerbundlecode.equalsIgnoreCase(Utils.getBundleFareDetailsResponseData.get(j).feeCode)) {
                                            code = Utils.getBundleFareDetailsResponseData.get(j).bundleCode;
                                            // This break only leaves the inner loop; the outer
                                            // loop keeps going.
                                            break;
                                        }
                                    }
                                }
                            } else {
                                code = passengerbundlecode;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return code;
    }

    /**
     * Returns true only when some settings entry has a bundlefeecode equal to the input, ignoring
     * case. It returns false when the list is null or empty, or when an exception is thrown.
     */
    public boolean checkIsBundleOrNot(String passengerbundlecode) {
        boolean checkForBundle = false;
        try {
            if (Utils.bundleFareDetailsSettingsData != null &&
                    Utils.bundleFareDetailsSettingsData.bundleData != null &&
                    Utils.bundleFareDetailsSettingsData.bundleData.size() > 0) {
                for (int i = 0; i < Utils.bundleFareDetailsSettingsData.bundleData.size(); i++) {
                    if (Utils.bundleFareDetailsSettingsData.bundleData.get(i).bundlefeecode
                            .equalsIgnoreCase(passengerbundlecode)) {
                        checkForBundle = true;
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return checkForBundle;
    }

    private void setupCleverTapUserProfile() {
    }
}
