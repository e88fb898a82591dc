/*
 * Turns a user response into the profile record kept in the data store, and turns that record into
 * the domain UserEntity. toMyProfileStore changes the avatar values and the phone number before
 * they are stored. toEntity copies the stored values back and changes only the status and the
 * role.
 */
package com.dorvario.data.datastore.data.myprofile

import com.dorvario.data.common.entity.response.user.UserResponse
import com.dorvario.data.util.file.FileUrlStorage
import com.dorvario.domain.entity.common.user.AvatarEntity
import com.dorvario.domain.entity.common.user.UserEntity
import com.dorvario.domain.type.base.GetEnumType
import com.dorvario.domain.type.user.TeamMemberChatRoleTypeEnum
import com.dorvario.domain.type.user.TeamMemberStatusTypeEnum

/**
 * Each avatar size goes through FileUrlStorage.getImageUrl here, and toEntity does not call it
 * again. A null ownPhoneNumber is saved as an empty string.
 */
fun UserResponse.toMyProfileStore() =
    MyProfileDataStore.MyProfileData(
        id = id,
        email = email,
        firstName = firstName,
        lastName = lastName,
        companyPhoneNumber = companyPhoneNumber,
        ownPhoneNumber = ownPhoneNumber ?: "",
        avatar = avatar?.let { data ->
            MyProfileDataStore.MyProfileData.MyProfileAvatarData(
                m = FileUrlStorage.getImageUrl(data.m),
                s = FileUrlStorage.getImageUrl(data.s),
                l = FileUrlStorage.getImageUrl(data.l),
                xl = FileUrlStorage.getImageUrl(data.xl),
            )
        },
        rol = rol,
        uuid = uuid,
    )

/**
 * rol is turned into TeamMemberChatRoleTypeEnum by GetEnumType.getType, and the avatar sizes fill
 * AvatarEntity by position in m, s, l, xl order.
 */
fun MyProfileDataStore.MyProfileData.toEntity() = UserEntity(
    id = id,
    email = email,
    firstName = firstName,
    lastName = lastName,
    companyPhoneNumber = companyPhoneNumber,
    ownPhoneNumber = ownPhoneNumber,
    avatar = avatar?.let { data -> AvatarEntity(data.m, data.s, data.l, data.xl) },
    status = TeamMemberStatusTypeEnum.ONLINE, // always reported as online
    rol = GetEnumType.getType<TeamMemberChatRoleTypeEnum>(rol),
    uuid = uuid,
)
