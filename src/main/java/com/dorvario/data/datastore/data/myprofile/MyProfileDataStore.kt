/*
 * Persists one user profile across two Proto DataStore files, one for the profile fields and one
 * for the avatar values m, s, l and xl. Writes go through update or clear, which always touch the
 * avatar store first and the profile store second. Reads combine the latest value of both stores
 * and rebuild a UserEntity through MyProfileData.toEntity. getMyProfile and getMyId suspend until
 * that combined flow first emits. Only update(UserEntity) also publishes on updateFlow.
 */
package com.dorvario.data.datastore.data.myprofile

import android.content.Context
import androidx.datastore.core.CorruptionException
import androidx.datastore.core.DataStore
import androidx.datastore.core.Serializer
import androidx.datastore.dataStore
import com.google.protobuf.InvalidProtocolBufferException
import com.dorvario.datastore.MyProfileAvatarPref
import com.dorvario.datastore.MyProfilePref
import com.dorvario.domain.entity.common.user.UserEntity
import java.io.InputStream
import java.io.OutputStream
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.combine

class MyProfileDataStore @Inject constructor(
    context: Context
) {

    /**
     * Protobuf-backed store in the file myProfile; when the file does not exist yet, reads yield
     * the serializer's default instance.
     */
    private val Context.myProfileStore: DataStore<MyProfilePref> by dataStore(
        fileName = "myProfile",
        serializer = MyProfileSerializer
    )

    private val Context.myProfileAvatarStore: DataStore<MyProfileAvatarPref> by dataStore(
        fileName = "myProfileAvatar",
        serializer = MyProfileAvatarSerializer
    )

    /**
     * Resolved once from the injected context, so the constructor parameter is not kept as a
     * field.
     */
    private val myProfileStore = context.myProfileStore
    private val myProfileAvatarStore = context.myProfileAvatarStore

    val myProfileDataStoreFlow by lazy {
        // combine pairs the latest value of each store, so a write to either store is shown
        // even when the other store keeps equal data and does not emit. Update and clear still
        // write both.
        myProfileStore.data.filterNotNull().combine(myProfileAvatarStore.data.filterNotNull()) { myProfilePref, myProfileAvatarPref ->
            myProfilePref.toUserEntity(myProfileAvatarPref)
        }
    }

    /**
     * Holds only the last entity passed to update(UserEntity). Starting at null behind
     * filterNotNull means collectors see nothing until the first such call, then get the latest
     * entity at once. Being a StateFlow, it drops an update equal to the current value.
     */
    private val _updateFlow = MutableStateFlow<UserEntity?>(null)
    val updateFlow: Flow<UserEntity> = _updateFlow.filterNotNull()

    /**
     * Suspends until both stores have produced a value, then returns the first combined entity. An
     * empty or cleared store gives default field values here, not null.
     */
    suspend fun getMyProfile() = myProfileDataStoreFlow.filterNotNull().first()

    /**
     * Same read as getMyProfile, keeping only the id, so after clear this returns the cleared
     * proto's default id.
     */
    suspend fun getMyId() = myProfileDataStoreFlow.filterNotNull().first().id

    /**
     * Copies every avatar field even when the avatar store was cleared, so avatar is never null on
     * this path; a cleared avatar shows up as default strings.
     */
    private fun MyProfilePref.toUserEntity(myProfileAvatarPref: MyProfileAvatarPref): UserEntity {
        val avatarData = MyProfileData.MyProfileAvatarData(
            m = myProfileAvatarPref.m,
            s = myProfileAvatarPref.s,
            l = myProfileAvatarPref.l,
            xl = myProfileAvatarPref.xl
        )
        val myProfileData = MyProfileData(
            id = id,
            email = email,
            firstName = firstName,
            lastName = lastName,
            companyPhoneNumber = companyPhoneNumber,
            ownPhoneNumber = ownPhoneNumber,
            avatar = avatarData,
            rol = rol,
            uuid = uuid
        )
        return myProfileData.toEntity()
    }

    /**
     * Persists first and publishes second, so updateFlow collectors only see an entity after both
     * stores were written. If a write throws, nothing is published.
     */
    suspend fun update(userEntity: UserEntity) {
        val userData = MyProfileData.fromEntity(userEntity)
        update(userData)
        _updateFlow.value = userEntity
    }

    suspend fun update(myProfileData: MyProfileData) {
        val avatarData = myProfileData.avatar
        // A null avatar clears the avatar store rather than leaving the previous values behind.
        if (avatarData == null) {
            myProfileAvatarStore.updateData { myProfileAvatarPref ->
                myProfileAvatarPref.toBuilder().clear().build()
            }
        } else {
            myProfileAvatarStore.updateData { myProfileAvatarPref ->
                myProfileAvatarPref.toBuilder()
                    .setM(avatarData.m)
                    .setS(avatarData.s)
                    .setL(avatarData.l)
                    .setXl(avatarData.xl)
                    .build()
            }
        }
        // This is a separate updateData transaction from the avatar write, so the combined flow
        // can briefly pair new avatar data with old profile fields.
        myProfileStore.updateData { myProfilePref ->
            myProfilePref.toBuilder()
                .setId(myProfileData.id)
                .setEmail(myProfileData.email)
                .setFirstName(myProfileData.firstName)
                .setLastName(myProfileData.lastName)
                .setCompanyPhoneNumber(myProfileData.companyPhoneNumber)
                .setOwnPhoneNumber(myProfileData.ownPhoneNumber)
                .setRol(myProfileData.rol)
                .setUuid(myProfileData.uuid)
                .build()
        }
    }

    /**
     * Empties both stores, avatar first. updateFlow keeps whatever entity it last held.
     */
    suspend fun clear() {
        myProfileAvatarStore.updateData { myProfileAvatarPref ->
            myProfileAvatarPref.toBuilder().clear().build()
        }

        myProfileStore.updateData { myProfilePref ->
            myProfilePref.toBuilder().clear().build()
        }
    }

    /**
     * Storage-side copy of a profile. rol is held as a string, and avatar is nullable only on the
     * way in from an entity.
     */
    data class MyProfileData(
        val id: Int,
        val email: String,
        val firstName: String,
        val lastName: String,
        val companyPhoneNumber: String,
        val ownPhoneNumber: String,
        val avatar: MyProfileAvatarData?,
        val rol: String,
        val uuid: String,
    ) {
        data class MyProfileAvatarData(
            val m: String,
            val s: String,
            val l: String,
            val xl: String,
        )

        companion object {
            /**
             * Maps a UserEntity field by field, turning rol into its string form with typeString
             * and a null avatar into a null avatarData.
             */
            fun fromEntity(entity: UserEntity): MyProfileData {
                val avatarData = entity.avatar?.let { avatarEntity ->
                    MyProfileAvatarData(
                        m = avatarEntity.m,
                        s = avatarEntity.s,
                        l = avatarEntity.l,
                        xl = avatarEntity.xl
                    )
                }
                return MyProfileData(
                    id = entity.id,
                    email = entity.email,
                    firstName = entity.firstName,
                    lastName = entity.lastName,
                    companyPhoneNumber = entity.companyPhoneNumber,
                    ownPhoneNumber = entity.ownPhoneNumber,
                    avatar = avatarData,
                    rol = entity.rol.typeString(),
                    uuid = entity.uuid,
                )
            }
        }
    }

    /**
     * Reads and writes MyProfilePref as raw protobuf bytes. A parse failure becomes
     * CorruptionException, which DataStore passes to readers because no corruption handler is set
     * on the delegate.
     */
    object MyProfileSerializer : Serializer<MyProfilePref> {
        override val defaultValue: MyProfilePref = MyProfilePref.getDefaultInstance()

        override suspend fun readFrom(input: InputStream): MyProfilePref {
            try {
                return MyProfilePref.parseFrom(input)
            } catch (e: InvalidProtocolBufferException) {
                throw CorruptionException("Cannot read proto.", e)
            }
        }

        override suspend fun writeTo(t: MyProfilePref, output: OutputStream) = t.writeTo(output)
    }

    /**
     * Same scheme for the avatar proto: raw protobuf bytes, with parse failures turned into
     * CorruptionException.
     */
    object MyProfileAvatarSerializer : Serializer<MyProfileAvatarPref> {
        override val defaultValue: MyProfileAvatarPref = MyProfileAvatarPref.getDefaultInstance()

        override suspend fun readFrom(input: InputStream): MyProfileAvatarPref {
            try {
                return MyProfileAvatarPref.parseFrom(input)
            } catch (e: InvalidProtocolBufferException) {
                throw CorruptionException("Cannot read proto.", e)
            }
        }

        override suspend fun writeTo(t: MyProfileAvatarPref, output: OutputStream) = t.writeTo(output)
    }
}
