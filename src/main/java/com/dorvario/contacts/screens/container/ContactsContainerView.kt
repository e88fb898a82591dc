/*
 * View contract for the container that adds nothing beyond BaseMvpMiddleFragmentView.
 */
package com.dorvario.contacts.screens.container

import com.dorvario.mvp.base.fragment.middle.BaseMvpMiddleFragmentView

interface ContactsContainerView : BaseMvpMiddleFragmentView
