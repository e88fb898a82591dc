/*
 * Moxy view contract for MainActivity; it declares no view commands.
 */
package com.dorvario.ucaas.mvp.main.activity

import moxy.MvpView

interface MainView : MvpView
