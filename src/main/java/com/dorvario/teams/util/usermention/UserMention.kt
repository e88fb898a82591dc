/*
 * Represents a chat user as a Spyglass Mentionable that the editor displays as "@" plus the full
 * name and deletes as a whole. It can be written to a Parcel and rebuilt through
 * UserMentionCreator. The id serves as the suggestible id and is embedded with the name in the
 * mention string.
 */
package com.dorvario.teams.util.usermention

import android.os.Parcel
import android.os.Parcelable
import com.linkedin.android.spyglass.mentions.Mentionable
import com.linkedin.android.spyglass.mentions.Mentionable.MentionDeleteStyle
import com.linkedin.android.spyglass.mentions.Mentionable.MentionDisplayMode

data class UserMention(
    var id: Int,
    var avatar: String?,
    var fullName: String,
) : Mentionable {
    override fun getSuggestibleId(): Int {
        return id
    }

    override fun getSuggestiblePrimaryText(): String {
        return fullName
    }

    override fun getTextForDisplayMode(mode: MentionDisplayMode): String {
        return "@$fullName"
    }

    override fun getDeleteStyle(): MentionDeleteStyle {
        return MentionDeleteStyle.FULL_DELETE
    }

    fun toMentionString(): String {
        // For id 7 and fullName "Ann Lee" this gives "@{{7|Ann Lee}}".
        return "@{{$id|$fullName}}"
    }

    /**
     * Reads id, avatar, then fullName, the same order writeToParcel writes them. A null string
     * becomes empty, so a null avatar comes back as "".
     */
    constructor(parcelIn: Parcel): this(parcelIn.readInt(), parcelIn.readString().orEmpty(), parcelIn.readString().orEmpty())

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserMention> = UserMentionCreator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel?, i: Int) {
        parcel?.writeInt(id)
        parcel?.writeString(avatar)
        parcel?.writeString(fullName)
    }
}
