/*
 * Enum of stream kinds keyed by camel-case strings such as "screenSharing"; UNKNOWN is what
 * returnUnknown gives, and there is no integer code.
 */
package com.dorvario.domain.type.stream

import com.dorvario.domain.type.base.BaseType

enum class TeamStreamTypeEnum(val type: String) : BaseType {
	USER("user"),
	SCREEN_SHARING("screenSharing"),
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
