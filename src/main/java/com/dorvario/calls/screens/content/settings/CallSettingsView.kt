/*
 * View contract adding nothing beyond the base local fragment view.
 */
package com.dorvario.calls.screens.content.settings

import com.dorvario.mvp.base.fragment.local.BaseMvpLocalFragmentView

interface CallSettingsView : BaseMvpLocalFragmentView {
}
