/*
 * Calls the JSBridge methods directly on the object MainActivity registers with its WebView. It
 * then checks private activity fields, saved preferences, the push log and the URL a later start
 * loads.
 */
package com.privilor.theeventapp

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** The page's JSBridge, as MainActivity adds it to its WebView. */
@RunWith(RobolectricTestRunner::class)
class BridgeTest {

    private val activity = launchMain().get()
    /**
     * That object is the activity itself, so bridge calls change the fields the test reads.
     */
    private val bridge = shadowOf(webViewOf(activity)).getJavascriptInterface("JSBridge") as MainActivity

    private fun field(name: String): Any? =
        MainActivity::class.java.getDeclaredField(name).apply { isAccessible = true }.get(activity)

    @Test
    fun androidBridgeSetupKeepsTheEventAndSendsItsTags() {
        // Drops the registration logged at launch so only this test's tags are compared.
        ShadowLog.clear()
        // Null input must store nothing and send no tags.
        bridge.androidBridgeSetup(null)
        assertEquals(emptyList<String>(), pushLog())

        bridge.androidBridgeSetup("""{"userID":5,"eventID":7,"buildingID":"B1","eventURL":"conf","updateURL":"/api/update"}""")
        assertEquals(listOf(5, 7, "B1"), listOf(field("userID"), field("eventID"), field("buildingID")))
        assertEquals("https://m.eventhost.example/api/update", field("updateURL"))
        // A relative updateURL is joined to the app's host, and eventURL is saved as a host path
        // with a trailing slash.
        assertEquals("https://m.eventhost.example/conf/", preferences().getString("lastHomepageUrl", null))
        // Tags join the ids with an underscore: userID 5 and eventID 7 give UserEvent=5_7.
        assertEquals(listOf("setTags {UserEvent=5_7, Event=7}"), pushLog())
    }

    @Test
    fun logOffSendsTheTagsOfNoUserAndNoEvent() {
        bridge.androidBridgeSetup("""{"userID":5,"eventID":7}""")
        ShadowLog.clear()
        bridge.logOff()
        // Logging off sends zero for both ids.
        assertEquals(listOf("setTags {UserEvent=0_0, Event=0}"), pushLog())
    }

    @Test
    fun sessionTokenIsKeptForTheNextStart() {
        preferences().edit().putString("deviceToken", "d1").commit()
        bridge.setSessionToken("s1")
        assertEquals("s1", bridge.getSessionToken())
        val next = launchMain().get()
        // The session token goes before the device token in the next start URL.
        assertEquals("https://m.eventhost.example/?ent=true&token=s1&device=d1", loadedUrl(next))
    }

    @Test
    fun deviceTokenIsOneUuidForEveryCallAndStart() {
        val token = bridge.getDeviceToken()
        assertTrue(token.matches(Regex("[0-9a-f]{8}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{12}")))
        assertEquals(token, bridge.getDeviceToken())
        val next = launchMain().get()
        assertEquals("https://m.eventhost.example/?ent=true&device=$token", loadedUrl(next))
    }
}
