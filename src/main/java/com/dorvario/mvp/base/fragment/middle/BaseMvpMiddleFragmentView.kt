/*
 * Marker view type for middle screens, adding no members to BaseMvpFragmentView.
 */
package com.dorvario.mvp.base.fragment.middle

import com.dorvario.mvp.base.fragment.BaseMvpFragmentView

interface BaseMvpMiddleFragmentView : BaseMvpFragmentView
