package com.dorvario.domain.usecase.base

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.Flow

/**
 *  由于 UseCase 执行过程可能出现错误，所以需要捕获错误并交给上层处理
 *  但 Flow 的错误捕获必须定义在 flow{ ... }.catch { ... } 代码块，流过程无法捕获到异常
 *  如果直接在 flow 块内部编写 try...catch 则无法继续使用 flow 的 suspend 能力
 *  因此需要单独将流的初始化与执行分开，避免单个 UseCase 无法捕获
 *
 *  注意：不必保存 SubscribableUseCase 对象，推荐新建对象，通过 UseCase 协程运行范围避免内存泄漏
 */
abstract class SubscribableUseCase<P, R> {

    /**
     * 捕获异常方法
     * 你可以这样定义一个 UseCase 对象：
     * "SubscribableUseCase().catch_ { exception -> handlerException(exception) }"
     */
    private var catchError: ((Exception) -> Unit)? = null

    fun catch_(action: (Exception) -> Unit): SubscribableUseCase<P, R> {
        this.catchError = action
        return this
    }

    /**
     * 即是准备流，如果你需要初始化一个对象等耗时工作可以将逻辑写在这
     */
    protected abstract fun CoroutineScope.initSubscribe(params: P): SubscribableUseCase<P, R>

    protected abstract fun getSubscribe(): Flow<R>

    private var isSubscribe = false

    /**
     * 初始化订阅方法
     */
    suspend fun initSubscribe(params: P): SubscribableUseCase<P, R> {
        // A second call does not throw. It reports an IllegalStateException to catchError, or
        // nothing if none is set, and returns this unchanged.
        if (isSubscribe)
            return IllegalStateException(javaClass.simpleName + " already subscribe")
                .let {
                    catchError?.invoke(it)
                    this
                }
        return try {
            // The subscriptions run on IO under a child of the caller's job: they stop with the
            // caller, and this returns as soon as they are launched. The receiver is a
            // CoroutineScope, so this calls the abstract extension rather than recursing.
            // isSubscribe becomes true only if it returns without throwing.
            val context = currentCoroutineContext()
            CoroutineScope(context + SupervisorJob(context[Job]) + Dispatchers.IO)
                .initSubscribe(params).also { isSubscribe = true }
        } catch (e: Exception) {
            catchError?.invoke(e)
            this
        }
    }

    /**
     * 返回 Flow 并订阅执行流
     */
    fun subscribe(): Flow<R> {
        // Calling this before a successful initSubscribe is only reported, and the flow is still
        // returned.
        if (!isSubscribe)
            IllegalStateException(javaClass.simpleName + " don't subscribe")
                .let {
                    catchError?.invoke(it)
                }
        return getSubscribe()
    }
}
