/*
 * Gives the shared token store logic a DataStore of TokenPref in its own file, "refreshToken", so
 * the refresh token is kept apart from the access token while using the same TokenSerializer.
 */
package com.dorvario.data.datastore.data.token

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.dataStore
import com.dorvario.datastore.TokenPref
import javax.inject.Inject

class RefreshTokenDataStore @Inject constructor(
    context: Context
) : BaseTokenDataStore() {
    private val Context.refreshTokenStore: DataStore<TokenPref> by dataStore(
        fileName = "refreshToken",
        serializer = TokenSerializer
    )

    init {
        setTokenStore(context.refreshTokenStore)
    }
}
