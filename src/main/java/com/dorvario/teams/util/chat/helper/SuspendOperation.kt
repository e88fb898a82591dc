/*
 * A fun interface, so a suspending lambda that takes a T can be passed wherever one is expected.
 */
package com.dorvario.teams.util.chat.helper

/**
 * One suspending step of the chat subscriptions: a flow handler that collects a subscription, or
 * the handler of its error.
 */
fun interface SuspendOperation<T> {
    suspend operator fun invoke(value: T)
}
