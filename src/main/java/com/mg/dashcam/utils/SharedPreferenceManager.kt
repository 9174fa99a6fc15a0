/*
 * Writes string values to the private "dashcam" preferences file; apply() saves in the background,
 * so callers don't block.
 */
package com.mg.dashcam.utils

import android.content.Context

class SharedPreferenceManager(context: Context) {
    private val preferences = context.getSharedPreferences("dashcam", Context.MODE_PRIVATE)

    fun saveStringValue(key: String, value: String) = preferences.edit().putString(key, value).apply()
}
