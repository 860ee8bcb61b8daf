/*
 * Tracks whether any audio output is attached (wired via headset-plug broadcasts, Bluetooth via a
 * headset profile proxy) and reports the combined result through onChanged. Bluetooth is consulted
 * only while bluetoothPermission is true. Each connection change opens a fresh proxy whose
 * BBBluetoothHeadsetServiceListener sets isBTConnected, calls shouldChange, then closes it through
 * closeBTAdapter. Every event recomputes from both flags, so onChanged can fire with an unchanged
 * value.
 */
package com.welroria.blueboxife.util

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothHeadset
import android.bluetooth.BluetoothProfile
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class BBAudioPlugReceiver(context: Context, isBluetoothAllowed: Boolean, var onChanged: (Boolean) -> Unit) : BroadcastReceiver() {

    private var bluetoothAdapter: BluetoothAdapter? = BluetoothAdapter.getDefaultAdapter()

    var bluetoothPermission: Boolean = isBluetoothAllowed
    var isPlugged = false
    var isBTConnected = false

    init {
        if (isBluetoothAllowed && bluetoothAdapter != null) {
            bluetoothAdapter?.getProfileProxy(context, BBBluetoothHeadsetServiceListener(this), BluetoothProfile.HEADSET)
        }
    }

    fun closeBTAdapter(headset: BluetoothHeadset) {
        bluetoothAdapter?.closeProfileProxy(BluetoothProfile.HEADSET, headset)
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (bluetoothPermission) {
            if (intent.action == BluetoothAdapter.ACTION_STATE_CHANGED) {
                // Only Bluetooth turning off clears isBTConnected here; turning on waits for a
                // connection-state broadcast.
                if (intent!!.extras!!.get(BluetoothAdapter.EXTRA_STATE) == BluetoothAdapter.STATE_OFF) {
                    isBTConnected = false
                    shouldChange()
                }
            } else if (intent.action == BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED) {
                // Re-query the headset profile to refresh the connection state
                bluetoothAdapter?.getProfileProxy(context, BBBluetoothHeadsetServiceListener(this), BluetoothProfile.HEADSET)
            }
        }

        if (intent.action == Intent.ACTION_HEADSET_PLUG) {
            // States other than 0 and 1 fall through the when and change nothing.
            val state = intent.extras!!.get("state") as Int
            when (state) {
                0 -> {
                    isPlugged = false
                    shouldChange()
                }
                1 -> {
                    isPlugged = true
                    shouldChange()
                }
            }
        }
    }

    /**
     * Example: isPlugged false, isBTConnected true, no permission yields false, since the
     * Bluetooth flag is ignored.
     */
    fun shouldChange() {
        val audioConnected: Boolean
        if (bluetoothPermission) {
            audioConnected = isPlugged || isBTConnected
        } else {
            audioConnected = isPlugged
        }

        onChanged.invoke(audioConnected)
    }

}
