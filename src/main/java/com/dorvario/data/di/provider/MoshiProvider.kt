/*
 * Builds a plain Moshi with no added adapters each time get is called.
 */
package com.dorvario.data.di.provider

import com.squareup.moshi.Moshi
import javax.inject.Inject
import javax.inject.Provider

class MoshiProvider @Inject constructor() : Provider<Moshi> {
    override fun get(): Moshi {
        return Moshi.Builder()
            .build()
    }
}
