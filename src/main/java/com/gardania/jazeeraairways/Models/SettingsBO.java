/*
 * Unwraps the check-in settings response through data, GenralCheckInSettings,
 * settingsBookingCheckIn and value to reach the open and close offsets, which stay strings.
 */
package com.gardania.jazeeraairways.Models;

import com.google.gson.annotations.SerializedName;

public class SettingsBO {

    @SerializedName("data")
    public Data data;
    public class Data {

        @SerializedName("GenralCheckInSettings")
        public GenralCheckInSettings genralCheckInSettings;

    }


    public class GenralCheckInSettings {

        @SerializedName("settingsBookingCheckIn")
        public SettingsBookingCheckIn settingsBookingCheckIn;

    }


    public class SettingsBookingCheckIn {

        @SerializedName("value")
        public Value value;

    }

    public class Value {
            public String checkedInOpenOffset;
            public String checkedInCloseOffset;

        }

}
