/*
 * Base activity that other screens extend: it asks for runtime permissions through one enum of
 * request codes, and shows a version toast on a three-finger touch. bbCheckPermissions starts a
 * request whose answer arrives later in onRequestPermissionsResult, so a false return means "not
 * yet granted" and callers must act again once the user has answered.
 */
package com.welroria.blueboxife

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.os.Build
import android.view.MotionEvent
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.welroria.blueboxife.util.BBOptions

@SuppressLint("Registered")
open class BBBaseActivity : AppCompatActivity() {


    /**
     * Each permission carries its own request code so the result callback can tell which request
     * answered, which means the codes must stay unique across entries.
     */
    enum class BBPermissions (var requestCode: Int, var permissionName: String){
        WRITE_EXTERNAL_STORAGE(101, Manifest.permission.WRITE_EXTERNAL_STORAGE),
        READ_EXTERNAL_STORAGE(102, Manifest.permission.READ_EXTERNAL_STORAGE),
        INTERNET(103, Manifest.permission.INTERNET),
        BLUETOOTH(104, Manifest.permission.BLUETOOTH),
        BLUETOOTH_CONNECT(105, Manifest.permission.BLUETOOTH_CONNECT)
    }

    /**
     * Returns true when the permission is already held, or when the device is below API 23, where
     * permissions are granted at install time. When the permission is missing, it starts a request
     * and returns false straight away.
     */
    fun bbCheckPermissions(bbPermission : BBPermissions) : Boolean {
        var didUserGivePermission = true

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val permission = checkSelfPermission(bbPermission.permissionName)

            if (permission != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(
                    arrayOf(bbPermission.permissionName),
                    bbPermission.requestCode
                )
                didUserGivePermission = false
            }
        }

        return didUserGivePermission
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Only the storage write code is inspected, and its outcome is only printed. An empty
        // grantResults array, which the platform delivers when a request is cancelled, is treated
        // as denied.
        if(requestCode == BBPermissions.WRITE_EXTERNAL_STORAGE.requestCode) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                println("Permission has been granted by user")
            } else {
                println("Permission has been denied by user")
            }
        }

    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if(event != null){
            // A three-finger touch shows the app and SDK versions
            if(event.action == MotionEvent.ACTION_POINTER_3_DOWN || event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_POINTER_DOWN){
                // Three pointers must be down at the same moment, for example a third finger
                // landing while two are already touching. The event is passed on to the superclass
                // whether or not the toast is shown.
                if(event.pointerCount == 3){
                    val action = event.action
                    println(action)

                    // The text joins BBOptions.appVersion and BBOptions.sdkVersion with a slash.
                    val toast = Toast.makeText(baseContext, BBOptions.appVersion +"/"+BBOptions.sdkVersion, Toast.LENGTH_SHORT)
                    toast.show()


                }


            }

        }
        return super.onTouchEvent(event)
    }




}
