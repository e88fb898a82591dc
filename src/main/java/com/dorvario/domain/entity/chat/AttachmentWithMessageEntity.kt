/*
 * Describes one attachment together with its message's details, and implements Serializable so the
 * whole value can be serialized.
 */
package com.dorvario.domain.entity.chat

import com.dorvario.domain.type.mediastorage.MediaStorageEnumType

import java.io.Serializable

/**
 * size is the only var and stays null unless a caller sets it.
 */
data class AttachmentWithMessageEntity(
    val id: Int,
    val name: String,
    val sourceName: String,
    val url: String,
    val type: MediaStorageEnumType,
    val messageId: Int,
    val message: AttachmentMessageEntity,
    val createdAt: Long,
    var size: Long? = null
) : Serializable
