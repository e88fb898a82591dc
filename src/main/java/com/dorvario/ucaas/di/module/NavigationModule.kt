/*
 * Exposes two Cicerone navigation stacks through Toothpick, keyed by the companion names. The
 * main-activity stack comes from CiceroneHolder's global getters and supplies a named
 * NavigatorHolder plus an unnamed GlobalRouter. The starting-container stack comes from the plain
 * getters and is bound only under its name.
 */
package com.dorvario.ucaas.di.module

import com.github.terrakok.cicerone.NavigatorHolder
import com.dorvario.mvp.notifire.GlobalBackNotifier
import com.dorvario.navigation.CiceroneHolder
import com.dorvario.navigation.custom.router.CustomRouter
import com.dorvario.navigation.custom.router.GlobalRouter
import toothpick.config.Module

class NavigationModule : Module() {
    companion object {
        const val DI_NAMED_MAIN_ACTIVITY_CICERONE = "mainActivityCicerone"
        const val DI_NAMED_STARTING_CONTAINER_FRAGMENT_CICERONE =
            "startingContainerFragmentCicerone"
    }

    init {
        bind(NavigatorHolder::class.java).withName(DI_NAMED_MAIN_ACTIVITY_CICERONE)
            .toInstance(CiceroneHolder.getGlobalNavigatorHolder(DI_NAMED_MAIN_ACTIVITY_CICERONE))
        bind(GlobalRouter::class.java).toInstance(CiceroneHolder.getGlobalRouter(DI_NAMED_MAIN_ACTIVITY_CICERONE))

        // NavigatorHolder is bound twice, so every injection point must choose one with @Named;
        // MainActivity asks for the main-activity holder.
        bind(NavigatorHolder::class.java).withName(DI_NAMED_STARTING_CONTAINER_FRAGMENT_CICERONE)
            .toInstance(CiceroneHolder.getNavigatorHolder(DI_NAMED_STARTING_CONTAINER_FRAGMENT_CICERONE))
        bind(CustomRouter::class.java).withName(DI_NAMED_STARTING_CONTAINER_FRAGMENT_CICERONE)
            .toInstance(CiceroneHolder.getRouter(DI_NAMED_STARTING_CONTAINER_FRAGMENT_CICERONE))

        // back pressed listener
        bind(GlobalBackNotifier::class.java).singleton()
    }
}
