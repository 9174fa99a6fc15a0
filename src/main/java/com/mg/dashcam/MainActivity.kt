/*
 * Hosts the navigation screens and acts as the connection listener. onCreate fills
 * CheckConnection's shared fields with this activity, a preference manager and the current Wi-Fi
 * SSID, which later connection code reads. It also sets the window title from each navigation
 * destination. Errors and successes reported through the listener become short toasts.
 */
package com.mg.dashcam

import android.Manifest
import android.net.wifi.WifiManager
import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.mg.dashcam.connection.CheckConnection
import com.mg.dashcam.utils.ApiCallListener
import com.mg.dashcam.utils.SharedPreferenceManager

class MainActivity : FragmentActivity(), ApiCallListener {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // CheckConnection's fields are lateinit, so reading them before these assignments throws
        // UninitializedPropertyAccessException.
        CheckConnection.apiCallListener = this
        CheckConnection.sharedPreferenceManager = SharedPreferenceManager(this)
        requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 0)
        // The SSID is read once, at creation, and WifiManager reports it inside quotes, as the
        // test's expected toast shows.
        CheckConnection.ssid = getSystemService(WifiManager::class.java)!!.connectionInfo.ssid
        (supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment).navController
            .addOnDestinationChangedListener { _, destination, arguments -> title = arguments?.getString("title") ?: destination.label }
    }

    private fun tell(message: String) = Toast.makeText(this, message, Toast.LENGTH_SHORT).show()

    override fun onStarted() {}
    override fun onApiError(errorMessage: String) = tell(errorMessage)
    override fun onError(errorMessage: String) = tell(errorMessage)
    override fun onSuccess(data: Any) = tell("Connected to $data")
}
