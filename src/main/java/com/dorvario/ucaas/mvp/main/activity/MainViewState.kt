package com.dorvario.ucaas.mvp.main.activity

import moxy.viewstate.MvpViewState

//must be open,
//name must be {InterfaceName}$$State
//must inherit from MvpViewState<{InterfaceName}>
open class `MainView$$State` : MvpViewState<MainView>(), MainView
