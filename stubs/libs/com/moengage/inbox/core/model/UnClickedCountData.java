// Stand-in for MoEngage's unclicked-count result (the SDK is not served here): how many inbox messages
// have not been clicked.
package com.moengage.inbox.core.model;

public class UnClickedCountData {

    private final long count;

    public UnClickedCountData(long count) {
        this.count = count;
    }

    public long getCount() {
        return count;
    }
}
