/*
 * Calls the presenter makes on the sheet: fill it with a contact and toggle the edit and delete
 * buttons.
 */
package com.dorvario.contacts.screens.content.info

import com.dorvario.domain.entity.contact.ContactEntity
import com.dorvario.mvp.base.bottomsheetdialog.BaseMvpBottomSheetDialogView

interface ContactInfoBottomSheetView : BaseMvpBottomSheetDialogView {
    fun fillDetails(contact: ContactEntity)

    fun showEditButton(isShow: Boolean)

    fun showDeleteButton(isShow: Boolean)
}
