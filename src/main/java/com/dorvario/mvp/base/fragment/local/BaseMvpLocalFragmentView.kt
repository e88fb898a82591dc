/*
 * Marker view type for local screens, adding no members to BaseMvpFragmentView.
 */
package com.dorvario.mvp.base.fragment.local

import com.dorvario.mvp.base.fragment.BaseMvpFragmentView

interface BaseMvpLocalFragmentView: BaseMvpFragmentView
