/*
 * Row view for one contact: it loads a round avatar image, shows the trimmed full name and tints a
 * status dot. Each setter looks up its child view in the inflated layout.
 */
package com.dorvario.contacts.adapters.mainlist.items

import android.content.Context
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import coil.Coil
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import com.dorvario.contacts.R
import com.dorvario.domain.type.user.TeamMemberStatusTypeEnum

class ContactListItem(
	context: Context
) : LinearLayout(context) {

	init {
		inflate(context, R.layout.item_contacts_list, this)
	}

	/**
	 * A null or blank URL shows the fallback drawable.
	 */
	fun avatar(avatarUrl: String?){
		// A URL made only of whitespace becomes null, so it takes the same path as a missing one.
		val url = avatarUrl?.takeIf { it.isNotBlank() }
		val view = findViewById<AppCompatImageView>(R.id.avatar_iv)
		val context = view.context
		val imageLoader = Coil.imageLoader(context)
		val request = ImageRequest.Builder(context).apply {
			data(url)
			target(view)
			transformations(CircleCropTransformation())
			// Placeholder, fallback and error all use one drawable, so loading, missing and failed
			// avatars all look the same.
			placeholder(R.drawable.ic_avatar_place_holder)
			fallback(R.drawable.ic_avatar_place_holder)
			error(R.drawable.ic_avatar_place_holder)
		}
		// The load runs asynchronously; the image is set on the view when Coil finishes.
		imageLoader.enqueue(request.build())
	}

	fun status(status: TeamMemberStatusTypeEnum){
		// Only ONLINE gives the online color; every other status is shown as offline.
		findViewById<AppCompatImageView>(R.id.status_iv)
			.setStatusColor(context, status == TeamMemberStatusTypeEnum.ONLINE)
	}

	fun fullName(fullName: String){
		findViewById<AppCompatTextView>(R.id.full_name_tv).apply {
			// Surrounding whitespace is removed so the name lines up in the row.
			text = fullName.trim()
		}
	}


	fun onClick(onClickListener: (() -> Unit)?) {
		setOnClickListener { onClickListener?.invoke() }
	}
}
