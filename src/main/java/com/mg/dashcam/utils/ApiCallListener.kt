/*
 * Callbacks MainActivity implements to report a connection attempt's start, its errors and its
 * success.
 */
package com.mg.dashcam.utils

interface ApiCallListener {
    fun onStarted()
    fun onApiError(errorMessage: String)
    fun onError(errorMessage: String)
    fun onSuccess(data: Any)
}
