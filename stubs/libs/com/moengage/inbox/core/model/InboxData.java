// Stand-in for MoEngage's InboxData (the SDK is not served here): the messages an inbox fetch returns.
package com.moengage.inbox.core.model;

import java.util.List;

public class InboxData {

    private final List<InboxMessage> inboxMessages;

    public InboxData(List<InboxMessage> inboxMessages) {
        this.inboxMessages = inboxMessages;
    }

    public List<InboxMessage> getInboxMessages() {
        return inboxMessages;
    }
}
