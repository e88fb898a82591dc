/*
 * Screen that places `CallPreferencesFragment` in its `settings_container` and goes back when the
 * back arrow is tapped. Moxy's delegate fetches its presenter from `scope`, so the presenter
 * outlives view re-creation.
 */
package com.dorvario.calls.screens.content.settings

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.dorvario.calls.R
import com.dorvario.mvp.base.BaseArgs
import com.dorvario.mvp.base.fragment.local.BaseMvpLocalFragment
import moxy.ktx.moxyPresenter

class CallSettingsFragment : BaseMvpLocalFragment<CallSettingsView, CallSettingsFragment.Args>(),
    CallSettingsView {

    companion object{
        fun newInstance() = CallSettingsFragment()
    }
    override val layoutRes = R.layout.fragment_call_settings

    override val presenter by moxyPresenter {
        scope.getInstance(CallSettingsPresenter::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // `replace` swaps out any fragment already in the container, so a re-created view never
        // stacks two preference screens.
        childFragmentManager.beginTransaction()
            .replace(R.id.settings_container, CallPreferencesFragment())
            .commit()
    }

    override fun setListeners() {
        // `view!!` throws unless this runs while the fragment's view exists.
        view!!.findViewById<AppCompatImageView>(R.id.arrow_back).setOnClickListener {
            onBackPressed()
        }
    }


    data class Args(override val parentScope: String) : BaseArgs
}
