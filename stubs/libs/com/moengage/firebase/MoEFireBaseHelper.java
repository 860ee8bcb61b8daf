// Stand-in for MoEngage's Firebase push module (the SDK is not served here): a MoEngage push payload
// is kept as an inbox message (title gcm_title, text gcm_alert, received now); nothing is displayed
// or reported.
package com.moengage.firebase;

import android.content.Context;

import com.moengage.inbox.core.MoEInboxHelper;
import com.moengage.inbox.core.model.InboxMessage;
import com.moengage.inbox.core.model.TextContent;
import com.moengage.pushbase.MoEPushHelper;

import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public final class MoEFireBaseHelper {

    private static final MoEFireBaseHelper instance = new MoEFireBaseHelper();

    private final AtomicLong nextMessageId = new AtomicLong(1);

    private MoEFireBaseHelper() {
    }

    public static MoEFireBaseHelper getInstance() {
        return instance;
    }

    public void passPushPayload(Context context, Map<String, String> payload) {
        if (!MoEPushHelper.getInstance().isFromMoEngagePlatform(payload)) {
            return;
        }
        String receivedTime = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH).format(new Date());
        TextContent text = new TextContent(payload.get("gcm_title"), payload.get("gcm_alert"));
        MoEInboxHelper.getInstance().addMessage(
                new InboxMessage(nextMessageId.getAndIncrement(), new JSONObject(payload), receivedTime, text, false));
    }
}
