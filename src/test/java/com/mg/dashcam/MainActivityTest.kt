/*
 * Robolectric tests start MainActivity with a fake SSID, then check the instruction screen's
 * contact links and PDF buttons. They also drive a CameraVersionListener directly and check what
 * each reply saves, posts and shows. Each test gets a fresh activity from the field initializer.
 * The view model and preferences fields read from that activity, so they must be declared after
 * it.
 */
package com.mg.dashcam

import android.net.wifi.WifiManager
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.mg.dashcam.connection.CameraVersionListener
import com.mg.dashcam.viewmodel.SharedViewModel
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * The SSID is set before setupActivity because onCreate reads it only once; setupActivity
     * takes the activity through create, start and resume.
     */
    private val activity = RuntimeEnvironment.getApplication().run {
        shadowOf(getSystemService(WifiManager::class.java)!!.connectionInfo).setSSID("cam")
        Robolectric.setupActivity(MainActivity::class.java)
    }

    @Test
    fun startsOnInstructionScreenWhoseNumberAndAddressAreLinks() {
        val contactDetails = activity.requireViewById<TextView>(R.id.contactDetails)
        val text = contactDetails.text as Spanned
        assertEquals("Phone 1: +10000000000\nEmail: support@vendor.example", text.toString())
        assertFalse(activity.requireViewById<View>(R.id.faq).isShown)
        assertTrue(activity.requireViewById<View>(R.id.xInstallationGuide).isShown)
        val spans = text.getSpans(0, text.length, ClickableSpan::class.java)
        val links = spans.map {
            it.onClick(contactDetails)
            // Clicking a span queues an intent, and nextStartedActivity removes it, so each entry
            // pairs the span's text with that span's own action and data.
            text.substring(text.getSpanStart(it), text.getSpanEnd(it)) + shadowOf(activity).nextStartedActivity.run { " $action $data" }
        }
        assertEquals(listOf("+10000000000 android.intent.action.DIAL tel:+10000000000",
            "support@vendor.example android.intent.action.SENDTO mailto:support@vendor.example"), links)
        // With checking on, starting an intent that no activity resolves throws, so the clicks
        // below require the links to cope when no dialler or mail app is installed.
        shadowOf(activity.application).checkActivities(true)
        spans.forEach { it.onClick(contactDetails) }
    }

    @Test
    fun installationGuideOpensTitledPdfScreenWithGuide() = assertOpens(R.id.xInstallationGuide, "Installation guide", "motocam.pdf")

    @Test
    fun faqListenerOpensTitledPdfScreenWithFaq() = assertOpens(R.id.faq, "Faq", "MOTOCAMFAQ.pdf")

    private fun assertOpens(button: Int, title: String, asset: String) {
        activity.requireViewById<View>(button).performClick()
        val copy = File(activity.cacheDir, "$asset-pdfview.pdf")
        // Waits up to about five seconds (100 rounds of idling the main looper and sleeping 50 ms)
        // for the asset copy to appear in the cache directory.
        for (i in 1..100) if (!copy.exists()) ShadowLooper.idleMainLooper().also { Thread.sleep(50) }
        // The title comes from MainActivity's destination listener: the "title" argument, or else
        // the destination label.
        assertEquals(title, activity.title.toString())
        assertTrue(copy.exists())
    }

    private val viewModel = ViewModelProvider(activity)[SharedViewModel::class.java]
    private val preferences = activity.getSharedPreferences("dashcam", 0)

    /**
     * Runs reply on a listener bound to the suspended continuation, and returns whatever value the
     * listener resumes it with.
     */
    private fun cameraVersion(reply: CameraVersionListener.() -> Unit) =
        runBlocking { suspendCancellableCoroutine { CameraVersionListener(it, viewModel).reply() } }

    @Test
    fun versionReplySavesCameraMarksItConnectedAndTellsSsid() {
        // A first reply with a different version leaves isLandmark unset, so the checks below see
        // only the second reply's effect.
        cameraVersion { onSuccess("L20241111-01") }
        assertNull(viewModel.isLandmark.value)
        assertEquals("L20240920-01", cameraVersion { onStarted(); onSuccess("L20240920-01") })
        assertEquals(mapOf("camera_version" to "L20240920-01", "CAMERA_TYPE" to "landmark_dash_cam"), preferences.all)
        assertEquals(true to true, viewModel.isLandmark.value to viewModel.isConnected.value)
        // The toast comes from MainActivity.onSuccess, and the quotes are part of the SSID as
        // WifiManager reports it.
        assertEquals("Connected to \"cam\"", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun errorsResumeEmptyAndSaveNothing() {
        // Both kinds of error resume the caller with an empty string.
        assertEquals("" to "", cameraVersion { onError("timeout") } to cameraVersion { onApiError("bad reply") })
        assertEquals(emptyMap<String, Any>(), preferences.all)
    }
}
