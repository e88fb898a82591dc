package com.dorvario.mvp.base.fragment

import androidx.annotation.StringRes
import com.dorvario.mvp.base.BaseMvpView
import com.dorvario.mvp.util.extension.ShowSnackbarDuration
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Базовый интерфейс [BaseMvpFragment].
 */
interface BaseMvpFragmentView : BaseMvpView {
    /**
     * Показывает [Snackbar] на экране.
     *
     * @param idResMessage ID ресурса сообщения.
     * @param duration Продолжительность отображения [Snackbar].
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSnackbar(@StringRes idResMessage: Int, duration: ShowSnackbarDuration)

    /**
     * Показывает [Snackbar] на экране с использованием формата.
     *
     * @param idResMessage ID ресурса сообщения.
     * @param formatArgs Аргумент строкового формата.
     * @param duration Продолжительность отображения [Snackbar].
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSnackbar(
        @StringRes idResMessage: Int,
        formatArgs: Array<String>,
        duration: ShowSnackbarDuration
    )
}
