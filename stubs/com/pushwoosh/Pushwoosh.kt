// Stand-in for the Pushwoosh push SDK, whose service is a remote push server that can't be had
// here: only the members MainActivity calls. It logs (tag "Pushwoosh") what it is given.
package com.pushwoosh

import android.util.Log

class Pushwoosh private constructor() {

    class RegistrationResult(val isSuccess: Boolean, val exception: Exception?)

    /** With no push server to ask, registration is taken as done. */
    fun registerForPushNotifications(callback: (RegistrationResult) -> Unit) {
        Log.i(TAG, "registerForPushNotifications")
        callback(RegistrationResult(true, null))
    }

    fun setTags(tags: Map<String, Any?>) {
        Log.i(TAG, "setTags $tags")
    }

    companion object {
        private const val TAG = "Pushwoosh"
        private val instance = Pushwoosh()

        fun getInstance() = instance
    }
}
