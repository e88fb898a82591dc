/*
 * Moxy view state for StartingContainerView, with no commands to replay.
 */
package com.dorvario.ucaas.mvp.main.fragment

import moxy.viewstate.MvpViewState

class `StartingContainerView$$State` : MvpViewState<StartingContainerView>(), StartingContainerView
