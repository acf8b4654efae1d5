package com.privilor.theeventapp

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The README's start command (not part of the test run): mvn -q test -Dtest=StartApp [-Dpush='{...}'] */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    @Test
    fun start() {
        val activity = launchMain(System.getProperty("push")).get()
        val next = shadowOf(activity).nextStartedActivity
        println("On screen: " + (next?.component?.shortClassName ?: activity.localClassName))
        println("WebView loaded: " + loadedUrl(activity))
    }
}
