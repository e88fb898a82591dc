package com.dorvario.domain.usecase.base

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 这里的业务逻辑用例，统一定义为接收参数
 *     > P: 参数类型; R 结果类型;
 */
abstract class UseCase<in P, out R> {

    /**
     * 暴露给上层调用的接口，返回一个结果类型即可，无论是否出现异常，
     * 之后交给上层数据流来处理异常
     * Note:
     *  如果你需要一个在多个地方计算同一批数据，请使两个/多个都调用此接口,
     *      以保证数据流支持各自独立收集；
     *  如果你确定一个数据流不需要重新计算，接着上面的需求，也即只需要在一个地方计算即可
     *      你可以在此接口使用 async 包裹后，在不同数据流里使用 await 获得结果，
     *      但要保证该结果是热值类型如 StateFlow/SharedFlow
     */
    open suspend operator fun invoke(params: @UnsafeVariance P) =
        try {
            // Any Exception from execute or the dispatch becomes Result.Error, so callers always
            // get a Result. Throwables that are not Exceptions still propagate.
            withContext(Dispatchers.IO) { Result.Success(execute(params)) }
        } catch (e: Exception) {
            Result.Error(e)
        }


    /**
     * 当你非常确定你只需要一个单次的结果类型时可以使用本方法
     */
    @Throws(RuntimeException::class)
    suspend fun simpleRun(params: P) = execute(params)

    /**
     * 具体执行代码
     */
    @Throws(RuntimeException::class)
    protected abstract suspend fun execute(params: P): R
}
