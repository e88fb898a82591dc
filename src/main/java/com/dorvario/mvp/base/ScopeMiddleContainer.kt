/*
 * Wraps a single scope name string, with data-class equality and copying.
 */
package com.dorvario.mvp.base

data class ScopeMiddleContainer(
    val scopeMiddleContainer: String
)
