/*
 * Converts each list emitted by the wrapped typing subscription into display text, producing a new
 * string per emission. Names are joined with ", " and no trailing separator, and an empty list
 * yields "".
 */
package com.dorvario.domain.usecase.chat.team.request.chat.typing

import com.dorvario.domain.usecase.base.UseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import toothpick.InjectConstructor

@InjectConstructor
class TeamSubscribeOnMemberTypingWithoutMeHowTextUseCase(
	private val teamSubscribeOnMemberTypingWithoutMeUseCase: TeamSubscribeOnMemberTypingWithoutMeUseCase,
) : UseCase<TeamSubscribeOnMemberTypingWithoutMeHowTextUseCase.Params, Flow<String>>() {

	companion object {
		private const val ONE_MEMBER_TYPING = 1
	}

	// Joins the full names of the typing members into one comma-separated string
	override suspend fun execute(params: Params): Flow<String> =
		teamSubscribeOnMemberTypingWithoutMeUseCase.simpleRun(TeamSubscribeOnMemberTypingWithoutMeUseCase.Params(params.chatId)).map { userList ->
			var typingText = ""
			// Only the last index omits the separator, so two users "Ann" and "Bob" give "Ann,
			// Bob". The single-member branch yields the same result as that last-index case.
			userList.forEachIndexed { index, userEntity ->
				if (userList.size == ONE_MEMBER_TYPING) {
					typingText += userEntity.fullName
				} else {
					typingText += if (index == userList.size - 1) {
						userEntity.fullName
					} else {
						userEntity.fullName + ", "
					}
				}
			}
			typingText
		}

	/**
	 * chatId is passed unchanged to the wrapped use case's Params.
	 */
	data class Params(
		val chatId: Int
	)
}
