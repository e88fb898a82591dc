/*
 * Immutable attachment record that implements java.io.Serializable, so Java serialization succeeds
 * only if the type field's class is serializable too.
 */
package com.dorvario.domain.entity.chat.team

import com.dorvario.domain.type.mediastorage.MediaStorageEnumType

import java.io.Serializable

data class AttachmentEntity(
    val id: Int,
    val name: String,
    val sourceName: String,
    val url: String,
    val type: MediaStorageEnumType,

    val messageId: Int,
    val createdAt: String,
) : Serializable
