/*
 * Common Moxy view type for this module, adding nothing to MvpView.
 */
package com.dorvario.mvp.base

import moxy.MvpView

interface BaseMvpView : MvpView
