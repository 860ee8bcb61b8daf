// Stand-in for MoEngage's inbox listener (the SDK is not served here): receives fetched inbox messages.
package com.moengage.inbox.core.listener;

import com.moengage.inbox.core.model.InboxData;

public interface OnMessagesAvailableListener {

    void onMessagesAvailable(InboxData inboxData);
}
