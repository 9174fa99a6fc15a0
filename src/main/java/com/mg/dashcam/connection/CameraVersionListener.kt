/*
 * Turns camera version callbacks into the result of a suspended coroutine, resuming it with an
 * empty string on either error or with the data on success. On success it first stores the
 * version, marks the shared view model connected and reports the ssid of CheckConnection to the
 * listener held by CheckConnection.
 */
package com.mg.dashcam.connection

import android.util.Log
import com.mg.dashcam.utils.ApiCallListener
import com.mg.dashcam.viewmodel.SharedViewModel
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class CameraVersionListener (
    private val continuation: CancellableContinuation<Any?>,
    private val viewModel: SharedViewModel
) : ApiCallListener {

    override fun onStarted() {
        CheckConnection.apiCallListener.onStarted()
    }

    override fun onApiError(errorMessage: String) {
        continuation.resume("") // Resume coroutine with no data
    }

    override fun onError(errorMessage: String) {
        Log.e("myCustomTag", "onError: getCameraVersionAsync ")
        continuation.resume("") // Resume coroutine with no data
    }

    override fun onSuccess(data: Any) {
        Log.i("myCustomTag", "onSuccess: ${data}")
        CheckConnection.sharedPreferenceManager.saveStringValue("camera_version", data.toString())
        // Only this exact version string sets the stored camera type and the landmark flag. Any
        // other version leaves both unchanged.
        if (data.equals("L20240920-01")) {
            CheckConnection.sharedPreferenceManager.saveStringValue("CAMERA_TYPE","landmark_dash_cam")
            viewModel.isLandmark.value = true
        }
        viewModel.isConnected.value = true

        CheckConnection.apiCallListener.onSuccess(CheckConnection.ssid)

        continuation.resume(data) // Resume coroutine with the camera version
    }
}
