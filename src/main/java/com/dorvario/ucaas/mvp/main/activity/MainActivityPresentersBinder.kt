/*
 * Connects MainActivity's presenter field to Moxy through one PresenterField tagged presenter and
 * typed MainPresenter. It gets the instance from MainActivity.providePresenter and writes it into
 * target.presenter.
 */
package com.dorvario.ucaas.mvp.main.activity

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `MainActivity$$PresentersBinder` : moxy.PresenterBinder<MainActivity>() {

    inner class PresenterBinder : moxy.presenter.PresenterField<MainActivity>(
        "presenter",
        null,
        MainPresenter::class.java
    ) {
        override fun bind(target: MainActivity, presenter: MvpPresenter<*>?) {
            target.presenter = presenter as MainPresenter
        }

        override fun providePresenter(activity: MainActivity): MvpPresenter<*> {
            return activity.providePresenter()
        }
    }

    /**
     * Returns a one-element list, cast to the wildcard type the superclass declares.
     */
    override fun getPresenterFields(): MutableList<PresenterField<in MainActivity>> {
        @Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
        return mutableListOf<PresenterField<MainActivity>>(
                PresenterBinder(),
                ) as MutableList<PresenterField<in MainActivity>>
    }

}
