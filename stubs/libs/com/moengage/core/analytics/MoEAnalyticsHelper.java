// Stand-in for MoEngage's MoEAnalyticsHelper (the SDK is not served here): takes the events and user
// attributes the app tracks and keeps them in memory; nothing is sent anywhere.
package com.moengage.core.analytics;

import android.content.Context;

import com.moengage.core.Properties;
import com.moengage.core.model.AppStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class MoEAnalyticsHelper {

    public static final MoEAnalyticsHelper INSTANCE = new MoEAnalyticsHelper();

    /** One tracked event: its name, a copy of its attributes and whether it was non-interactive. */
    public static final class TrackedEvent {
        public final String name;
        public final Map<String, Object> attributes;
        public final boolean nonInteractive;

        TrackedEvent(String name, Properties properties) {
            this.name = name;
            this.attributes = new LinkedHashMap<>(properties.getAttributes());
            this.nonInteractive = properties.isNonInteractive();
        }
    }

    private final List<TrackedEvent> events = new ArrayList<>();
    private final Map<String, Object> userAttributes = new LinkedHashMap<>();
    private AppStatus appStatus;

    private MoEAnalyticsHelper() {
    }

    /**
     * Every method here ignores its Context, which MoEngage's helper uses to reach the SDK.
     */
    public synchronized void trackEvent(Context context, String eventName, Properties properties) {
        events.add(new TrackedEvent(eventName, properties));
    }

    public synchronized void setUserAttribute(Context context, String name, Object value) {
        userAttributes.put(name, value);
    }

    public void setUniqueId(Context context, String uniqueId) {
        setUserAttribute(context, "unique_id", uniqueId);
    }

    public void setFirstName(Context context, String firstName) {
        setUserAttribute(context, "first_name", firstName);
    }

    public void setLastName(Context context, String lastName) {
        setUserAttribute(context, "last_name", lastName);
    }

    public void setUserName(Context context, String userName) {
        setUserAttribute(context, "user_name", userName);
    }

    public void setEmailId(Context context, String emailId) {
        setUserAttribute(context, "email", emailId);
    }

    public void setMobileNumber(Context context, String mobileNumber) {
        setUserAttribute(context, "mobile", mobileNumber);
    }

    /** Takes whatever the app's gender helper returns. */
    public void setGender(Context context, Object gender) {
        setUserAttribute(context, "gender", gender);
    }

    /** Takes whatever the app's birth-date helper returns. */
    public void setBirthDate(Context context, Object birthDate) {
        setUserAttribute(context, "birthday", birthDate);
    }

    public synchronized void setAppStatus(Context context, AppStatus status) {
        appStatus = status;
    }

    public synchronized List<TrackedEvent> getTrackedEvents() {
        return Collections.unmodifiableList(new ArrayList<>(events));
    }

    public synchronized Map<String, Object> getUserAttributes() {
        return Collections.unmodifiableMap(new LinkedHashMap<>(userAttributes));
    }

    public synchronized AppStatus getAppStatus() {
        return appStatus;
    }

    /** Forgets the user's attributes (a logout). */
    public synchronized void clearUser() {
        userAttributes.clear();
    }
}
