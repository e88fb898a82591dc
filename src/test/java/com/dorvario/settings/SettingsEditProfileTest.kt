/*
 * Drives the profile editor through the UI under Robolectric and checks the result on screen and
 * on the stub server, which it reads back through a separate login. Each test logs in, opens the
 * editor with openEditor, acts, then waits for the first-name field to vanish as the sign that the
 * editor closed. Activities the editor starts for a result, such as the gallery pick and the app
 * settings screen, are pulled off the shadow activity's queue by startedForResult. The Gallery
 * provider, registered in one test, supplies the picked image's bytes.
 */
package com.dorvario.settings

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.OpenableColumns
import android.provider.Settings
import android.widget.EditText
import android.widget.TextView
import com.dorvario.testing.AppTest
import com.dorvario.testing.StubServer
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity

/** Edit profile, opened from the Settings tab, against the stub server. */
class SettingsEditProfileTest : AppTest() {

    /**
     * Waits until the loaded profile has filled the first-name field, so that later typing starts
     * only after the field holds the server's values.
     */
    private fun openEditor() {
        click(R.id.settings_bottom_navigation)
        click(R.id.edit_profile_btn)
        waitUntil("Alice's names") { findView<EditText>(R.id.first_name_et)?.text.toString() == "Alice" }
    }

    /**
     * Reads user 1's profile directly from the server with a token of its own, apart from the
     * app's session, and returns its result object.
     */
    private fun alice(): JSONObject =
        StubServer.call("GET", "/api/users/id/1", token = StubServer.logIn(StubServer.ALICE, StubServer.ALICE_PASSWORD)).getJSONObject("result")

    @Test
    fun namesAndOwnPhoneAreValidatedAndSaved() {
        logIn()
        openEditor()
        typeText(R.id.first_name_et, "Alicia")
        typeText(R.id.own_phone_number_et, "12345")
        click(R.id.save_btn)
        // A five-digit number fails validation, so the error text shows, and the server still has
        // the old first name, which proves nothing was saved.
        assertEquals(app.getString(R.string.settings_edit_profile_invalid_number), waitForView<TextView>(R.id.phone_number_error_tv).text.toString())
        assertEquals("Alice", alice().getString("firstName"))

        // An international number with spaces and a dash is accepted, and the final assertion
        // shows the server stores it exactly as typed.
        typeText(R.id.own_phone_number_et, "+1 201-555-0123")
        click(R.id.save_btn)
        // The editor closes onto the Settings tab, which shows the saved profile
        waitUntil("the editor closed") { findView<EditText>(R.id.first_name_et) == null }
        waitForText("Alicia Anders")
        waitForText("+1 201-555-0123")
        assertEquals("Alicia" to "+1 201-555-0123", alice().let { it.getString("firstName") to it.getString("ownPhoneNumber") })
    }

    @Test
    fun aSeedUserSavesTheProfileUnchanged() {
        // The phone number stored for this seed account has no spaces or dashes, and saving it
        // unchanged must pass validation and close the editor.
        logIn("dan@example.test", "dan-pass")
        click(R.id.settings_bottom_navigation)
        click(R.id.edit_profile_btn)
        // Waiting for the number means the profile has loaded, so the save sends the loaded
        // values.
        waitUntil("Dan's own number") { findView<EditText>(R.id.own_phone_number_et)?.text.toString() == "+12015550199" }
        click(R.id.save_btn)
        waitUntil("the editor closed") { findView<EditText>(R.id.first_name_et) == null }
    }

    @Test
    fun avatarFromTheGalleryIsUploadedOnSaveAndCanBeRemoved() {
        logIn()
        openEditor()
        // Clearing the avatar first gives a known starting state, so the later non-null check
        // proves that a new upload happened.
        click(R.id.clear_avatar_btn)
        click(R.id.save_btn)
        waitUntil("no avatar on the server") { alice().isNull("avatar") }

        // The gallery app answers the pick with one of its images
        Robolectric.setupContentProvider(Gallery::class.java, Gallery.AUTHORITY)
        openEditor()
        click(R.id.choose_avatar_image_btn)
        // Choosing a gallery image starts an ACTION_PICK for a result, and startedForResult skips
        // earlier entries such as the permission request.
        val pick = startedForResult(Intent.ACTION_PICK)
        // Delivers RESULT_OK with the provider's image URI as the picker's answer, so the app
        // reads the file through Gallery.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Gallery.IMAGE))
        click(R.id.save_btn)
        // The server check comes after the save click because the upload happens on save.
        waitUntil("the new avatar on the server") { !alice().isNull("avatar") }
        waitUntil("the editor closed") { findView<EditText>(R.id.first_name_et) == null }
    }

    @Test
    fun refusedCameraPermissionShowsTheRationaleLeadingToTheAppSettingsAndBackLeaves() {
        logIn()
        openEditor()
        // Tapping the avatar makes the app ask for the camera permission, which the next lines
        // read back from the shadow.
        click(R.id.avatar_iv)
        // Android asks the user, who refuses for good
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), request.requestedPermissions.toList())
        // Answers the request with a denial, as the system would, and the rationale dialog's
        // settings button is expected next.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        clickTextOnTop(app.getString(R.string.settings_edit_profile_permission_settings_btn))
        // The settings button starts the app-details screen for this app, identified by a package:
        // URI built from the package name.
        val settings = startedForResult(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).intent
        assertEquals(Uri.fromParts("package", app.packageName, null), settings.data)

        // Back leaves the editor
        click(R.id.arrow_back)
        waitUntil("the editor closed") { findView<EditText>(R.id.first_name_et) == null }
        waitForView<TextView>(R.id.edit_profile_btn)
    }

    /** The next activity the app started for a result with this action (permission requests come this way too). */
    private fun startedForResult(action: String): ShadowActivity.IntentForResult {
        // Takes entries off the shadow's queue of activities started for a result and discards
        // those with other actions until one matches. When the queue is empty, the test fails
        // instead of looping forever.
        while (true) {
            val next = shadowOf(activity).nextStartedActivityForResult ?: throw AssertionError("nothing started for $action")
            if (next.intent.action == action) return next
        }
    }

    /** The gallery app's provider, with one image. */
    class Gallery : ContentProvider() {
        /**
         * IMAGE lies under AUTHORITY, so once the provider is registered the content resolver
         * routes the picked URI here.
         */
        companion object {
            const val AUTHORITY = "gallery.stand-in"
            val IMAGE: Uri = Uri.parse("content://$AUTHORITY/images/beach.png")
        }

        /**
         * Created on first use in the cache dir. The context only exists once the provider is
         * attached, so the file cannot be built any earlier. A 16x16 RGB PNG is written into it.
         */
        private val file by lazy {
            File(context!!.cacheDir, "beach.png").apply { ImageIO.write(BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB), "png", this) }
        }

        override fun onCreate() = true
        override fun getType(uri: Uri) = "image/png"
        /**
         * Every query gets one row of display name and byte size, whatever its projection. Reading
         * the size forces the lazy file to be written.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?) =
            MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)).apply { addRow(arrayOf<Any>("beach.png", file.length())) }
        /**
         * Opens the same file read-only, whatever mode is asked for.
         */
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
        /**
         * Inserts, deletes and updates change nothing and report no rows.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }
}
