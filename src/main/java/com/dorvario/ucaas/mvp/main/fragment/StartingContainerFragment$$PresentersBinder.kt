/*
 * Tells Moxy how to fill the presenter field of StartingContainerFragment. getPresenterFields
 * returns a single field entry. Its providePresenter asks the fragment for an instance, and its
 * bind casts that instance and stores it in fragment.presenter.
 */
package com.dorvario.ucaas.mvp.main.fragment

import java.util.ArrayList
import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `StartingContainerFragment$$PresentersBinder` : moxy.PresenterBinder<StartingContainerFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in StartingContainerFragment>> {
        return ArrayList<PresenterField<in StartingContainerFragment>>(1).apply {
            add(PresenterBinder())
        }
    }

    inner class PresenterBinder : PresenterField<StartingContainerFragment>("presenter", null, StartingContainerPresenter::class.java) {
        override fun bind(fragment: StartingContainerFragment, presenter: MvpPresenter<*>) {
            fragment.presenter = presenter as StartingContainerPresenter
        }

        override fun providePresenter(fragment: StartingContainerFragment): MvpPresenter<*> = fragment.providePresenter()
    }
}
