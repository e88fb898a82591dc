package com.dorvario.mvp.navigation.screen

import androidx.fragment.app.Fragment
import com.dorvario.mvp.base.BaseArgs
import com.dorvario.mvp.base.fragment.BaseMvpFragment
import com.dorvario.mvp.base.fragment.BaseMvpFragmentView
import com.dorvario.mvp.util.extension.addMvpArguments
import com.dorvario.navigation.custom.SupportAppScreen

/**
 * Добавление фрагмента в навигацию стартует с добавления его в [SupportAppScreen],
 * который является надстройкой над экраном, он не является фрагментом.
 *
 * Класс является обёрткой над [SupportAppScreen] для [BaseMvpFragment].
 *
 * */
open class MvpFragmentScreen<MvpFragmentView : BaseMvpFragmentView, Args : BaseArgs>(
    private val mvpFragment: BaseMvpFragment<MvpFragmentView, Args>,
    private val args: Args
) : SupportAppScreen() {

    private var fragment : Fragment? = null
    override fun getFragment(): Fragment {
        // Arguments are attached only on the first call. Later calls return the cached fragment,
        // so this screen always yields the same instance.
        if (fragment == null) {
            fragment = mvpFragment.addMvpArguments(args)
        }

        return fragment!!
    }

}
