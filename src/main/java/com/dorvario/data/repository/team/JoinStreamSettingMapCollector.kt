/*
 * Maps each stored join-stream setting from upstream into its domain entity and forwards it to the
 * wrapped collector.
 */
package com.dorvario.data.repository.team

import com.dorvario.data.datastore.data.setting.stream.TeamToJoinStreamSetting
import com.dorvario.data.datastore.data.setting.stream.toEntity
import com.dorvario.domain.entity.stream.datastore.TeamJoinToStreamSettingEntity
import kotlinx.coroutines.flow.FlowCollector

class JoinStreamSettingMapCollector<T>(
    private val downstream: FlowCollector<TeamJoinToStreamSettingEntity>,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Only TeamToJoinStreamSetting values are accepted, and anything else throws here and
        // stops collection.
        downstream.emit((value as TeamToJoinStreamSetting).toEntity())
    }
}
