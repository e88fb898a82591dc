package com.dorvario.chatfilling.helper

import com.dorvario.chatfilling.ChatFillingItem
import com.dorvario.chatfilling.entity.ChatDateDividerItemEntity
import com.dorvario.dateformat.DateFormat
import com.dorvario.dateformat.DateTypeFormat
import java.util.Calendar

/**
 * Adds a date divider above the messages of each calendar day.
 *
 * The list is newest first (the chat list is laid out reversed), so a day's divider goes after
 * that day's oldest message.
 */
class ChatDateDividerHelper {

    /**
     * A message that takes part in date dividing; createdAt is in milliseconds.
     */
    interface ChatItem : ChatFillingItem {
        val createdAt: Long
    }

    fun fill(itemList: List<ChatFillingItem>): List<ChatFillingItem> {
        val result = mutableListOf<ChatFillingItem>()
        itemList.forEachIndexed { index, item ->
            result.add(item)
            if (item !is ChatItem) return@forEachIndexed
            // The next older dated item, skipping rows that carry no date.
            val older = itemList.subList(index + 1, itemList.size).firstOrNull { it is ChatItem } as ChatItem?
            if (older == null || !isSameDay(item.createdAt, older.createdAt)) {
                result.add(
                    ChatDateDividerItemEntity(
                        addingId = "${dayKey(item.createdAt)}ChatDateDividerItemEntity",
                        dateText = DateFormat.formatDate(item.createdAt, DateTypeFormat.DATE)
                    )
                )
            }
        }
        return result
    }

    private fun dayKey(time: Long): Int {
        val calendar = Calendar.getInstance().apply { timeInMillis = time }
        return calendar.get(Calendar.YEAR) * 1000 + calendar.get(Calendar.DAY_OF_YEAR)
    }

    private fun isSameDay(first: Long, second: Long) = dayKey(first) == dayKey(second)
}
