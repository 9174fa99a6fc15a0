/*
 * LiveData flags shared between screens; both hold null until a camera version reply sets them.
 */
package com.mg.dashcam.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class SharedViewModel : ViewModel() {
    val isLandmark = MutableLiveData<Boolean>()
    val isConnected = MutableLiveData<Boolean>()
}
