/*
 * Shows a call history list in an Epoxy recycler with a back arrow. The presenter is taken from
 * the fragment's scope. After the first view attaches, the presenter calls fillCallHistoryList,
 * which gives CallHistoryListController a fixed list of two date strings. The controller receives
 * presenter::onClickCallHistory as its onClickRecent callback.
 */
package com.dorvario.calls.screens.content.history

import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.AppCompatImageView

import com.airbnb.epoxy.EpoxyRecyclerView
import com.dorvario.calls.R
import com.dorvario.calls.adapters.callhistory.CallHistoryListController
import com.dorvario.mvp.base.BaseArgs
import com.dorvario.mvp.base.fragment.local.BaseMvpLocalFragment

import moxy.ktx.moxyPresenter

class CallHistoryFragment : BaseMvpLocalFragment<CallHistoryView, CallHistoryFragment.Args>(), CallHistoryView {

    protected override val presenter: CallHistoryPresenter by moxyPresenter {
        scope.getInstance(CallHistoryPresenter::class.java)
    }

    override val layoutRes: Int = R.layout.fragment_call_history


    /**
     * The controller is lazy so that the bound presenter::onClickCallHistory reference is taken on
     * first use, not during construction.
     */
    private val controller by lazy {
        CallHistoryListController(
            onClickRecent = presenter::onClickCallHistory
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupEpoxy()
    }

    override fun setListeners() {
        requireView().findViewById<AppCompatImageView>(R.id.arrow_back).setOnClickListener {
            onBackPressed()
        }
    }

    private fun setupEpoxy() {
        requireView().findViewById<EpoxyRecyclerView>(R.id.epoxy_call_history_list).setController(controller)
    }

    override fun fillCallHistoryList() {
        // Sets the controller's data to two fixed date strings.
        controller.setData(listOf("13.02.2021", "01.01.2020"))
    }

    companion object {

        fun newInstance(): CallHistoryFragment {
            return CallHistoryFragment()
        }
    }

    data class Args(override val parentScope: String) : BaseArgs
}
