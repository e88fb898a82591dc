/*
 * Persists the current workspace in two proto-backed DataStore files, one for the workspace fields
 * and one for its four cover photo strings, and exposes them as one flow of CurrentWorkspaceData.
 * Reads combine the latest value of both stores. update writes the cover photo store first, only
 * when a cover photo is given, and then the workspace store. clear resets both stores in the same
 * order. The nested serializers move the protos to and from disk, and fromEntity builds the data
 * object from a WorkspaceEntity.
 */
package com.dorvario.data.datastore.data.currentworkspace

import android.content.Context
import androidx.datastore.core.CorruptionException
import androidx.datastore.core.DataStore
import androidx.datastore.core.Serializer
import androidx.datastore.dataStore
import com.google.protobuf.InvalidProtocolBufferException
import com.dorvario.datastore.CurrentWorkspaceCoverPhotoPref
import com.dorvario.datastore.CurrentWorkspacePref
import com.dorvario.domain.entity.workspace.WorkspaceEntity
import java.io.InputStream
import java.io.OutputStream
import javax.inject.Inject
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.combine

class CurrentWorkspaceDataStore @Inject constructor(
    context: Context
) {
    /**
     * Declared as a Context extension so that the dataStore delegate can be bound to the injected
     * context a few lines below.
     */
    private val Context.currentWorkspaceStore: DataStore<CurrentWorkspacePref> by dataStore(
        fileName = "currentWorkspace",
        serializer = CurrentWorkspaceSerializer
    )

    private val Context.currentWorkspaceCoverPhotoStore: DataStore<CurrentWorkspaceCoverPhotoPref> by dataStore(
        fileName = "currentWorkspaceCoverPhoto",
        serializer = CurrentWorkspaceCoverPhotoSerializer
    )

    private val currentWorkspaceStore = context.currentWorkspaceStore
    private val currentWorkspaceCoverPhotoStore = context.currentWorkspaceCoverPhotoStore

    /**
     * lazy builds the combined flow once per instance, on first access, and returns that same Flow
     * object afterwards.
     */
    val currentWorkspaceDataStoreFlow by lazy {
        // combine pairs the latest value of each store, so a write to either store yields a new
        // combined value.
        currentWorkspaceStore.data.filterNotNull().combine(
            currentWorkspaceCoverPhotoStore.data.filterNotNull()
        ) { currentWorkspacePref, currentWorkspaceCoverPhotoPref ->
            getCurrentWorkspaceStore(currentWorkspacePref, currentWorkspaceCoverPhotoPref)
        }
    }

    /**
     * Built from whatever the cover photo proto currently holds, so coverPhoto is never null in
     * values read back from the stores, unlike values from fromEntity.
     */
    private fun getCurrentWorkspaceStore(
        currentWorkspacePref: CurrentWorkspacePref,
        currentWorkspaceCoverPhotoPref: CurrentWorkspaceCoverPhotoPref
    ): CurrentWorkspaceData {
        return CurrentWorkspaceData(
            id = currentWorkspacePref.id,
            name = currentWorkspacePref.name,
            domain = currentWorkspacePref.domain,
            phoneNumber = currentWorkspacePref.phoneNumber,
            city = currentWorkspacePref.city,
            coverPhoto = CurrentWorkspaceData.CurrentWorkspaceCoverPhotoData(
                m = currentWorkspaceCoverPhotoPref.m,
                s = currentWorkspaceCoverPhotoPref.s,
                l = currentWorkspaceCoverPhotoPref.l,
                xl = currentWorkspaceCoverPhotoPref.xl
            ),
            createdAt = currentWorkspacePref.createdAt
        )
    }

    suspend fun update(currentWorkspaceData: CurrentWorkspaceData) {
        // When coverPhoto is null, the cover photo store keeps its old contents, so the flow emits
        // the previously stored photo alongside the new workspace fields.
        currentWorkspaceData.coverPhoto?.let { coverPhoto ->
            currentWorkspaceCoverPhotoStore.updateData {
                it.toBuilder()
                    .setM(coverPhoto.m)
                    .setS(coverPhoto.s)
                    .setL(coverPhoto.l)
                    .setXl(coverPhoto.xl)
                    .build()
            }
        }

        // This is a separate updateData call from the cover photo write above, so a collector of
        // the combined flow can briefly see the new cover photo paired with the old workspace
        // fields.
        currentWorkspaceStore.updateData {
            it.toBuilder()
                .setId(currentWorkspaceData.id)
                .setName(currentWorkspaceData.name)
                .setDomain(currentWorkspaceData.domain)
                .setPhoneNumber(currentWorkspaceData.phoneNumber)
                .setCity(currentWorkspaceData.city)
                .setCreatedAt(currentWorkspaceData.createdAt)
                .build()
        }
    }

    /**
     * Clearing resets every field to its proto default. The stores still emit those default
     * instances, so the flow keeps emitting a CurrentWorkspaceData with default values rather than
     * stopping.
     */
    suspend fun clear() {
        currentWorkspaceCoverPhotoStore.updateData {
            it.toBuilder().clear().build()
        }
        currentWorkspaceStore.updateData {
            it.toBuilder().clear().build()
        }
    }

    object CurrentWorkspaceSerializer : Serializer<CurrentWorkspacePref> {
        override val defaultValue: CurrentWorkspacePref
            get() = CurrentWorkspacePref.getDefaultInstance()

        /**
         * A parse failure is wrapped in CorruptionException, the exception type DataStore uses to
         * mark the file as corrupted; any other exception propagates unchanged.
         */
        override suspend fun readFrom(input: InputStream): CurrentWorkspacePref {
            try {
                return CurrentWorkspacePref.parseFrom(input)
            } catch (exception: InvalidProtocolBufferException) {
                throw CorruptionException("Cannot read proto.", exception)
            }
        }

        override suspend fun writeTo(t: CurrentWorkspacePref, output: OutputStream) = t.writeTo(output)
    }

    object CurrentWorkspaceCoverPhotoSerializer : Serializer<CurrentWorkspaceCoverPhotoPref> {
        override val defaultValue: CurrentWorkspaceCoverPhotoPref
            get() = CurrentWorkspaceCoverPhotoPref.getDefaultInstance()

        override suspend fun readFrom(input: InputStream): CurrentWorkspaceCoverPhotoPref {
            try {
                return CurrentWorkspaceCoverPhotoPref.parseFrom(input)
            } catch (exception: InvalidProtocolBufferException) {
                throw CorruptionException("Cannot read proto.", exception)
            }
        }

        /**
         * Writes the proto's serialized bytes straight to the stream that DataStore supplies.
         */
        override suspend fun writeTo(t: CurrentWorkspaceCoverPhotoPref, output: OutputStream) = t.writeTo(output)

    }

    /**
     * coverPhoto is nullable so that update can tell "no photo given" apart from a photo and leave
     * the photo store untouched.
     */
    data class CurrentWorkspaceData(
        val id: Int,
        val name: String,
        val domain: String,
        val phoneNumber: String,
        val city: String,
        val coverPhoto: CurrentWorkspaceCoverPhotoData?,
        val createdAt: String
    ) {

        data class CurrentWorkspaceCoverPhotoData(
            val m: String,
            val s: String,
            val l: String,
            val xl: String
        )

        companion object {
            /**
             * Copies the entity field for field. A null entity coverPhoto stays null, so passing
             * the result to update keeps whatever cover photo is already stored.
             */
            fun fromEntity(entity: WorkspaceEntity): CurrentWorkspaceData {
                return CurrentWorkspaceData(
                    id = entity.id,
                    name = entity.name,
                    domain = entity.domain,
                    phoneNumber = entity.phoneNumber,
                    city = entity.city,
                    coverPhoto = entity.coverPhoto?.let {
                        CurrentWorkspaceData.CurrentWorkspaceCoverPhotoData(
                            m = it.m,
                            s = it.s,
                            l = it.l,
                            xl = it.xl
                        )
                    },
                    createdAt = entity.createdAt
                )
            }
        }

    }

}
