/*
 * Binds activity-level objects for MainActivity: the activity instance, a KeyboardHandlerListener
 * built around it, and singleton bindings for MainPresenterCoroutineScope and
 * CurrentWorkspaceDataStore, each created once per scope holding this module.
 */
package com.dorvario.ucaas.di.module

import com.dorvario.data.datastore.data.currentworkspace.CurrentWorkspaceDataStore
import com.dorvario.domain.di.MainPresenterCoroutineScope
import com.dorvario.mvp.util.keyboard.KeyboardHandlerListener
import com.dorvario.ucaas.mvp.main.activity.MainActivity
import toothpick.config.Module

class MainModule(mainActivity: MainActivity) : Module() {
    init {
        bind(MainActivity::class.java).toInstance(mainActivity)

        bind(MainPresenterCoroutineScope::class.java).singleton()

        // data store
        bind(CurrentWorkspaceDataStore::class.java).singleton()

        bind(KeyboardHandlerListener::class.java).toInstance(
            KeyboardHandlerListener(mainActivity)
        )
    }
}
