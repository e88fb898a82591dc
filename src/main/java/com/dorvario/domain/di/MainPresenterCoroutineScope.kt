/*
 * Launches coroutines on the main or IO dispatcher inside a scope assigned from outside. Until
 * coroutineScope is set, both launch methods start nothing and return null.
 */
package com.dorvario.domain.di

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import toothpick.InjectConstructor

@InjectConstructor
class MainPresenterCoroutineScope {

    var coroutineScope: CoroutineScope? = null

    fun launchMain(block: suspend CoroutineScope.() -> Unit): Job? = coroutineScope?.launch(context = Dispatchers.Main, block = block)
    fun launchIO(block: suspend CoroutineScope.() -> Unit): Job? = coroutineScope?.launch(context = Dispatchers.IO, block = block)
}
