/*
 * Tests the file-chooser sheet from the Teams chat. FileChooserSheet logs in, opens the General
 * Channel chat, taps attach, grants the storage permission the chat asks for, and waits for the
 * sheet. Its Device content provider answers both the gallery query and the document name lookup.
 * The subclasses then pick gallery images or a document and check what the chat's attachment lists
 * hold. A test may change Build.VERSION.SDK_INT, and restoreSdk writes back the value read when
 * the test instance was built.
 */
package com.dorvario.filechooser

import android.Manifest
import android.app.Activity
import android.app.Instrumentation
import android.content.ClipData
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.content.pm.PackageManager
import android.database.MatrixCursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.provider.OpenableColumns
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorvario.testing.AppTest
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

/**
 * The file-chooser sheet as the Teams chat screen opens it (General chat, the attach button), with
 * a gallery given to the run through MediaStore.
 */
abstract class FileChooserSheet : AppTest() {

    /** The run's own SDK, read before any test changes it. */
    private val sdk = Build.VERSION.SDK_INT

    @After
    fun restoreSdk() {
        // SDK_INT is a static field changed through reflection. Without this reset, a later test
        // in the same JVM would see the changed value.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
    }

    /**
     * images sets how many gallery files Device reports. They exist before the sheet first queries
     * the gallery.
     */
    protected fun openSheetFromTeamChat(images: Int) {
        // The provider is registered under the authority "media", the only one that query() treats
        // as the gallery.
        Robolectric.setupContentProvider(Device::class.java, "media")
        // Each file is named like photo1-<number>.png and gets the same bytes. A file's position
        // in this list becomes its _id in query().
        Device.images = (1..images).map { File.createTempFile("photo$it-", ".png").apply { writeBytes(PNG) } }
        logIn()
        click(com.dorvario.main.R.id.teams_bottom_navigation)
        clickText("General Channel")
        // The chat screen sets itself up half a second after it opens; the user attaches once its messages show.
        waitForText("Hi all, glad to be here.")
        click(com.dorvario.teams.R.id.add_attachment_btn)
        // The chat asks for the storage permission before the sheet reads the gallery; the user allows it.
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.READ_EXTERNAL_STORAGE), request.requestedPermissions.toList())
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        waitForView<View>(R.id.file_chooser_container)
    }

    protected fun tapImage(index: Int) {
        // The containers are in the gallery's order, which is the same order numbers() reads them
        // in.
        findViews<View>(R.id.choice_container)[index].performClick()
        waitUntil("the tap to land") { true }
    }

    /** The selection number of each gallery image, in the gallery's order ("" where not chosen). */
    protected fun numbers(): List<String> =
        findViews<View>(R.id.choice_container).map { it.findViewById<TextView>(R.id.choose_counter).text.toString() }

    /**
     * The device's files: the gallery as MediaStore answers the chooser (rows of the requested
     * image types), and a picked document as a document provider names it.
     */
    class Device : ContentProvider() {
        override fun onCreate() = true

        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor =
            if (uri.authority != "media") MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME)).apply { addRow(arrayOf(uri.lastPathSegment)) }
            else MatrixCursor(projection).apply {
                if ("image/png" in selectionArgs.orEmpty()) images.forEachIndexed { index, file ->
                    val row = mapOf("_id" to index + 1, "_data" to file.path, "title" to file.name, "mime_type" to "image/png")
                    addRow(projection!!.map { row[it] })
                }
            }

        /**
         * Only query is used by these tests. The other operations return null or 0.
         */
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0

        companion object {
            /**
             * Shared by every provider instance, and set again each time openSheetFromTeamChat
             * runs.
             */
            var images: List<File> = emptyList()
        }
    }

    companion object {
        /**
         * Every gallery file is written with these eight bytes.
         */
        private val PNG = byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 13, 10, 26, 10)
    }
}

class FileChooserTest : FileChooserSheet() {

    @Test
    fun picksUpToThreeGalleryImagesInOrderAndHandsThemToTheChat() {
        // Five images leave room to tap past the limit of three and still leave images unchosen.
        openSheetFromTeamChat(images = 5)
        // Android 11 and later: only the image list, with OK always there.
        assertEquals(View.GONE, waitForView<View>(R.id.file_chooser_container).rootView.findViewById<View>(R.id.control_container).visibility)
        waitUntil("five gallery images") { findViews<View>(R.id.choice_container).size == 5 }

        (0..3).forEach { tapImage(it) }
        // The fourth pick is over the limit of three.
        waitUntil("selection numbers") { numbers() == listOf("1", "2", "3", "", "") }
        // Taking back the first renumbers the others in the order they were picked.
        tapImage(0)
        // Picked after image 0 was taken back, image 4 becomes third. Numbering follows the order
        // of picks, not the gallery order.
        tapImage(4)
        waitUntil("renumbered selection") { numbers() == listOf("", "1", "2", "", "3") }

        click(R.id.choose_ok_btn)
        // The sheet counts as closed once its container can no longer be found.
        waitUntil("the sheet to close") { findView<View>(R.id.file_chooser_container) == null }
        val attached = waitForView<RecyclerView>(com.dorvario.teams.R.id.epoxy_my_attachment_image_list)
        // Three images reach the chat, not four: the tap over the limit was never counted.
        waitUntil("three attached images") { attached.adapter?.itemCount == 3 }

        // Opened again, the sheet shows that choice; the app's state, the sheet's included, can
        // still be saved when it goes to the background.
        click(com.dorvario.teams.R.id.add_attachment_btn)
        waitUntil("the previous choice") { numbers() == listOf("", "1", "2", "", "3") }
        val state = Bundle()
        Instrumentation().callActivityOnSaveInstanceState(activity, state)
        // Writing the saved bundle to a Parcel throws if anything put in it, including the sheet's
        // selection, cannot be parcelled.
        Parcel.obtain().writeBundle(state)
    }
}

/** Up to Android 10: a class, so a JVM, of its own; the app's state after a run on the newer SDK differs. */
class FileChooserDocumentTest : FileChooserSheet() {

    @Test
    fun upToAndroid10TheDocumentButtonOpensTheSystemPickerForDocuments() {
        // Set before the sheet opens, so the sheet sees Android 10 from the start. restoreSdk sets
        // the value back afterwards.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.Q)
        openSheetFromTeamChat(images = 1)
        click(R.id.document_btn)

        // The document button's request is wrapped in EXTRA_INTENT of the started intent, so the
        // inner intent carries the action and MIME types.
        val picker = shadowOf(activity).nextStartedActivityForResult
        val request = picker.intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_GET_CONTENT, request.action)
        assertEquals(
            listOf("application/pdf", "application/vnd.openxmlformats-officedocument.wordprocessingml.document", "application/msword", "text/plain"),
            request.getStringArrayExtra(Intent.EXTRA_MIME_TYPES)!!.toList()
        )

        // Registering Device under the authority "documents" lets the sheet read the picked file's
        // display name through query().
        Robolectric.setupContentProvider(Device::class.java, "documents")
        val document = Uri.parse("content://documents/report.pdf")
        // The result is matched to the request by its intent. The picked document arrives as the
        // single item of clipData, with an empty label.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().apply {
            clipData = ClipData.newRawUri("", document)
        })
        waitUntil("the sheet to close") { findView<View>(R.id.file_chooser_container) == null }
        val attached = waitForView<RecyclerView>(com.dorvario.teams.R.id.epoxy_my_attachment_document_list)
        waitUntil("the attached document") { attached.adapter?.itemCount == 1 }

        // An image pasted next goes with the document; the document stays
        pasteImage(waitForView(com.dorvario.teams.R.id.message_et))
        // The same list now counts two, so the pasted image was added next to the document instead
        // of replacing it.
        waitUntil("the document and the pasted image") { attached.adapter?.itemCount == 2 }
    }
}
