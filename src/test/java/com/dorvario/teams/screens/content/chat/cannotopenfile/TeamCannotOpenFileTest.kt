/*
 * Checks the fallback for a chat document that no app can view. Once Robolectric checks
 * activities, opening the attachment finds no viewer, so the cannot-open screen appears, and its
 * download button saves the file and shows the success text.
 */
package com.dorvario.teams.screens.content.chat.cannotopenfile

import com.dorvario.teams.R
import com.dorvario.testing.AppTest
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@Config(qualifiers = "w411dp-h1100dp")
class TeamCannotOpenFileTest : AppTest() {

    @Test
    fun aDocumentThatNoAppOpensIsSavedToTheDevice() {
        logIn()
        // Setting selectedItemId on the bottom navigation view switches to the Teams tab without a
        // click.
        waitForView<BottomNavigationView>(com.dorvario.main.R.id.bottom_navigation_view).selectedItemId =
            com.dorvario.main.R.id.teams_bottom_navigation
        clickText("General Channel")
        shadowOf(app).checkActivities(true) // no app on the device views it
        click(R.id.first_document_attachment)
        waitForText(app.getString(R.string.cannot_open_file_title))
        click(R.id.download_btn)
        waitForText(app.getString(R.string.cannot_open_file_download_success))
    }
}
