/*
 * Keeps one Cicerone per container tag, created lazily on first request and cached until cleared.
 * The global and plain getters share the same map. Whichever kind is requested first for a tag
 * decides the router type stored under it.
 */
package com.dorvario.navigation

import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.NavigatorHolder
import com.dorvario.navigation.custom.router.CustomRouter
import com.dorvario.navigation.custom.router.GlobalRouter

object CiceroneHolder {

    private val containers: HashMap<String, Cicerone<CustomRouter>> = HashMap()

    private fun getCicerone(isGlobalRouter: Boolean, containerTag: String): Cicerone<CustomRouter> {
        if (!containers.containsKey(containerTag)) {
            if (isGlobalRouter) {
                containers[containerTag] = Cicerone.create(GlobalRouter()) as Cicerone<CustomRouter>
            } else {
                containers[containerTag] = Cicerone.create(CustomRouter())
            }
        }
        return containers[containerTag]!!
    }

    fun getGlobalRouter(containerTag: String): GlobalRouter {
        // The cast holds only if this tag was first created through a global getter.
        return getCicerone(true, containerTag).router as GlobalRouter
    }

    fun getGlobalNavigatorHolder(containerTag: String): NavigatorHolder {
        return getCicerone(true, containerTag).getNavigatorHolder()
    }

    fun getRouter(containerTag: String): CustomRouter {
        return getCicerone(false, containerTag).router
    }

    fun getNavigatorHolder(containerTag: String): NavigatorHolder {
        return getCicerone(false, containerTag).getNavigatorHolder()
    }

    /**
     * After a tag is removed, the next request for it creates a fresh Cicerone and router.
     */
    fun clear(name: String) {
        containers.remove(name)
    }

    fun clearAll() {
        containers.clear()
    }

}
