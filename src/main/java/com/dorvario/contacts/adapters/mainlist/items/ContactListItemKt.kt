/*
 * Tints an image view through a color filter, green when online and red otherwise, with the colors
 * resolved from the given context.
 */
@file:JvmName("ContactListItemKt")

package com.dorvario.contacts.adapters.mainlist.items

import android.content.Context
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.dorvario.contacts.R

fun AppCompatImageView.setStatusColor(context: Context, isOnline: Boolean){
	setColorFilter(
		ContextCompat.getColor(
			context,
			if (isOnline) R.color.green_medium
			else R.color.red_medium
		)
	)
}
