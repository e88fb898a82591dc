/*
 * Defines two activity-result contracts: one turns a MIME type into a pick intent and an OK result
 * into the picked URI, the other opens this app's system settings page. The framework calls
 * createIntent when the caller launches a contract and parseResult when the opened activity
 * returns.
 */
package com.dorvario.mvp.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
import androidx.activity.result.contract.ActivityResultContract

/**
 * Activity result contracts shared by the screens that pick an avatar or send the user to the
 * system settings.
 */
object ActivityResultContractsExtensions {

    /**
     * Picks one image from the gallery. The input is the MIME type to offer (images:
     * "image/" followed by a star); a cancelled pick gives null.
     */
    class PickImage : ActivityResultContract<String, Uri?>() {
        override fun createIntent(context: Context, input: String): Intent {
            return Intent(Intent.ACTION_PICK).setType(input)
        }

        override fun parseResult(resultCode: Int, intent: Intent?): Uri? {
            // Any code other than RESULT_OK, or an OK result with a null intent, gives null, so
            // callers handle both the same way as a cancelled pick.
            return if (resultCode == Activity.RESULT_OK) intent?.data else null
        }
    }

    /**
     * Opens this app's details page in system settings; the contract ignores its input and result.
     */
    class StartSettings : ActivityResultContract<Int, String>() {
        override fun createIntent(context: Context, input: Int): Intent {
            // fromParts builds an opaque URI such as package:x.y for packageName x.y, which tells
            // the settings screen which app to show.
            return Intent(ACTION_APPLICATION_DETAILS_SETTINGS).setData(
                Uri.fromParts("package", context.packageName, null)
            )
        }

        /**
         * The result code and intent are both ignored, so a caller learns only that the settings
         * screen has returned.
         */
        override fun parseResult(resultCode: Int, intent: Intent?): String {
            return ""
        }
    }
}
