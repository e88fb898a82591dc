/*
 * Presents one contact in a bottom sheet and sets which edit and delete buttons appear. On first
 * attach, getContact starts a job that waits two seconds, stores the contact from init params and
 * sends it to the view on the main dispatcher. setupUiSate sets button visibility on its own path.
 * Personal contacts get both buttons, and any other type gets them only when the stored profile's
 * role says admin.
 */
package com.dorvario.contacts.screens.content.info

import com.dorvario.data.datastore.data.myprofile.MyProfileDataStore
import com.dorvario.domain.entity.contact.ContactEntity
import com.dorvario.domain.type.contact.ContactTypeEnum
import com.dorvario.mvp.base.bottomsheetdialog.BaseMvpBottomSheetDialogPresenter
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ContactInfoBottomSheetPresenter @Inject constructor(
    private val myProfileDataStore: MyProfileDataStore,
    private val initParams: ContactInfoBottomSheetDialog.InitParams,
) :
    BaseMvpBottomSheetDialogPresenter<ContactInfoBottomSheetView>() {

    /**
     * Null until the delayed job in getContact assigns it from init params.
     */
    private var contact: ContactEntity? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        launchIO {
            // getContact only starts a job and returns, so the details reach the view about two
            // seconds later, whenever the button setup below runs.
            getContact()
        }
        setupUiSate()
    }

    fun onClickFavorite() {
        println("### onClickFavorite()")
    }

    fun onClickVoiceCall() {
        println("### onClickSipCall()")
    }

    fun onClickSendMessage() {
        println("### onClickSendMessage()")
    }

    fun onClickVideoCall() {
        println("### onClickVideoCall()")
    }

    private suspend fun getContact() {
        // The new scope takes the caller's context, so this job becomes a child of the caller's
        // Job and is cancelled with it.
        CoroutineScope(currentCoroutineContext()).launch(Dispatchers.IO) {
            delay(2000)
            contact = initParams.contactEntity
            launchMain {
                // The non-null assertion holds because contact was assigned just above on this
                // same path.
                viewState.fillDetails(contact!!)
            }
        }
    }

    private fun setupUiSate() {
        launchMain {
            if (initParams.contactEntity.type == ContactTypeEnum.PERSONAL) {
                viewState.showEditButton(true)
                viewState.showDeleteButton(true)
            } else {
                val user = myProfileDataStore.getMyProfile()
                viewState.showEditButton(user.rol.isAdmin())
                viewState.showDeleteButton(user.rol.isAdmin())
            }
        }
    }
}
