/*
 * Deserializes four image path strings that default to empty and maps them to a cover-photo domain
 * entity, resolving each path through FileUrlStorage.getImageUrl.
 */
package com.dorvario.data.network.rest.entity.response.workspaces

import com.dorvario.data.util.file.FileUrlStorage
import com.dorvario.domain.entity.workspace.CoverPhotoWorkspaceEntity
import kotlinx.serialization.Serializable

/**
 * 워크스페이스 커버 사진 크기별 정보
 */
@Serializable
data class CoverPhotoWorkspaceResponse(
    val m: String = "",

    val s: String = "",

    val l: String = "",

    val xl: String = "",
)

fun CoverPhotoWorkspaceResponse.toEntity() : CoverPhotoWorkspaceEntity {
    /**
     * The arguments are positional, so the entity's constructor must take them in the order m, s,
     * l, xl.
     */
    return CoverPhotoWorkspaceEntity(
        FileUrlStorage.getImageUrl(m),
        FileUrlStorage.getImageUrl(s),
        FileUrlStorage.getImageUrl(l),
        FileUrlStorage.getImageUrl(xl)
    )
}
