// Stand-in for MoEngage's InboxMessage (the SDK is not served here): one message held by the inbox
// stand-in: its push payload, when it was received (yyyy-MM-dd'T'HH:mm:ss, local time), its text
// and whether it was clicked.
package com.moengage.inbox.core.model;

import org.json.JSONObject;

public class InboxMessage {

    private final long id;
    private final JSONObject payload;
    private final String receivedTime;
    private final TextContent textContent;
    private boolean clicked;

    public InboxMessage(long id, JSONObject payload, String receivedTime, TextContent textContent, boolean clicked) {
        this.id = id;
        this.payload = payload;
        this.receivedTime = receivedTime;
        this.textContent = textContent;
        this.clicked = clicked;
    }

    public long getId() {
        return id;
    }

    public JSONObject getPayload() {
        return payload;
    }

    public String getReceivedTime() {
        return receivedTime;
    }

    public TextContent getTextContent() {
        return textContent;
    }

    public boolean isClicked() {
        return clicked;
    }

    public void setClicked(boolean clicked) {
        this.clicked = clicked;
    }
}
