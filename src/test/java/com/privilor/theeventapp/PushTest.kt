/*
 * Hands push JSON to MainActivity in the PUSH_RECEIVE_EVENT extra, either at launch or as a new
 * intent to a running activity, and checks the URL the WebView last loaded. Only an internalUrl on
 * the app's host replaces the start page.
 */
package com.privilor.theeventapp

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A tapped push, as the push service hands it on in the intent extra PUSH_RECEIVE_EVENT. */
@RunWith(RobolectricTestRunner::class)
class PushTest {

    /**
     * The url is inserted unescaped, so it must contain no quotes.
     */
    private fun push(url: String) = """{"title":"Doors open","userdata":{"internalUrl":"$url"}}"""

    private fun loadedUrl(push: String) = loadedUrl(launchMain(push).get())!!

    @Test
    fun pushOnTheAppsHostOpensItsPageAtStart() {
        assertEquals("https://m.eventhost.example/agenda", loadedUrl(push("https://m.eventhost.example/agenda")))
    }

    @Test
    fun pushOnAnotherHostOrWithoutUserdataLeavesTheStartPage() {
        // Only the prefix is compared, because a device token follows it.
        val startPage = "https://m.eventhost.example/?ent=true&device="
        assertTrue(loadedUrl(push("https://elsewhere.example/agenda")).startsWith(startPage))
        assertTrue(loadedUrl("""{"title":"Doors open"}""").startsWith(startPage))
    }

    @Test
    fun pushWhileRunningOpensItsPage() {
        val controller = launchMain()
        controller.newIntent(Intent().putExtra("PUSH_RECEIVE_EVENT", push("https://m.eventhost.example/map")))
        assertEquals("https://m.eventhost.example/map", loadedUrl(controller.get()))
    }
}
