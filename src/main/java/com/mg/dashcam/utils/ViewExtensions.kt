/*
 * Hides a view and takes it out of layout, so it uses no space.
 */
package com.mg.dashcam.utils

import android.view.View

fun View.gone() {
    visibility = View.GONE
}
