/*
 * Base for navigation helpers that run router commands on a coroutine scope derived from a
 * lifecycle scope on the main dispatcher. Subclasses call routerLaunch, which sets the transition
 * animation synchronously and then launches the router block.
 */
package com.dorvario.navigation

import androidx.lifecycle.LifecycleCoroutineScope
import com.dorvario.navigation.anim.ChangeAnimListener
import com.dorvario.navigation.anim.NavigationAnim
import com.dorvario.navigation.custom.router.CustomRouter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// 创建导航作用域，将CustomRouter和CoroutineScope绑定在一起
abstract class NavigationCall(
    private val router: CustomRouter,
    protected val scopeName: String,
    private val changeAnimListener: ChangeAnimListener,
    lifeCycleScope: LifecycleCoroutineScope,
    private val defaultAnim: NavigationAnim
) {
    /**
     * Adding Dispatchers.Main keeps the lifecycle scope's Job, so launched blocks are cancelled
     * together with that lifecycle.
     */
    private val navigationScope: CoroutineScope =
        CoroutineScope(lifeCycleScope.coroutineContext + Dispatchers.Main)

    fun setAnim(anim: NavigationAnim) {
        changeAnimListener.setAnim(anim)
    }

    protected fun routerLaunch(
        anim: NavigationAnim = defaultAnim,
        block: CustomRouter.() -> Unit
    ) {
        setAnim(anim)
        navigationScope.launch { block.invoke(router) }
    }
}
