package com.dorvario.data.network.rest.entity.request.user

import com.dorvario.data.network.rest.entity.multipart.BaseMultipartContent
import com.dorvario.data.network.rest.entity.request.chats.team.SendMessageRequest
import com.dorvario.domain.usecase.user.rest.UpdateUserAvatarUseCase

class UpdateAvatarRequest(
    val multipartList: List<BaseMultipartContent>,
) {
    companion object {
        fun fromEntity(params: UpdateUserAvatarUseCase.Params): UpdateAvatarRequest {
            return UpdateAvatarRequest(
                multipartList = mutableListOf<BaseMultipartContent>().apply {
                    // The part name is set to "file" here whatever key the caller gave, so the
                    // avatar is always sent under that name.
                    val file = params.file.copy(parameterName = "file")
                    val attachment = SendMessageRequest.getAttachment(file)
                    // If getAttachment returns null, nothing is added and the request holds an
                    // empty part list.
                    attachment?.let { add(it) }
                }
            )
        }
    }
}
