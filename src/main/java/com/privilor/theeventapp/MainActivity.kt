/*
 * Hosts the event web app in a full-screen WebView and connects it to native features. onCreate
 * configures the WebView with a chrome client and a view client. The chrome client answers file
 * inputs with an image chooser, optionally with camera capture, whose result returns through an
 * activity-result launcher. The view client sends mail links and off-site links to other apps.
 * Page scripts call back through methods exposed as "JSBridge", which keep tokens in shared
 * preferences and push user and event ids to Pushwoosh as tags. Push intents can steer the WebView
 * to an in-app URL, and onCreate must run first because it initialises the lateinit fields.
 */
package com.privilor.theeventapp

import android.Manifest
import android.annotation.SuppressLint
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.MailTo
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Message
import android.provider.MediaStore
import android.util.Log
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.beust.klaxon.JsonObject
import com.beust.klaxon.Klaxon
import com.google.gson.Gson
import com.pushwoosh.Pushwoosh
import com.pushwoosh.tags.Tags
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.net.URI
import java.net.URISyntaxException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import org.json.JSONObject

class MainActivity : AppCompatActivity() {

    private lateinit var webView: WebView
    /**
     * MIME filter for the ACTION_GET_CONTENT picker, so the page's file input is offered only
     * images.
     */
    private val file_type: String = "image/*"

    /**
     * Set in onShowFileChooser and cleared after the result handler delivers the chosen URIs,
     * linking a chooser launch to the page's pending input.
     */
    private var fileChooserCallback: ValueCallback<Array<Uri>>? = null
    /**
     * "file:" path of the photo the camera intent writes to, or null when no capture was offered;
     * read back when the result has no usable selection.
     */
    private var cam_file_data: String? = null

    private val TAG = "MainActivity"

    /**
     * Set by androidBridgeSetup and reset to 0 by logOff; both ids feed the push tags built in
     * setTags.
     */
    private var eventID: Int = 0
    private var userID: Int = 0
    private var buildingID: String? = null

    /**
     * Prefix for eventURL and one of the two bases isAppUrl treats as in-app.
     */
    var appDomainUrl = "https://m.eventhost.example/"



    private var eventURL: String? = null
    private var updateURL: String? = null

    /**
     * Opened in onCreate; holds the sessionToken, deviceToken and lastHomepageUrl keys.
     */
    lateinit var sharedPreferences:SharedPreferences

    lateinit var jsContext:Context


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.main, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle action bar item clicks here.
        val id = item.itemId

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Handler for file chooser request
        val chooserAct = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                val resultIntent = result?.data
                val results: Array<Uri>

                // No data intent means the camera wrote the full-size image to the EXTRA_OUTPUT
                // file, so the saved path is returned, or an empty array if none was prepared.
                if (resultIntent == null) { // Camera image is a full sized file
                    val c = cam_file_data
                    if (c != null) {
                        results = arrayOf(Uri.parse(c))
                    } else {
                        results = emptyArray()
                    }
                } else {
                    // With no pending callback the result has nowhere to go, so nothing is
                    // delivered.
                    if (fileChooserCallback == null) {
                        return@registerForActivityResult
                    }
                    var clipData: ClipData? = null
                    var selData: String? = null

                    // Checking if there is one or more file is selected
                    try {
                        clipData = resultIntent.clipData
                        selData = resultIntent.dataString
                    } catch (e: Exception) {
                        // No one or more files are chosen
                    }
                    val c = cam_file_data

                    // An intent carrying neither clip items nor a data URI is treated as a camera
                    // capture of the prepared file.
                    if (clipData == null && selData == null && c != null) {
                        results = arrayOf(Uri.parse(c))
                    } else {
                        // Multi-selection: picking three images gives an array of three URIs in
                        // clip order.
                        if (clipData != null) { // Checking if multiple file is selected
                            val numFiles = clipData.itemCount
                            results = Array(numFiles) { clipData.getItemAt(it).uri }
                        } else {
                            // Some camera apps return only a thumbnail Bitmap in the "data" extra;
                            // it is inserted into MediaStore and the URI string insertImage
                            // returns becomes the single result.
                            try {  // get the image bitmap returned in the result extras
                                val imageData = resultIntent.extras!!["data"] as Bitmap?
                                val bytes = ByteArrayOutputStream()
                                imageData!!.compress(Bitmap.CompressFormat.JPEG, 100, bytes)
                                selData = MediaStore.Images.Media.insertImage(
                                    applicationContext.contentResolver,
                                    imageData, null, null
                                )
                            } catch (_: Exception) {
                            }
                            results = arrayOf(Uri.parse(selData))
                        }
                    }
                }

                // Cleared after delivery so the next file input installs a fresh callback.
                fileChooserCallback!!.onReceiveValue(results)
                fileChooserCallback = null
            } else {
                // A null value tells the WebView the input received no file.
                fileChooserCallback!!.onReceiveValue(null) // Cancelled File Choose, In-case of Back action
            }
        }

        // Window features must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.activity_main)

        sharedPreferences = getSharedPreferences("GGMobilePreferences", MODE_PRIVATE)
        jsContext = baseContext

        //WebView initializing
        webView = findViewById(R.id.webView)

        // Without a connection none of the WebView setup runs; the else branch shows
        // NoInternetActivity and closes this one.
        if (DetectConnection.checkInternetConnection(this)) {

            webView.settings.loadsImagesAutomatically = true
            webView.settings.javaScriptEnabled = true
            webView.settings.domStorageEnabled = true
            webView.settings.loadWithOverviewMode = true
            webView.settings.useWideViewPort = true
            webView.settings.setAllowFileAccess(true)
            webView.settings.setAllowContentAccess(true)
            webView.settings.javaScriptCanOpenWindowsAutomatically = true
            webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
            webView.scrollBarStyle = WebView.SCROLLBARS_INSIDE_OVERLAY
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)

            webView.webChromeClient = object : WebChromeClient() {

                // Instead of creating a child WebView, opens the URL under the last touch
                // (hitTestResult extra) in another app via ACTION_VIEW; returning false means no
                // new window is made, and nothing opens when the hit has no URL.
                override fun onCreateWindow(
                    view: WebView,
                    isDialog: Boolean,
                    isUserGesture: Boolean,
                    resultMsg: Message?
                ): Boolean {
                    val result = view.hitTestResult
                    val data = result.extra ?: return false
                    view.context.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(data)
                        )
                    )
                    return false
                }

                // handling input[type="file"] requests
                @SuppressLint("QueryPermissionsNeeded")
                override fun onShowFileChooser(
                    webView: WebView,
                    filePathCallback: ValueCallback<Array<Uri>>,
                    fileChooserParams: FileChooserParams
                ): Boolean {
                    // When CAMERA is not granted this asks for permissions and returns false
                    // without waiting, so that chooser offers the gallery only.
                    val camera = file_permission()
                    fileChooserCallback = filePathCallback


                    // The camera intent is dropped when permission is missing or creating the
                    // photo file fails.
                    var takePictureIntent: Intent? = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    if (!camera) {
                        takePictureIntent = null
                    } else if (takePictureIntent!!.resolveActivity(packageManager) != null) {
                        // Create the File where the photo should go
                        var photoFile: File? = null
                        try {
                            photoFile = create_image()
                            takePictureIntent.putExtra("PhotoPath", cam_file_data)
                        } catch (ex: IOException) {
                            Log.e(TAG, "Image file creation failed", ex)
                        }
                        if (photoFile != null) {
                            // The page gets a file: URI, while the camera app receives a
                            // FileProvider content URI, since file URIs cannot be handed to other
                            // apps on newer Android; the authority must match a provider declared
                            // for the app or getUriForFile throws.
                            cam_file_data = "file:" + photoFile.absolutePath
                            takePictureIntent.putExtra(
                                MediaStore.EXTRA_OUTPUT,
                                FileProvider.getUriForFile(this@MainActivity, "$packageName.fileprovider", photoFile)
                            )
                            takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                        } else {
                            cam_file_data = null
                            takePictureIntent = null
                        }
                    }

                    val contentSelectionIntent = Intent(Intent.ACTION_GET_CONTENT)
                    contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE)
                    contentSelectionIntent.type = file_type
                    // Zero or one camera intent, shown next to the picker as an extra chooser
                    // entry.
                    val intentArray = listOfNotNull(takePictureIntent).toTypedArray()
                    val chooserIntent = Intent.createChooser(contentSelectionIntent, "Image Chooser")
                    chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray) // set camera intent to file chooser

                    chooserAct.launch(chooserIntent)
                    // Returning true promises the WebView that fileChooserCallback will be
                    // answered.
                    return true
                }
            }

            // End of handling <input type="file"> requests

            // handling all requests except <input type="file">
            webView.webViewClient = object : WebViewClient() {
                // Mailto links are parsed and started elsewhere; download redirects, links marked
                // external=true and http(s) links to foreign hosts open in another app; everything
                // else returns false so the WebView loads it, e.g. a link on the start URL's host
                // stays inside.
                override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                    val url = request?.url.toString()
                    // Lowercased only for matching; the original URL is what gets opened.
                    val urlLowercase = url
                        .lowercase(Locale.ROOT)
                    if (MailTo.isMailTo(url)) {
                        try {
                            val intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                            view!!.context.startActivity(intent)
                        } catch (e: URISyntaxException) {
                            //TODO: Log some useful information about this exception...
                        }
                        return true
                    } else if (urlLowercase.contains("downloadredirect.ashx")
                        || urlLowercase.contains("external=true")
                        || (urlLowercase.startsWith("http") && !isAppUrl(url))
                    ) {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        this@MainActivity.startActivity(intent)
                    }
                    else {
                        return false
                    }
                    return true
                }
            }

            // Exposes this activity's @JavascriptInterface methods to page scripts as
            // window.JSBridge; unannotated members are not reachable from script.
            webView.addJavascriptInterface(this, "JSBridge")
            // Fetched before loading so a token exists for the start URL.
            val deviceToken = getDeviceToken()
            val sessionToken = sharedPreferences.getString("sessionToken", null)

            var loadFromPush = false

            // Only on a fresh start: register for push and inspect the launch intent; after
            // recreation the saved WebView state is restored instead.
            if (savedInstanceState == null) {

                // start push notifications
                Pushwoosh.getInstance().registerForPushNotifications { registrationResult ->
                    if (!registrationResult.isSuccess) {
                        Log.e(TAG, registrationResult.exception?.message, registrationResult.exception)
                    }
                }

                Log.v(TAG, "Checking message in onCreate handler...")
                // True when the push carried an in-app URL that was already loaded, which
                // suppresses the start URL below.
                loadFromPush = checkMessage(intent)
            }

            if (savedInstanceState != null) {
                webView.restoreState(savedInstanceState)
            }

            val urlStart = getString(R.string.url_start)

            // Example: session "abc" and device "u1" load "<start>?ent=true&token=abc&device=u1";
            // without a session the token parameter is omitted.
            if (!loadFromPush && savedInstanceState == null) {
                if (sessionToken != null) {
                    val urlAppend = "$urlStart?ent=true&token=" + sessionToken + "&device=" + deviceToken
                    webView.loadUrl(urlAppend)
                } else {
                    val urlAppend = "$urlStart?ent=true&device=" + deviceToken
                    webView.loadUrl(urlAppend)
                }
            }


        } else {
            Toast.makeText(applicationContext, "Connection issues!", Toast.LENGTH_SHORT).show()
            val intent = Intent(this@MainActivity, NoInternetActivity::class.java)
            startActivity(intent)
            finish()
        }
    }

    /**
     * Only the CAMERA check decides the result; if it is missing, image, storage and camera
     * permissions are requested with request code 1 and false is returned at once.
     */
    fun file_permission(): Boolean {
        ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )

        ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES)

        val camera = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)


        if (camera != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA),
                1
            )
            return false
        } else {
            return true
        }
    }

    @Throws(IOException::class)
    private fun create_image(): File {
        @SuppressLint("SimpleDateFormat") val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val imageFileName = "img_" + timeStamp + "_"
        val storageDir = File(
            getExternalFilesDir(Environment.DIRECTORY_PICTURES),
            "FolderName"
        )
        if (!storageDir.exists()) {
            storageDir.mkdirs()
        }
        return File(storageDir, "$imageFileName.jpg")
    }

    /**
     * Pushes carry JSON in the PUSH_RECEIVE_EVENT extra, parsed by Gson into MessageData; its
     * userdata.internalUrl is loaded only if isAppUrl accepts it. Returns whether a URL was
     * loaded; intents without that extra return false.
     */
    private fun checkMessage(intent: Intent?) : Boolean {
        var handled = false
        if (null != intent) {
            if (intent.hasExtra("PUSH_RECEIVE_EVENT")) {
                Log.v(TAG, "Decoding Push Message Data...")
                val gson = Gson()
                val extras = intent.extras
                val pushMessageJson = extras!!.getString("PUSH_RECEIVE_EVENT")
                val messageData: MessageData = gson.fromJson(pushMessageJson, MessageData::class.java)
                val internalUrl = messageData.userdata?.internalUrl
                if (internalUrl != null && isAppUrl(internalUrl)) {
                    handled = true
                    Log.v(TAG, "Navigating to URL: " + internalUrl)
                    webView.loadUrl(internalUrl)
                }
            }
        }
        return handled
    }

    /**
     * Matches scheme and host case-insensitively against either base, ignoring path and port; an
     * http URL on the same host as an https base does not match, and a base without a host never
     * matches.
     */
    private fun isAppUrl(url: String): Boolean {
        val target = Uri.parse(url)
        return listOf(appDomainUrl, getString(R.string.url_start)).any { base ->
            val baseUri = Uri.parse(base)
            baseUri.host != null &&
                baseUri.scheme.equals(target.scheme, ignoreCase = true) &&
                baseUri.host.equals(target.host, ignoreCase = true)
        }
    }


    /**
     * Back steps through WebView history and finishes the activity at the first page; returning
     * true consumes the key.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (event.action == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (webView.canGoBack()) {
                    webView.goBack()
                } else {
                    finish()
                }
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    ///////////////////////////////////////////////////////////////////////////
    // INTERFACES
    ///////////////////////////////////////////////////////////////////////////

    @JavascriptInterface
    @Throws(IllegalAccessException::class)
    fun androidBridgeSetup(eventJson: String?) {
        // Runs on the WebView's script thread, not the main thread. A null JSON or unparsed
        // details change nothing; otherwise the ids are stored, URLs built and tags pushed.
        eventJson?.let{
            // Using Klaxon multiplatform JSON library to parse the Json into a class
            val klaxon = Klaxon()
            val parser = klaxon.parser(EventBuildingDetails::class);
            val result = parser.parse(eventJson.reader());
            val details = klaxon.fromJsonObject(
                result as JsonObject,
                EventBuildingDetails::class.java,
                EventBuildingDetails::class
            ) as EventBuildingDetails?
            details?.let {
                this.userID = it.userID
                this.eventID = it.eventID
                this.buildingID = it.buildingID

                Log.v("EventBridge", eventJson)
                Log.v("EventBridge", "Param properties: " + it.userID + " " + it.eventID)
                Log.v("EventBridge", "Set properties:" +this.userID + " " + this.eventID + " " + this.buildingID)
                // Example: eventURL "conf" gives appDomainUrl + "conf/", and updateURL "/api/u"
                // gives "<scheme>://<host>/api/u", dropping any port and path.
                this.eventURL = this.appDomainUrl + it.eventURL + "/"
                val urlBase = URI.create( this.eventURL!! )
                this.updateURL = urlBase.getScheme() + "://" + urlBase.getHost() + it.updateURL
                // save eventUrl as LastHomepageUrl
                val editor = sharedPreferences.edit()
                editor.putString("lastHomepageUrl", this.eventURL)
                editor.apply()

                // Sends the new ids so push targeting follows the signed-in user and event.
                setTags()
            }
        }
    }

    @JavascriptInterface
    fun logOff() {
        /* Invoked at logoff to clear user and event from the pushwoosh tags */
        this.userID = 0
        this.eventID = 0
        setTags()
    }

    // Interface
    @JavascriptInterface
    fun setSessionToken(sessionToken: String?) {
        // A null token removes the key, so the next onCreate loads the start URL without one.
        val editor = this.sharedPreferences.edit()
        editor.putString("sessionToken", sessionToken)
        editor.apply()
    }

    @JavascriptInterface
    fun getSessionToken(): String? {
        return this.sharedPreferences.getString("sessionToken", null)
    }

    @JavascriptInterface
    fun getDeviceToken(): String {
        // Generated once as a random UUID and persisted, so it stays the same until app data is
        // cleared; the value is returned without waiting for apply to finish.
        var deviceToken = this.sharedPreferences.getString("deviceToken", null)
        if (deviceToken == null) {
            deviceToken = UUID.randomUUID().toString()
            val editor = this.sharedPreferences.edit()
            editor.putString("deviceToken", deviceToken)
            editor.apply()
        }
        return deviceToken
    }

    private fun setTags() {
        // Example: userID 12 and eventID 7 give UserEvent "12_7" and Event "7".
        val tags = JsonObject()
        tags["UserEvent"] = "" + this.userID + "_" + this.eventID
        tags["Event"] = "" + this.eventID
        val tagBundle = Tags.fromJson(JSONObject(tags.toMutableMap()))
        Pushwoosh.getInstance().setTags(tagBundle)
    }

    ////////////////////////////////////////////////////////////////////////////
    // LIFECYCLE
    ////////////////////////////////////////////////////////////////////////////
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Makes getIntent return this intent; a push tapped while running can then navigate, and
        // the load-or-not result is ignored.
        setIntent(intent)

        Log.v(TAG, "Checking message in onNewIntent handler...")
        checkMessage(intent)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the WebView's back/forward list into the bundle onCreate restores.
        webView.saveState(outState)
    }
}
