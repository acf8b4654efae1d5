package com.privilor.theeventapp

import android.app.Activity
import android.content.Intent
import android.webkit.WebView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLog

/** Starts MainActivity as Android would, with a push's JSON as the push service hands it on. */
fun launchMain(push: String? = null): ActivityController<MainActivity> {
    val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
    push?.let { intent.putExtra("PUSH_RECEIVE_EVENT", it) }
    return Robolectric.buildActivity(MainActivity::class.java, intent).setup()
}

fun webViewOf(activity: Activity): WebView = activity.findViewById(R.id.webView)

fun loadedUrl(activity: Activity): String? = shadowOf(webViewOf(activity)).lastLoadedUrl

fun preferences() = RuntimeEnvironment.getApplication().getSharedPreferences("GGMobilePreferences", 0)

/** What the push service stand-in was asked to do. */
fun pushLog(): List<String> = ShadowLog.getLogsForTag("Pushwoosh").map { it.msg }
