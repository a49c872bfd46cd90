/*
 * An Android activity that hosts the game's view inside its layout and serves the game-facing
 * Preferences calls: opening a URI, tinting the status bar, showing a tutorial dialog and
 * reporting a stored status bar height. The overrides that change the UI post their work with
 * runOnUiThread. onCreate gives the root view a 100 dp minimum height and stores the status bar
 * inset. That inset is the system status bar height only when the window has translucent status,
 * and 0 otherwise; getStatusBarHeight returns it unchanged.
 */
package app.tutorial

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import backend.GameActivity
import backend.GameView
import h0.h_2 as Game
import app.game.Preferences
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

open class TutorialActivity : GameActivity(), Preferences {

    /**
     * Held in dp, not pixels; onCreate records 100, matching the minimum height it gives the root
     * view.
     */
    private var minHeightDp = 0
    /**
     * Pixels, filled once in onCreate from computeStatusBarInset; it stays 0 until then.
     */
    private var statusBarHeight = 0

    companion object {
        // Divides a pixel size by the display density; -1 when there is no context.
        fun pxToDp(context: Context?, px: Float): Float {
            if (context == null) return -1f
            val density = context.resources.displayMetrics.density
            return px / density
        }

        private fun launchViewIntent(uri: String, activity: TutorialActivity) {
            val parsedUri = Uri.parse(uri)
            val intent = Intent(Intent.ACTION_VIEW, parsedUri)
            // Catching the exception here means openUrl returns normally even when no activity
            // matches the intent.
            try {
                activity.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
        }

        /**
         * Drawing system bar backgrounds must be on and translucent status off for statusBarColor
         * to take effect; Color.parseColor throws IllegalArgumentException on a string it cannot
         * parse.
         */
        private fun applyStatusBarColor(activity: TutorialActivity, hex: String) {
            val flagsToSet = WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
            activity.window.addFlags(flagsToSet)
            val translucentFlag = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
            activity.window.clearFlags(translucentFlag)
            activity.window.statusBarColor = Color.parseColor(hex)
        }

        private fun showTutorialDialogSafely(activity: TutorialActivity) {
            activity.showTutorialDialog()
        }
    }

    // region internal functions
    private fun readStatusBarHeight(): Int {
        val resourceName = "status_bar_height"
        val resourceType = "dimen"
        val packageName = "android"
        // getIdentifier returns 0 when no such resource exists, so any positive id means the
        // dimension can be read.
        val resourceId = resources.getIdentifier(resourceName, resourceType, packageName)
        val hasResource = resourceId > 0

        // A toast is shown on both paths, giving the found height or the failure message.
        if (hasResource) {
            val heightPixels = resources.getDimensionPixelSize(resourceId)
            val messageLength = Toast.LENGTH_LONG
            val message = "Status Bar Height = $heightPixels"
            val toast = Toast.makeText(this, message, messageLength)
            toast.show()
            return heightPixels
        }

        val message = "Resources NOT found"
        val displayToast = Toast.makeText(this, message, Toast.LENGTH_LONG)
        displayToast.show()
        return 0
    }

    private fun computeStatusBarInset(): Int {
        val isTranslucent = hasTranslucentStatus()
        if (isTranslucent) return readStatusBarHeight()
        return 0
    }

    /**
     * Masking keeps only the translucent-status bit, so the comparison is true exactly when that
     * bit is set, whatever other flags are present.
     */
    private fun hasTranslucentStatus(): Boolean {
        val flagField = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
        val currentFlags = window.attributes.flags
        val matches = currentFlags and flagField
        val expected = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
        return matches == expected
    }

    /**
     * Each line is appended with a "\n", so a non-empty result always ends in a newline. On
     * IOException the text read so far is returned, and an empty string comes back if nothing was
     * read.
     */
    private fun readRawResource(context: Context, resourceId: Int): String {
        val text = StringBuffer()
        try {
            val inputStream = context.resources.openRawResource(resourceId)
            val reader = BufferedReader(InputStreamReader(inputStream))

            while (true) {
                val line = reader.readLine() ?: break
                val newLine = "\n"
                text.append(line + newLine)
            }

            reader.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return text.toString()
    }

    private fun showTutorialDialog() {
        val webView = WebView(this)
        val transparent = Color.TRANSPARENT
        // The transparent background lets the dialog's TutorialDialog style show behind the HTML.
        webView.setBackgroundColor(transparent)

        val htmlData = readRawResource(this, R.raw.tutorial)
        webView.loadDataWithBaseURL(null, htmlData, "text/html", "UTF-8", null)

        val theme = R.style.TutorialDialog
        val builder = AlertDialog.Builder(this, theme)
        builder.setView(webView)
            .setCancelable(true)
            .setPositiveButton(R.string.ok) { di, i ->
                dismissDialog(di, i)
            }

        val dialog = builder.create()
        // Back and the OK button still close the dialog, but taps outside it are ignored.
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    private fun dismissDialog(di: DialogInterface, i: Int) {
        // Cancelling also fires any cancel listener; none is registered on this dialog.
        di.cancel()
    }
    // endregion

    // region Public API
    fun addGameView(game: Game) {
        val config = GameView()
        val rootId = R.id.game_container
        val rootView = findViewById<View>(rootId) as ViewGroup
        // initializeForView builds the game's View from the game and config, and it is added as a
        // child of the game_container layout.
        rootView.addView(initializeForView(game, config))
    }

    open fun setMinHeightDp(number: Int) {
        minHeightDp = number
    }

    open fun setStatusBarHeight(number: Int) {
        statusBarHeight = number
    }
    // endregion

    // region Overrides
    override fun openUrl(uri: String) {
        // When no app handles the URI, nothing opens.
        runOnUiThread { launchViewIntent(uri, this) }
    }

    override fun setStatusBarColor(hex: String) {
        runOnUiThread { applyStatusBarColor(this, hex) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val layout = R.layout.activity_tutorial
        setContentView(layout)

        val rootId = R.id.root
        val rootView = findViewById<View>(rootId) as ViewGroup
        val value = 100f
        // The value is in dp: on a 2.0-density display, 100 dp gives 200 px.
        val minHeight = (value * resources.displayMetrics.density).toInt()
        rootView.minimumHeight = minHeight

        setMinHeightDp(100)

        // A window without translucent status stores 0 here.
        val height = computeStatusBarInset()
        setStatusBarHeight(height)
    }

    override fun showInfo() {
        // The dialog and its WebView are built on the UI thread, so callers on other threads can
        // use showInfo.
        runOnUiThread { showTutorialDialogSafely(this) }
    }

    override fun getStatusBarHeight(): Int {
        return statusBarHeight
    }
    // endregion
}
