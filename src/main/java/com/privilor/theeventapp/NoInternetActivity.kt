/*
 * Shows the offline screen: one button rechecks the connection and, only once connected, starts
 * MainActivity and finishes this screen; the other opens the wireless settings.
 */
package com.privilor.theeventapp

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.widget.Button
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity

class NoInternetActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_no_internet)

        findViewById<Button>(R.id.tryagain).setOnClickListener {
            if (DetectConnection.checkInternetConnection(this)) {
                startActivity(Intent(this, MainActivity::class.java))
                // Finishing keeps this screen out of the back stack once MainActivity is shown.
                finish()
            } else {
                // When still offline the user stays here to try again.
                Toast.makeText(applicationContext, "Still no connection", Toast.LENGTH_SHORT).show()
            }
        }

        findViewById<Button>(R.id.opensettings).setOnClickListener {
            startActivity(Intent(Settings.ACTION_WIRELESS_SETTINGS))
        }
    }
}
