/*
 * Reacts to the join-settings fragment finishing: detaches that fragment from the owning dialog,
 * joins the stream and reveals the control panel.
 */
package com.dorvario.teams.screens.content.chat.stream.stream

import android.view.View
import com.dorvario.navigation.extension.visible
import com.dorvario.teams.R
import com.dorvario.teams.screens.content.chat.stream.permission.TeamStreamJoinSettingFragment

class JoinSettingListener(private val owner: TeamStreamBottomSheetDialog) : TeamStreamJoinSettingFragment.Listener {

    override fun onJoinStream() {

        //参加設定画面の削除
        owner.joinSettingFragment?.let {
            owner.childFragmentManager.beginTransaction()
                .remove(it)
                .commit()
        }
        // Cleared even when no fragment was held, so a repeated call skips removal but still calls
        // joinToStream.
        owner.joinSettingFragment = null

        //参加処理
        owner.joinToStream()

        //操作パネルを表示
        owner.view?.findViewById<View>(R.id.control_container)?.visible(true)
    }
}
