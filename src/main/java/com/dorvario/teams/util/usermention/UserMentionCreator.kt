/*
 * Rebuilds UserMention objects from a Parcel through its Parcel constructor and allocates nullable
 * arrays of them.
 */
package com.dorvario.teams.util.usermention

import android.os.Parcel
import android.os.Parcelable

class UserMentionCreator : Parcelable.Creator<UserMention> {
    override fun createFromParcel(inParcel: Parcel): UserMention = UserMention(inParcel)
    override fun newArray(size: Int): Array<UserMention?> = arrayOfNulls(size)
}
