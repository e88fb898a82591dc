/*
 * User profile value with a derived display name and avatar shortcuts. Equality checks only id and
 * email.
 */
package com.dorvario.domain.entity.common.user

import com.dorvario.domain.type.user.TeamMemberChatRoleTypeEnum
import com.dorvario.domain.type.user.TeamMemberStatusTypeEnum

import java.io.Serializable

data class UserEntity(
    val id: Int,
    val email: String,
    val firstName: String,
    val lastName: String,
    val companyPhoneNumber: String,
    val ownPhoneNumber: String,
    val avatar: AvatarEntity?,
    val status: TeamMemberStatusTypeEnum,
    val rol: TeamMemberChatRoleTypeEnum,
    val uuid: String
) : Serializable {
    /**
     * Computed on first read. Blank first and last names give ownPhoneNumber; "Ana" and "" give
     * "Ana " with a trailing space.
     */
    val fullName: String by lazy {
        if (firstName.isBlank() && lastName.isBlank()) ownPhoneNumber
        else "$firstName $lastName"
    }

    /**
     * Each shortcut is null when avatar is null and is set once at construction.
     */
    val avatarM = avatar?.m
    val avatarS = avatar?.s
    val avatarL = avatar?.l
    val avatarXL = avatar?.xl

    /** Two users are equal when both id and email match; hashCode uses id only. */
    override fun equals(other: Any?): Boolean {
        return (other as? UserEntity)?.let { user ->
            id == user.id &&
                    email == user.email
        } ?: false
    }
    override fun hashCode(): Int {
        // Equal users always share an id, so this agrees with equals.
        return id
    }

    override fun toString(): String {
        // Lists only constructor fields, leaving out fullName and the avatar shortcuts.
        return "UserEntity(id=$id, email=$email, firstName=$firstName, lastName=$lastName, companyPhoneNumber=$companyPhoneNumber, ownPhoneNumber=$ownPhoneNumber, avatar=$avatar, status=$status, rol=$rol, uuid=$uuid)"
    }
}
