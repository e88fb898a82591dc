/*
 * Enum of online and offline status strings; typeString returns the stored string, returnUnknown
 * gives UNKNOWN, and typeInt is always null.
 */
package com.dorvario.domain.type.user

import com.dorvario.domain.type.base.BaseType

enum class TeamMemberStatusTypeEnum(val type: String) : BaseType {
	ONLINE("online"),
	OFFLINE("offline"),
	UNKNOWN("unknown");
	
	
	override fun typeString(): String {
		return type
	}
	
	override fun <T> returnUnknown(): T where T : Enum<T>, T : BaseType {
		return UNKNOWN as T
	}
	
	override fun typeInt(): Int? {
		return null
	}
}
