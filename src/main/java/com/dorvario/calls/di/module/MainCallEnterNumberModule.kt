/*
 * Fills a Toothpick module before injection: the customer call repository interface is bound to
 * the implementation the given scope provides, Factory is served through SipFactoryProvider and
 * CallSipHelper is bound as a singleton.
 */
package com.dorvario.calls.di.module

import com.dorvario.calls.di.provider.SipFactoryProvider
import com.dorvario.calls.utils.sip.CallSipHelper
import com.dorvario.data.repository.customer.CustomerCallRepository
import com.dorvario.domain.repository.customer.ICustomerCallRepository
import org.linphone.core.Factory
import toothpick.Scope
import toothpick.config.Module

class MainCallEnterNumberModule : Module() {

    companion object {

        fun getBeforeInject(module: Module, scope: Scope) {
            // The repository is fetched from the scope right here, at module setup.
            module.bind(ICustomerCallRepository::class.java)
                    .toInstance(scope.getInstance(CustomerCallRepository::class.java))

            module.bind(Factory::class.java).toProvider(SipFactoryProvider::class.java).singleton()
            module.bind(CallSipHelper::class.java).singleton()
        }
    }
}
