/*
 * Supplies dependency injection with the Linphone Factory from Factory.instance(), turning its
 * debug logging off on every get().
 */
package com.dorvario.calls.di.provider

import javax.inject.Inject
import javax.inject.Provider
import org.linphone.core.Factory

class SipFactoryProvider @Inject constructor() : Provider<Factory> {
    override fun get(): Factory {
        val factory = Factory.instance()
        factory.setDebugMode(false, "linphone")
        return factory
    }
}
