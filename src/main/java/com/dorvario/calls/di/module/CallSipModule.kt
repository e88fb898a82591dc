/*
 * Before injection, binds the given call screen parameters as the instance a Toothpick scope
 * returns for CallSipFragment.InitParams.
 */
package com.dorvario.calls.di.module

import com.dorvario.calls.screens.content.call.CallSipFragment
import toothpick.config.Module

class CallSipModule {

    companion object {
        fun getBeforeInject(module:Module, initParams: CallSipFragment.InitParams) {
            module.bind(CallSipFragment.InitParams::class.java).toInstance(initParams)
        }
    }
}
