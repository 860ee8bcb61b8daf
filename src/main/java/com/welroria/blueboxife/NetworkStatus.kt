/*
 * The three states a Bluebox connection can be in.
 */
package com.welroria.blueboxife

/**
 * Reachability of the Bluebox as reported by BlueboxLauncher to its
 * OnBlueboxNetworkStateChangedListener.
 */
enum class NetworkStatus {
    CONNECTED,
    CONNECTING,
    DISCONNECTED
}
