package com.dorvario.chatfilling

/**
 * One row of a chat list: a message, or a row the filling handler adds between messages (date
 * divider, new-message marker). addingId is the row's Epoxy id, so it must be unique in a list.
 */
interface ChatFillingItem {
    val addingId: String
}
