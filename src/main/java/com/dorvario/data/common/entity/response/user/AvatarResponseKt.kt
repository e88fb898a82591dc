/*
 * Converts AvatarResponse to AvatarEntity by passing each of the four strings through
 * FileUrlStorage.getImageUrl, keeping the field names unchanged.
 */
package com.dorvario.data.common.entity.response.user

import com.dorvario.data.util.file.FileUrlStorage
import com.dorvario.domain.entity.common.user.AvatarEntity

fun AvatarResponse.toEntity(): AvatarEntity{
    return AvatarEntity(
        m = FileUrlStorage.getImageUrl(m),
        s = FileUrlStorage.getImageUrl(s),
        l = FileUrlStorage.getImageUrl(l),
        xl = FileUrlStorage.getImageUrl(xl),
    )
}
