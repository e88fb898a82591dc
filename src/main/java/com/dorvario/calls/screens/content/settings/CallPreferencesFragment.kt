/*
 * Fills a preference screen from the `call_preferences` XML resource, rooted at the key the host
 * passes in.
 */
package com.dorvario.calls.screens.content.settings

import android.os.Bundle
import androidx.preference.PreferenceFragmentCompat
import com.dorvario.calls.R

class CallPreferencesFragment : PreferenceFragmentCompat() {

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.call_preferences, rootKey)
    }
}
