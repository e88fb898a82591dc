/*
 * Enum of chat roles keyed by lower-case strings, with UNKNOWN as the fallback and no integer
 * code.
 */
package com.dorvario.domain.type.user

import com.dorvario.domain.type.base.BaseType

enum class TeamMemberChatRoleTypeEnum(val type: String) : BaseType {
	ADMIN("admin"),
	USER("user"),
	SUPER_ADMIN("super_admin"),
	UNKNOWN("unknown");
	
	/**
	 * Both ADMIN and SUPER_ADMIN count as admin; USER and UNKNOWN do not.
	 */
	fun isAdmin(): Boolean {
		return this == ADMIN || this == SUPER_ADMIN
	}
	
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
