/*
 * Enum of call status values; typeString returns the stored string, upper case for the two known
 * states but "unknown" for UNKNOWN.
 */
package com.dorvario.domain.type.stream

import com.dorvario.domain.type.base.BaseType

enum class TeamCallStatusTypeEnum(val type: String) : BaseType {
	ON_CALL("ON_CALL"),
	INVITED("INVITED"),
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
