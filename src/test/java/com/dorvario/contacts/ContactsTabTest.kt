/*
 * Exercises the Contacts tab against StubServer data and, for importing, against
 * DeviceContactsProvider registered under ContactsContract.AUTHORITY. Every section starts
 * collapsed. The helpers read the list by walking the epoxy list's laid-out children, so section()
 * and names() see only rows that exist as views, and each test opens a section with expand()
 * before reading it. Tests act through clicks, typed text, raw touch events and activity results
 * fed back by hand. Where a result is only printed, they capture System.out. Alice's and Bob's
 * logins differ in role, which decides whether add, import, edit and delete appear.
 */
package com.dorvario.contacts

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.database.sqlite.SQLiteDatabase
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds
import android.provider.MediaStore
import android.provider.Settings
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.core.content.FileProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dorvario.testing.AppTest
import com.dorvario.testing.StubServer
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.PrintStream
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowEnvironment

/** The Contacts tab; a tall screen, so that every row of the list is laid out. */
@Config(qualifiers = "w400dp-h2400dp")
class ContactsTabTest : AppTest() {

    /** The device's contacts, as Android's contacts provider gives them (its Data table). */
    class DeviceContactsProvider : ContentProvider() {
        /**
         * A lateinit field set in onCreate, which Robolectric.setupContentProvider calls before
         * any query.
         */
        private lateinit var db: SQLiteDatabase

        override fun onCreate(): Boolean {
            // A null path gives an in-memory database. Each provider instance starts with no
            // contacts, and nothing outlives the test.
            db = SQLiteDatabase.create(null)
            // The columns are untyped and named as in the Data table, because query() passes the
            // app's projection and selection straight to this table. A column the app asks for
            // that is missing here makes its query fail.
            db.execSQL("CREATE TABLE data (contact_id, display_name, mimetype, data1, data2, data3, data5)")
            return true
        }

        fun add(id: Long, given: String, family: String, phone: String? = null, email: String? = null) {
            // Every row of one contact repeats contact_id and display_name, as the Data table
            // presents them, and every value is stored as text.
            fun row(mimeType: String, vararg values: Pair<String, Any?>) = db.insert("data", null, ContentValues().apply {
                put("contact_id", id); put("display_name", "$given $family"); put("mimetype", mimeType)
                values.forEach { (key, value) -> put(key, value?.toString()) }
            })
            // Example: add(1, "Ann", "Lee", phone, email) inserts three rows with contact_id 1 and
            // display name Ann Lee. These are a StructuredName row with data2 Ann and data3 Lee, a
            // Phone row and an Email row. Without a phone or email, only the name row is written.
            row(CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE, "data2" to given, "data3" to family)
            phone?.let { row(CommonDataKinds.Phone.CONTENT_ITEM_TYPE, "data1" to it, "data2" to CommonDataKinds.Phone.TYPE_MOBILE) }
            email?.let { row(CommonDataKinds.Email.CONTENT_ITEM_TYPE, "data1" to it, "data2" to CommonDataKinds.Email.TYPE_WORK) }
        }

        /**
         * The uri is ignored, so every content uri under the authority reads this one table. Any
         * filtering must come from the app's selection, for example on mimetype.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?) =
            db.query("data", projection, selection, selectionArgs, null, null, sortOrder)

        override fun getType(uri: Uri): String? = null
        /**
         * Writes do nothing: insert gives no uri, and delete and update report zero rows, so the
         * device list stays as the test built it.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?) = 0
    }

    private fun openContacts(email: String = StubServer.ALICE, password: String = StubServer.ALICE_PASSWORD) {
        logIn(email, password)
        click(R.id.contacts_bottom_navigation)
        waitForText(app.getString(R.string.contacts_type_team))
    }

    /** The names in the contacts list, top to bottom. */
    private fun names(): List<String> = findViews<TextView>(R.id.full_name_tv)
        .filter { generateSequence(it as View) { v -> v.parent as? View }.any { v -> v.id == R.id.epoxy_contact_list } }
        .map { it.text.toString() }

    /** The list rows between a section's header and the next one. */
    private fun section(title: Int): List<String> {
        // Collects each laid-out row's header title and person name in row order, giving a flat
        // list such as [Personal, New contact, Import, Ann Lee, Company, …].
        val texts = findViews<View>(R.id.epoxy_contact_list).single().let { list ->
            (0 until (list as android.view.ViewGroup).childCount).map { list.getChildAt(it) }
                .flatMap { row -> listOfNotNull(row.findViewById<TextView>(R.id.title_tv), row.findViewById<TextView>(R.id.full_name_tv)) }
                .map { it.text.toString() }
        }
        val headers = listOf(R.string.contacts_type_personal, R.string.contacts_type_company, R.string.contacts_type_team).map { app.getString(it) }
        // Example: for that list, Personal is at index 0, so the rest starts at New contact and
        // stops before Company, giving [New contact, Import, Ann Lee]. A header that is missing,
        // or a collapsed section with nothing after it, gives an empty list.
        val start = texts.indexOf(app.getString(title))
        if (start < 0) return emptyList()
        val rest = texts.drop(start + 1)
        return rest.takeWhile { it !in headers }
    }

    private fun expand(title: Int) {
        clickText(app.getString(title))
        // The header click toggles the section, so calling this on an open section closes it, and
        // this wait would then fail.
        waitUntil("the ${app.getString(title)} section to open") { section(title).isNotEmpty() }
    }

    private fun search(query: String) {
        // Submit is false, so only the query text listener fires; idling lets the filtered list be
        // posted.
        waitForView<SearchView>(R.id.search_contacts_sv).setQuery(query, false)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun listIsGroupedInCollapsibleSectionsAndRefreshes() {
        openContacts()
        waitUntil("the list behind its skeleton") { findViews<View>(R.id.title_tv).size >= 3 }
        // The three titles are the section headers; no names show yet because every section is
        // collapsed.
        assertTrue(names().isEmpty())
        expand(R.string.contacts_type_personal)
        val personal = section(R.string.contacts_type_personal)
        // For an admin the Personal section begins with the New contact and Import rows, followed
        // by people in case-insensitive alphabetical order.
        assertEquals(listOf(app.getString(R.string.contacts_main_new_contact), app.getString(R.string.contacts_main_import)), personal.take(2))
        val people = personal.drop(2)
        assertTrue(people.isNotEmpty())
        assertEquals(people.sortedBy { it.lowercase() }, people)
        // each person's status dot: green when online, red otherwise
        val dotColors = setOf(R.color.green_medium, R.color.red_medium).map { PorterDuffColorFilter(app.getColor(it), PorterDuff.Mode.SRC_ATOP) }
        // Only Personal is open here, so there must be one status dot per listed person.
        // PorterDuffColorFilter compares by colour and mode, which makes the membership check
        // work.
        val dots = findViews<ImageView>(R.id.status_iv)
        assertEquals(people.size, dots.size)
        assertTrue(dots.all { it.colorFilter in dotColors })
        // an admin (Alice) may add team contacts, but not import them
        expand(R.string.contacts_type_team)
        val team = section(R.string.contacts_type_team)
        assertEquals(app.getString(R.string.contacts_main_new_contact), team.first())
        assertFalse(team.contains(app.getString(R.string.contacts_main_import)))
        // Clicking an open header collapses it. before is taken with only Team open and compared
        // after the refresh.
        clickText(app.getString(R.string.contacts_type_personal))
        waitUntil("the Personal section to close") { section(R.string.contacts_type_personal).isEmpty() }
        val before = names()

        // pull to refresh: drag the list down from its top
        val refresh = waitForView<SwipeRefreshLayout>(R.id.swipe_refresh)
        val x = refresh.width / 2f
        val start = SystemClock.uptimeMillis()
        // The drag goes down at y 10, makes twenty moves of 60 px spaced 10 ms apart, and lifts at
        // y 1210: a 1200 px pull, long enough that isRefreshing must be true afterwards.
        refresh.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, x, 10f, 0))
        (1..20).forEach { refresh.dispatchTouchEvent(MotionEvent.obtain(start, start + it * 10, MotionEvent.ACTION_MOVE, x, 10f + it * 60, 0)) }
        refresh.dispatchTouchEvent(MotionEvent.obtain(start, start + 300, MotionEvent.ACTION_UP, x, 1210f, 0))
        assertTrue(refresh.isRefreshing)
        // The spinner calls the listener at the end of its view animation, which Robolectric does
        // not play: call it as that end does.
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // The refresh must bring different names from StubServer and clear the spinner; an
        // unchanged list keeps this waiting.
        waitUntil("new contacts and no spinner") { names() != before && !refresh.isRefreshing }
    }

    @Test
    fun searchFindsByNameAndBackClearsItFirst() {
        openContacts()
        waitUntil("the list") { findViews<View>(R.id.title_tv).size >= 3 }
        expand(R.string.contacts_type_personal)
        expand(R.string.contacts_type_company)
        expand(R.string.contacts_type_team)
        val everyone = names()
        val teamPeople = section(R.string.contacts_type_team)
        // Example: a first name of Ann Lee gives the query LEE. Upper case checks that search
        // ignores case, and a name without a space is used whole.
        val query = everyone.first().substringAfter(' ').uppercase()
        search(query)
        // The expected set is computed from the full list, so a match may fall anywhere in the
        // full name.
        waitUntil("the search results") { names().toSet() == everyone.filter { it.contains(query, ignoreCase = true) }.toSet() }
        // sections without a match are left out
        val teamHeaderShown = findViews<TextView>(R.id.title_tv).any { it.text == app.getString(R.string.contacts_type_team) }
        // The Team header must show exactly when a Team person matches. The New contact rows are
        // hidden while a search runs.
        assertEquals(teamPeople.any { it.contains(query, ignoreCase = true) }, teamHeaderShown)
        assertFalse(findViews<TextView>(R.id.title_tv).any { it.text == app.getString(R.string.contacts_main_new_contact) })
        search("nobody has this name")
        waitForText(app.getString(R.string.contacts_no_results))

        // A whole back press, down then up. It must only empty the search and restore the full
        // list, leaving the activity running.
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("", waitForView<SearchView>(R.id.search_contacts_sv).query.toString())
        waitUntil("the whole list again") { names().toSet() == everyone.toSet() }
        assertFalse(activity.isFinishing)
    }

    @Test
    fun importsTheDeviceContactsOnce() {
        val device = Robolectric.setupContentProvider(DeviceContactsProvider::class.java, ContactsContract.AUTHORITY)
        device.add(1, "Ann", "Lee", phone = "+15550001111", email = "ann@example.test")
        device.add(2, "Zed", "Roe")
        // Contact 3 repeats Ann Lee's name but has no phone or email. The counts below require a
        // single Ann Lee row.
        device.add(3, "Ann", "Lee")
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS)
        openContacts()
        expand(R.string.contacts_type_personal)
        clickText(app.getString(R.string.contacts_main_import))
        waitUntil("the imported contacts") { names().containsAll(listOf("Ann Lee", "Zed Roe")) }
        // The second import gets a second of looper time to finish. The counts then show that it
        // added nothing and that the two device Ann Lees appear once.
        clickText(app.getString(R.string.contacts_main_import))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(1, names().count { it == "Ann Lee" })
        assertEquals(1, names().count { it == "Zed Roe" })

        // The opened Ann Lee must show the phone and email stored in contact 1's rows.
        clickText("Ann Lee")
        waitForText("+15550001111")
        waitForText("ann@example.test")
    }

    @Test
    fun contactsDeniedForGoodLeadsToAppSettings() {
        openContacts()
        expand(R.string.contacts_type_personal)
        clickText(app.getString(R.string.contacts_main_import))
        // READ_CONTACTS was not granted, so Import asks for it, and the denial is delivered to the
        // activity directly.
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(Manifest.permission.READ_CONTACTS, request.requestedPermissions.single())
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        waitForText(app.getString(R.string.contacts_permission_description_contacts))
        clickTextOnTop(app.getString(R.string.contacts_permission_settings_btn))
        waitUntil("app settings to open") {
            shadowOf(activity).peekNextStartedActivity()?.action == Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        }
    }

    @Test
    fun infoSheetShowsTheContactAndItsActionsByRole() {
        openContacts(StubServer.BOB, StubServer.BOB_PASSWORD)
        expand(R.string.contacts_type_personal)
        // drop(2) skips the New contact and Import rows to reach the first person.
        val name = section(R.string.contacts_type_personal).drop(2).first()
        clickText(name)
        waitForText(app.getString(R.string.contacts_info_screen_phone_number_title))
        waitForText(app.getString(R.string.contacts_info_screen_email_title))
        // Bob's personal contacts offer edit and delete, while his company contacts offer neither.
        waitForView<View>(R.id.edit_btn)
        waitForView<View>(R.id.delete_btn)
        click(R.id.close_btn)
        waitUntil("the sheet to close") { findView<View>(R.id.close_btn) == null }

        // a user (Bob) may neither add nor import company contacts, nor edit or delete them
        expand(R.string.contacts_type_company)
        assertFalse(section(R.string.contacts_type_company).any {
            it == app.getString(R.string.contacts_main_new_contact) || it == app.getString(R.string.contacts_main_import)
        })
        clickText(section(R.string.contacts_type_company).first())
        waitForText(app.getString(R.string.contacts_info_screen_phone_number_title))
        assertEquals(null, findView<View>(R.id.edit_btn))
        assertEquals(null, findView<View>(R.id.delete_btn))
    }

    @Test
    fun newContactFormWithPhonesEmailsAndAvatar() {
        openContacts()
        expand(R.string.contacts_type_personal)
        clickText(app.getString(R.string.contacts_main_new_contact))
        // The spaces are typed on purpose: the saved output must hold firstName=Ann with none.
        typeText(R.id.first_name_et, "  Ann ")
        typeText(R.id.last_name_et, "Lee")
        click(R.id.add_phone_number_btn)
        waitForText(app.getString(R.string.contacts_phone_number_type_mobile_personal))
        click(R.id.select_type_btn)
        clickTextOnTop(app.getString(R.string.contacts_phone_number_type_work))
        waitForText(app.getString(R.string.contacts_phone_number_type_work))
        val phone = waitForView<EditText>(R.id.input_et)
        phone.setText("+1555000111122")
        // The field keeps 12 characters, so the 14 typed become +15550001111.
        assertEquals("+15550001111", phone.text.toString())
        click(R.id.add_email_btn)
        findViews<EditText>(R.id.input_et).last().setText("ann@example.test")

        // the gallery
        val picture = File.createTempFile("avatar", ".png").apply { writeBytes(ByteArray(2500) { it.toByte() }) }
        click(R.id.choose_avatar_image_btn)
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        // The pick result is handed back to the activity carrying the file's uri, as a gallery app
        // would return it.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        waitForView<View>(R.id.clear_avatar_btn)
        click(R.id.clear_avatar_btn)
        waitUntil("the picture cleared") { findView<View>(R.id.clear_avatar_btn) == null }

        // the camera. Its picture goes to File.createTempFile: on Android a file in the app's cache,
        // which the file provider's cache-path covers; on the JVM one in the folder the JVM chose at
        // its first temporary file (an earlier test's, or the host's /tmp), so the run makes that
        // folder the external storage, which the provider's external-path covers.
        ShadowEnvironment.setExternalStorageDirectory(picture.parentFile.toPath())
        // androidx FileProvider caches each authority's path configuration in sCache. Emptying it
        // makes the next lookup read the paths again against the external directory just set.
        FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.set(null, HashMap<String, Any>())
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        click(R.id.avatar_iv)
        val capture = shadowOf(activity).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.action)
        // The capture result carries no data intent, so the picture must come from the file the
        // app gave the camera.
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, null)
        waitForView<View>(R.id.clear_avatar_btn)
        click(R.id.clear_avatar_btn)
        // After clearing the camera picture, the gallery picture is chosen again, so the saved
        // contact carries the 2500-byte file.
        click(R.id.choose_avatar_image_btn)
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        waitForView<View>(R.id.clear_avatar_btn)

        val out = ByteArrayOutputStream()
        val console = System.out
        // The save result is only printed, so System.out is swapped for an autoflushing buffer.
        // The finally block restores the console even when the wait fails.
        System.setOut(PrintStream(out, true))
        try {
            click(R.id.save_btn)
            waitUntil("the copied picture") { out.toString().contains("imageFileSize=2500 bytes") }
        } finally {
            System.setOut(console)
        }
        val saved = out.toString()
        // The captured text is the failure message, so a mismatch shows what was printed.
        // firstName=Ann followed by a newline proves that spaces were trimmed on both sides.
        assertTrue(saved, saved.contains("contactType=PERSONAL") && saved.contains("firstName=Ann\n") && saved.contains("lastName=Lee"))
        assertTrue(saved, saved.contains("type=WORK, phoneNumber=+15550001111") && saved.contains("email=ann@example.test"))

        click(R.id.cancel_btn)
        // Cancel must leave the form and show the list again, with its rows.
        waitUntil("the list again") { findView<View>(R.id.first_name_et) == null && findView<View>(R.id.epoxy_contact_list) != null }
        assertNotEquals(0, names().size)
    }
}
