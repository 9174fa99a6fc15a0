/*
 * Process-wide holder for the listener, preference manager and SSID that MainActivity assigns in
 * onCreate.
 */
package com.mg.dashcam.connection

import com.mg.dashcam.utils.ApiCallListener
import com.mg.dashcam.utils.SharedPreferenceManager

object CheckConnection {
    lateinit var apiCallListener: ApiCallListener
    lateinit var sharedPreferenceManager: SharedPreferenceManager
    var ssid = ""
}
