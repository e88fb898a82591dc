/*
 * Shows a contact's details in a bottom sheet dialog, with a loading skeleton until the data
 * arrives. Args carry InitParams, which are bound into the scope module that the presenter is
 * taken from. The presenter then drives the view through showEditButton, showDeleteButton and
 * fillDetails. fillDetails hands the contact to the list controller, whose item callbacks go back
 * to the presenter, and hides the skeleton that was shown when the view was created.
 */
package com.dorvario.contacts.screens.content.info

import android.os.Bundle
import android.view.View

import androidx.core.view.isVisible

import com.dorvario.contacts.R
import com.dorvario.contacts.adapters.info.ContactInfoController
import com.dorvario.domain.entity.contact.ContactEntity
import com.dorvario.mvp.base.BaseBottomSheetArgs
import com.dorvario.mvp.base.bottomsheetdialog.BaseMvpBottomSheetDialog

import java.io.Serializable

import kotlinx.android.synthetic.main.dialog_bottom_sheet_contact_info.*

import moxy.ktx.moxyPresenter

class ContactInfoBottomSheetDialog : BaseMvpBottomSheetDialog<ContactInfoBottomSheetView, ContactInfoBottomSheetDialog.Args>(), ContactInfoBottomSheetView {

    override val layoutRes = R.layout.dialog_bottom_sheet_contact_info

    override val presenter by moxyPresenter { scope.getInstance(ContactInfoBottomSheetPresenter::class.java) }

    data class Args(
        val initParams: InitParams,
        override val parentScope: String
    ) : BaseBottomSheetArgs()

    data class InitParams(
        val contactId: Int,
        val contactEntity: ContactEntity
    ) : Serializable

    /**
     * Binds the InitParams from Args into the scope module, making them available to instances
     * obtained from scope, such as the presenter.
     */
    override fun getBeforeInjectScopeModule() = super.getBeforeInjectScopeModule().apply {
        bind(InitParams::class.java).toInstance(args.initParams)
    }

    /**
     * The controller is lazy, so the presenter method references are bound on first use, once the
     * presenter delegate exists; each callback forwards a list item action to the presenter.
     */
    private val controller by lazy {
        ContactInfoController(
            presenter::onClickVoiceCall,
            presenter::onClickSendMessage,
            presenter::onClickVideoCall,
            presenter::onClickFavorite
        )
    }

    /**
     * Tracks whether the skeleton is visible, so fillDetails hides it only once, on the first
     * data; later fills skip that call.
     */
    private var isShowingSkeleton = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupEpoxy()
        setupSkeleton()
    }

    override fun setListeners() {
        edit_btn.setOnClickListener {
            println("### TODO Edit")
        }

        close_btn.setOnClickListener { onBackPressed() }

        delete_btn.setOnClickListener {
            println("### TODO Delete")
        }
    }

    private fun setupEpoxy() {
        epoxy_contact_info.setController(controller)
    }

    override fun showEditButton(isShow: Boolean) {
        edit_btn.setVisibility(if (isShow) View.VISIBLE else View.GONE)
    }

    override fun showDeleteButton(isShow: Boolean) {
        delete_btn.setVisibility(if (isShow) View.VISIBLE else View.GONE)
    }

    override fun fillDetails(contact: ContactEntity) {
        controller.setData(contact)

        if (isShowingSkeleton) {
            showLoadingSkeleton(false)
        }
    }

    private fun setupSkeleton() {
        loading_skeleton.maskCornerRadius = 100f
        showLoadingSkeleton(true)
    }

    private fun showLoadingSkeleton(value: Boolean) {
        if (value) {
            loading_skeleton.isVisible = true
            loading_skeleton.showSkeleton()
        } else {
            loading_skeleton.isVisible = false
        }

        isShowingSkeleton = value
    }

    companion object {
        fun newInstance() = ContactInfoBottomSheetDialog()
    }
}
