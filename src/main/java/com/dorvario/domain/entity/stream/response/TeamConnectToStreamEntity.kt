/*
 * Carries a list of connection configuration entries together with a pending flag, both required.
 */
package com.dorvario.domain.entity.stream.response

data class TeamConnectToStreamEntity(
    val configuration: List<Configuration>,
    val pending: Boolean
) {
    /**
     * Username and credential default to null, so an entry can be built from urls alone.
     */
    data class Configuration(
        val urls: String,
        val username: String? = null,
        val credential: String? = null
    )
}
