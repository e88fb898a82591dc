/*
 * Supplies the shared token store logic with a DataStore of TokenPref kept in the file
 * "accessToken" and read and written through TokenSerializer, handing it over as the object is
 * built.
 */
package com.dorvario.data.datastore.data.token

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.dataStore
import com.dorvario.datastore.TokenPref
import javax.inject.Inject

class AccessTokenDataStore @Inject constructor(
    context: Context
) : BaseTokenDataStore() {
    private val Context.accessTokenStore: DataStore<TokenPref> by dataStore(
        fileName = "accessToken",
        serializer = TokenSerializer
    )

    init {
        setTokenStore(context.accessTokenStore)
    }
}
