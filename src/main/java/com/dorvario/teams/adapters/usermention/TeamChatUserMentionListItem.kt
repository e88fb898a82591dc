/*
 * A list row for a user-mention suggestion, inflated from a layout. Epoxy builds its model from
 * the annotated setters. The row shows a circular avatar loaded through Coil and the full name
 * with the typed query coloured, and it forwards taps to a callback. The setters look up their
 * child views on each call, so they depend only on the inflated layout and not on each other.
 */
package com.dorvario.teams.adapters.usermention

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import coil.imageLoader
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.dorvario.teams.R
import java.util.Locale

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class TeamChatUserMentionListItem(
    context: Context,
) : LinearLayout(context) {

    init {
        inflate(context, R.layout.item_team_chat_user_mention, this)
    }

    @ModelProp
    fun avatar(url: String?) {
        // The view is looked up on every bind instead of being kept in a field.
        val avatar_iv = findViewById<AppCompatImageView>(R.id.avatar_iv)

        // The placeholder shows while the image loads, the fallback when the url is null, and the
        // error image when loading fails, so the slot never stays empty.
        val request = ImageRequest.Builder(avatar_iv.context).apply {
            data(url)
            target(avatar_iv)
            transformations(CircleCropTransformation())
            placeholder(R.drawable.ic_avatar_place_holder)
            fallback(R.drawable.ic_avatar_place_holder)
            error(R.drawable.ic_avatar_place_holder)
        }.build()

        avatar_iv.context.imageLoader.enqueue(request)
    }

    @ModelProp
    fun fullNameWithQueryHighlighted(fullNameAndQuery: Pair<String, String>) {
        val fullName = fullNameAndQuery.first
        // The query is lowercased with Locale.ROOT and matched case-insensitively, so matching does
        // not depend on the device locale.
        val query = fullNameAndQuery.second.lowercase(Locale.ROOT)

        val spanFullName = SpannableStringBuilder(fullName)
        // Highlight the first case-insensitive occurrence of the query in the name
        if (query.isNotEmpty()) {
            // For example, the name "Anna Berg" and the query "BER" give "ber", which is found at
            // index 5, so characters 5 to 8 are coloured.
            val queryIdx = fullName.indexOf(query, ignoreCase = true)
            if (queryIdx != -1) {
                spanFullName.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context, R.color.blue_light)),
                    queryIdx,
                    queryIdx + query.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

        findViewById<AppCompatTextView>(R.id.full_name_tv).text = spanFullName
    }

    @CallbackProp
    fun onClick(callback: (() -> Unit)?) {
        // With a null callback the row still gets a listener, so it stays clickable but does
        // nothing.
        setOnClickListener { callback?.invoke() }
    }
}
