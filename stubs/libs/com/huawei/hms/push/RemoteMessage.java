// Stand-in for Huawei HMS push's RemoteMessage (not served here): a push message received through HMS
// push. The code only names the type; no HMS message ever arrives here.
package com.huawei.hms.push;

public class RemoteMessage {
}
