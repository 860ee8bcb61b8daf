/*
 * Receives the headset proxy opened by BBAudioPlugReceiver, copies whether any headset device is
 * connected into it, triggers its recomputation and closes the proxy, so each proxy answers one
 * query.
 */
package com.welroria.blueboxife.util

import android.bluetooth.BluetoothHeadset
import android.bluetooth.BluetoothProfile

class BBBluetoothHeadsetServiceListener(private val receiver: BBAudioPlugReceiver) : BluetoothProfile.ServiceListener {

    override fun onServiceConnected(profile: Int, proxy: BluetoothProfile?) {
        if (profile == BluetoothProfile.HEADSET) {
            val headset = proxy as BluetoothHeadset
            receiver.isBTConnected = headset.connectedDevices.size > 0
            receiver.shouldChange()

            receiver.closeBTAdapter(headset)
        }
    }

    override fun onServiceDisconnected(profile: Int) {
        println("Disconnected")
    }
}
