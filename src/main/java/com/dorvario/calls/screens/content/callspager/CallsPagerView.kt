/*
 * Calls pager view contract, adding nothing to BaseMvpLocalFragmentView.
 */
package com.dorvario.calls.screens.content.callspager

import com.dorvario.mvp.base.fragment.local.BaseMvpLocalFragmentView

interface CallsPagerView : BaseMvpLocalFragmentView
