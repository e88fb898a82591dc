/*
 * Base for a local screen whose back presses arrive through a LocalBackNotifier: on every resume
 * it registers itself as the notifier's listener, and each back press it receives is handed on to
 * its presenter.
 */
package com.dorvario.mvp.base.fragment.local

import com.dorvario.mvp.base.BaseArgs
import com.dorvario.mvp.base.fragment.BaseMvpFragment
import com.dorvario.mvp.notifire.LocalBackNotifier
import javax.inject.Inject

/**
 * Локальный фрагмент, получающий нажатия кнопки назад через [LocalBackNotifier]
 * */
abstract class BaseMvpLocalFragment<MvpLocalFragmentView: BaseMvpLocalFragmentView, Args: BaseArgs> :
    BaseMvpFragment<MvpLocalFragmentView, Args>(),
    BaseMvpLocalFragmentView,
    LocalBackNotifier.OnBackPressedListener {

    /**
     * Must be injected before onResume, which reads it; reading an unset lateinit property throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var localBackNotifier : LocalBackNotifier

    abstract override val presenter: BaseMvpLocalPresenter<MvpLocalFragmentView>
    abstract override val layoutRes: Int

    override fun onResume() {
        super.onResume()
        /** Подписываемся на получение нажатий */
        localBackNotifier.setListener(this)
    }

    override fun onBackPressed() {
        /** Передаем нажатие в презентер */
        presenter.onBackPressed()
    }

}
