/*
 * View of the starting container; it declares nothing beyond MvpView.
 */
package com.dorvario.ucaas.mvp.main.fragment

import moxy.MvpView

interface StartingContainerView : MvpView
