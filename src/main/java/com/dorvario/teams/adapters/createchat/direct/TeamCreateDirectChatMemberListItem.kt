/*
 * A member row for picking a direct-chat partner. It inflates its layout once and is then filled
 * through independent setters for avatar, name, online marker and click. Coil loads the avatar
 * asynchronously and circle-crops it, and the same placeholder drawable appears while loading, on
 * error, and when the url is null.
 */
package com.dorvario.teams.adapters.createchat.direct

import android.content.Context
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import coil.Coil
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import com.dorvario.domain.type.user.TeamMemberStatusTypeEnum
import com.dorvario.navigation.extension.visible
import com.dorvario.teams.R

class TeamCreateDirectChatMemberListItem(context: Context) : LinearLayout(context) {
    init {
        inflate(context, R.layout.item_create_direct_chat_member_list, this)
    }

    fun avatar(url: String?) {
        val view = findViewById<AppCompatImageView>(R.id.avatar_iv)
        val request = ImageRequest.Builder(view.context)
            .data(url)
            .target(view)
            .transformations(CircleCropTransformation())
            .fallback(R.drawable.ic_avatar_place_holder)
            .placeholder(R.drawable.ic_avatar_place_holder)
            .error(R.drawable.ic_avatar_place_holder)
            .build()
        Coil.imageLoader(view.context).enqueue(request)
    }

    fun fullName(fullName: String) {
        findViewById<AppCompatTextView>(R.id.title_tv).text = fullName
    }

    /**
     * Only ONLINE passes true to visible. OFFLINE and UNKNOWN share the false branch.
     */
    fun userStatus(status: TeamMemberStatusTypeEnum) {
        when (status) {
            TeamMemberStatusTypeEnum.ONLINE -> {
                findViewById<AppCompatImageView>(R.id.status_iv).visible(true)
            }

            TeamMemberStatusTypeEnum.OFFLINE -> {
                findViewById<AppCompatImageView>(R.id.status_iv).visible(false)
            }

            TeamMemberStatusTypeEnum.UNKNOWN -> {
                findViewById<AppCompatImageView>(R.id.status_iv).visible(false)
            }
        }
    }

    /**
     * The listener covers the whole row. Each call replaces the previous listener, and a null
     * callback makes taps do nothing.
     */
    fun onClick(callback: (() -> Unit)?) {
        setOnClickListener { callback?.invoke() }
    }
}
