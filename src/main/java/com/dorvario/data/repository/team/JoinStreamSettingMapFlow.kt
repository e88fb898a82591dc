/*
 * Presents an untyped upstream as a flow of join-stream setting entities, mapping lazily once a
 * collector subscribes.
 */
package com.dorvario.data.repository.team

import com.dorvario.domain.entity.stream.datastore.TeamJoinToStreamSettingEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class JoinStreamSettingMapFlow(private val upstream: Flow<Any?>) : Flow<TeamJoinToStreamSettingEntity> {

    override suspend fun collect(collector: FlowCollector<TeamJoinToStreamSettingEntity>) {
        upstream.collect(JoinStreamSettingMapCollector(collector))
    }
}
