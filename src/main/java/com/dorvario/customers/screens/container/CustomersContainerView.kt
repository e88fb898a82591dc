/*
 * Container view contract that adds nothing beyond the middle-fragment view it extends.
 */
package com.dorvario.customers.screens.container

import com.dorvario.mvp.base.fragment.middle.BaseMvpMiddleFragmentView

interface CustomersContainerView : BaseMvpMiddleFragmentView
