/*
 * Checks the offline path by switching the shadow connectivity manager between no active network
 * and the network it reported when the test began. MainActivity started offline must show a toast,
 * start NoInternetActivity and finish. NoInternetActivity's buttons are pressed, and the intents
 * and toasts they produce are inspected.
 */
package com.privilor.theeventapp

import android.net.ConnectivityManager
import android.os.Bundle
import android.provider.Settings
import android.widget.Button
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class NoInternetTest {

    private val manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
    private val connectivity = shadowOf(manager)
    /**
     * Saved before any test clears it, so the connection can be restored later.
     */
    private val connected = manager.activeNetworkInfo

    @Test
    fun withoutConnectionMainActivityHandsOverToNoInternetActivity() {
        // A null active network makes DetectConnection report no connection.
        connectivity.setActiveNetworkInfo(null)
        val controller = launchMain()
        assertEquals("Connection issues!", ShadowToast.getTextOfLatestToast())
        assertEquals(NoInternetActivity::class.java.name, shadowOf(controller.get()).nextStartedActivity.component?.className)
        assertTrue(controller.get().isFinishing)
        // Runs the finishing activity through teardown so a failure there also fails the test.
        controller.pause().stop().saveInstanceState(Bundle()).destroy()
    }

    @Test
    fun tryAgainReturnsToMainActivityOnlyOnceConnected() {
        connectivity.setActiveNetworkInfo(null)
        val activity = Robolectric.buildActivity(NoInternetActivity::class.java).setup().get()
        val tryAgain = activity.findViewById<Button>(R.id.tryagain)

        // Offline, the press only shows a toast: nothing starts and the screen stays.
        tryAgain.performClick()
        assertEquals("Still no connection", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(activity).nextStartedActivity)
        assertFalse(activity.isFinishing)

        // Restores the connected network so the next press succeeds.
        connectivity.setActiveNetworkInfo(connected)
        tryAgain.performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun openSettingsOpensTheNetworkSettings() {
        val activity = Robolectric.buildActivity(NoInternetActivity::class.java).setup().get()
        activity.findViewById<Button>(R.id.opensettings).performClick()
        // Only the action is compared, because the intent names no component.
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(activity).nextStartedActivity.action)
    }
}
