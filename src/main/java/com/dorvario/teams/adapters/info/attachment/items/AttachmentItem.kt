/*
 * Holds one attachment with the download flags that decide its list row's download control.
 */
package com.dorvario.teams.adapters.info.attachment.items

import com.dorvario.domain.entity.chat.AttachmentWithMessageEntity

data class AttachmentItem(
  var attachment: AttachmentWithMessageEntity,
  var isDownloading: Boolean,
  var isDownloaded: Boolean,
)
