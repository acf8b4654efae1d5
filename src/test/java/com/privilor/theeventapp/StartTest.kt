/*
 * Checks a plain start: with device token d1 saved, MainActivity loads the start page carrying it,
 * enables JavaScript and DOM storage, and registers for pushes once.
 */
package com.privilor.theeventapp

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun startLoadsTheStartPageWithTheDeviceTokenAndRegistersForPushes() {
        // commit writes at once, so the token is saved before launch reads it.
        preferences().edit().putString("deviceToken", "d1").commit()
        val activity = launchMain().get()
        assertEquals("https://m.eventhost.example/?ent=true&device=d1", loadedUrl(activity))
        val webView = webViewOf(activity)
        assertTrue(webView.settings.javaScriptEnabled)
        assertTrue(webView.settings.domStorageEnabled)
        assertEquals(listOf("registerForPushNotifications"), pushLog())
    }
}
