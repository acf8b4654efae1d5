/*
 * Exercises the WebViewClient and WebChromeClient that MainActivity installs, plus its back key,
 * options menu and recreation, through Robolectric's WebView shadow. Links go through
 * shouldOverrideUrlLoading with hand-built requests. File inputs call onShowFileChooser with fixed
 * image-only params; the started chooser is then answered with receiveResult, and the files must
 * reach the page's ValueCallback.
 */
package com.privilor.theeventapp

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.provider.MediaStore
import android.view.KeyEvent
import android.webkit.ValueCallback
import android.webkit.WebChromeClient.FileChooserParams
import android.webkit.WebResourceRequest
import android.webkit.WebView.HitTestResult
import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenu
import org.robolectric.shadows.ShadowWebView

/** The WebView's own jobs, through the clients and callbacks MainActivity gives it. */
@RunWith(RobolectricTestRunner::class)
class WebViewTest {

    /**
     * The controller is kept so recreation can run on the launched activity.
     */
    private val controller = launchMain()
    private val activity = controller.get()
    private val webView = webViewOf(activity)

    /**
     * A main-frame GET with a user gesture and no headers, since shouldOverrideUrlLoading takes a
     * request object, not a string.
     */
    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl() = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    /**
     * A page's file input in single-file open mode that accepts images, without capture.
     */
    private val fileInput = object : FileChooserParams() {
        override fun getMode() = MODE_OPEN
        override fun getAcceptTypes() = arrayOf("image/*")
        override fun isCaptureEnabled() = false
        override fun getTitle() = null
        override fun getFilenameHint() = null
        override fun createIntent() = Intent(Intent.ACTION_GET_CONTENT)
    }

    /** The page's file input: what it is given back once the chooser closes with this result. */
    private fun choose(resultCode: Int, data: Intent?): Array<Uri>? {
        // Starts as an empty array, not null, so a null result proves the callback was called with
        // null.
        var given: Array<Uri>? = arrayOf()
        // True means the activity took over the request and will answer the callback.
        assertTrue(shadowOf(webView).webChromeClient.onShowFileChooser(webView, ValueCallback { given = it }, fileInput))
        // Answers the chooser that onShowFileChooser started, with this result code and data.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, resultCode, data)
        return given
    }

    @Test
    fun linksOpenOutsideOrStayInTheWebView() {
        val client = shadowOf(webView).webViewClient
        // A mail link, a download redirect, an external=true query and another host must each
        // leave the WebView and open with ACTION_VIEW on the same URI.
        for (url in listOf("mailto:info@eventhost.example", "https://m.eventhost.example/DownloadRedirect.ashx?id=1",
                "https://m.eventhost.example/map?external=true", "https://other.example/page")) {
            assertTrue(client.shouldOverrideUrlLoading(webView, request(url)))
            val intent = shadowOf(activity).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW to Uri.parse(url), intent.action to intent.data)
        }
        // A plain page on the app's host loads in the WebView: the call returns false and nothing
        // is started.
        assertFalse(client.shouldOverrideUrlLoading(webView, request("https://m.eventhost.example/agenda")))
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun newWindowOpensTheLinkUnderTheTouchOutside() {
        // With no link under the touch, nothing is opened.
        shadowOf(webView).setHitTestResult(ShadowWebView.createHitTestResult(HitTestResult.UNKNOWN_TYPE, null))
        // Returning false refuses the new window in both cases; a link found by the hit test is
        // opened outside instead.
        assertFalse(shadowOf(webView).webChromeClient.onCreateWindow(webView, false, true, null))
        assertNull(shadowOf(activity).nextStartedActivity)
        shadowOf(webView).setHitTestResult(ShadowWebView.createHitTestResult(HitTestResult.SRC_ANCHOR_TYPE, "https://other.example/x"))
        assertFalse(shadowOf(webView).webChromeClient.onCreateWindow(webView, false, true, null))
        assertEquals(Uri.parse("https://other.example/x"), shadowOf(activity).nextStartedActivity.data)
    }

    @Test
    fun fileInputWithoutCameraPermissionAsksForItAndOffersPicturesAlone() {
        assertTrue(shadowOf(webView).webChromeClient.onShowFileChooser(webView, ValueCallback {}, fileInput))
        // Without camera permission the activity requests it.
        assertTrue(Manifest.permission.CAMERA in shadowOf(activity).lastRequestedPermission.requestedPermissions)
        val chooser = shadowOf(activity).nextStartedActivityForResult.intent
        // No camera intent is offered alongside the picker while permission is missing.
        assertEquals(0, chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)!!.size)
    }

    @Test
    fun fileInputChooserGivesThePageTheChosenFiles() {
        val one = Uri.parse("content://media/1")
        val two = Uri.parse("content://media/2")
        // A single pick arrives as the result's data URI.
        assertArrayEquals(arrayOf(one), choose(Activity.RESULT_OK, Intent().setData(one)))
        // Several picks arrive as ClipData items, given in order.
        assertArrayEquals(arrayOf(one, two), choose(Activity.RESULT_OK, Intent().apply {
            clipData = ClipData.newRawUri(null, one).apply { addItem(ClipData.Item(two)) }
        }))
        // A cancelled chooser still answers the callback, with null.
        assertNull(choose(Activity.RESULT_CANCELED, null))
    }

    @Test
    fun fileInputChooserOffersPicturesAndTheCameraWhosePhotoThePageGets() {
        // Granting CAMERA and registering a camera activity make the chooser add a capture intent.
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        val capture = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "camera"; name = "camera.Capture" } }
        shadowOf(activity.packageManager).addResolveInfoForIntent(Intent(MediaStore.ACTION_IMAGE_CAPTURE), capture)
        var given: Array<Uri>? = null
        shadowOf(webView).webChromeClient.onShowFileChooser(webView, ValueCallback { given = it }, fileInput)
        val chooser = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The wrapped intent picks existing images of the accepted type.
        assertEquals("image/*", (chooser.getParcelableExtra(Intent.EXTRA_INTENT) as Intent?)?.type)
        val camera = chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)!!.single() as Intent
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.action)
        // The camera app needs write access to the output URI to store the photo.
        assertTrue(camera.flags and Intent.FLAG_GRANT_WRITE_URI_PERMISSION != 0)

        // the camera app writes through the content URI it is given; the page gets that file
        val output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT) as Uri?
        assertEquals("content", output?.scheme)
        // Acts as the camera app, writing two bytes through the URI before the result comes back.
        activity.contentResolver.openOutputStream(output!!)!!.use { it.write(byteArrayOf(1, 2)) }
        // RESULT_OK with null data is the camera's answer, so the page must get the file behind
        // the output URI.
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, null)
        // The given URI's path must name a real file holding those bytes.
        assertArrayEquals(byteArrayOf(1, 2), File(given!!.single().path!!).readBytes())
    }

    @Test
    fun backKeyGoesBackInTheWebViewOrClosesTheApp() {
        val back = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)
        shadowOf(webView).setCanGoBack(true)
        // With history, back steps once in the WebView and the key is consumed.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back))
        assertEquals(1, shadowOf(webView).goBackInvocations)
        assertFalse(activity.isFinishing)

        shadowOf(webView).setCanGoBack(false)
        // Without history, back still returns true and finishes the activity.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun optionsMenuHoldsTheSettingsItem() {
        val menu = RoboMenu(activity)
        assertTrue(activity.onCreateOptionsMenu(menu))
        val settings = menu.findItem(R.id.action_settings)
        assertEquals("Settings", settings.title)
        // Selecting the item counts as handled.
        assertTrue(activity.onOptionsItemSelected(settings))
    }

    @Test
    fun recreationRestoresTheWebViewsPage() {
        shadowOf(webView).pushEntryToHistory("https://m.eventhost.example/agenda")
        // recreate destroys and rebuilds the activity, and the page must come back from saved
        // state.
        controller.recreate()
        assertEquals("https://m.eventhost.example/agenda", webViewOf(controller.get()).url)
        // One registration across both instances: the rebuilt activity must not register again.
        assertEquals(listOf("registerForPushNotifications"), pushLog())
    }
}
