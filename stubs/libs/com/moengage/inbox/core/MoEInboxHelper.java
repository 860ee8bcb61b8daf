// Stand-in for MoEngage's inbox (the SDK is not served here): holds in memory the messages handed to
// it (MoEngage push payloads passed through MoEFireBaseHelper), newest first. A fetch returns copies,
// so only trackMessageClicked changes what the inbox holds; the unclicked count is computed from the
// held messages.
package com.moengage.inbox.core;

import android.content.Context;

import com.moengage.inbox.core.model.InboxData;
import com.moengage.inbox.core.model.InboxMessage;
import com.moengage.inbox.core.model.UnClickedCountData;

import java.util.ArrayList;
import java.util.List;

public final class MoEInboxHelper {

    private static final MoEInboxHelper instance = new MoEInboxHelper();

    private final List<InboxMessage> messages = new ArrayList<>();

    private MoEInboxHelper() {
    }

    public static MoEInboxHelper getInstance() {
        return instance;
    }

    /** Adds a received message to the inbox. */
    public synchronized void addMessage(InboxMessage message) {
        messages.add(0, message);
    }

    public synchronized InboxData fetchAllMessages(Context context) {
        List<InboxMessage> copies = new ArrayList<>();
        for (InboxMessage message : messages) {
            copies.add(new InboxMessage(message.getId(), message.getPayload(), message.getReceivedTime(),
                    message.getTextContent(), message.isClicked()));
        }
        return new InboxData(copies);
    }

    public synchronized UnClickedCountData getUnClickedMessagesCount(Context context) {
        long count = 0;
        for (InboxMessage message : messages) {
            if (!message.isClicked()) {
                count++;
            }
        }
        return new UnClickedCountData(count);
    }

    /** Records the click: the held message with the same id is marked clicked. */
    public synchronized void trackMessageClicked(Context context, InboxMessage clickedMessage) {
        for (InboxMessage message : messages) {
            if (message.getId() == clickedMessage.getId()) {
                message.setClicked(true);
            }
        }
    }
}
