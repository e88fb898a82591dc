/*
 * Helpers for mention markup of the form @{{id|full name}}. One filters suggestion users by a
 * query. Two turn markup into styled text: a coloured "@name" in a plain TextView, or a
 * MentionSpan in a MentionsEditText. The last walks the MentionSpans of an edit text and writes
 * each one back with its mention's toMentionString(). Each builder copies the text between matches
 * unchanged, then appends whatever follows the last match.
 */
package com.dorvario.teams.adapters.util

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.linkedin.android.spyglass.mentions.MentionSpan
import com.linkedin.android.spyglass.mentions.MentionSpanConfig
import com.linkedin.android.spyglass.ui.MentionsEditText
import com.dorvario.domain.entity.common.user.UserEntity
import com.dorvario.teams.R
import com.dorvario.teams.util.usermention.UserMention
import java.util.regex.Pattern
import kotlin.text.appendRange

/**
 * An empty query returns this same list; any other query keeps users whose lowercased full name
 * contains the query as passed.
 */
fun List<UserEntity>.filterForUserMentions(query: String): List<UserEntity> {
    return if (query.isEmpty()) this else filter {
        it.fullName.lowercase().contains(query)
    }
}

fun TextView.setTextWithUserMentions(message: String) {
    val matcher = PATTERN_USER_MENTION.matcher(message)

    val spannable = SpannableStringBuilder()
    var lastEnd = 0

    while (matcher.find()) {
        // For example, "Hi @{{42|Ann Lee}}!" becomes "Hi @Ann Lee!", with the span covering 3 to
        // 11.
        val userFullName = "@${matcher.group(2)}"

        spannable.appendRange(message, lastEnd, matcher.start())
        val spanStart = spannable.length
        val spanEnd = spanStart + userFullName.length
        spannable.append(userFullName)
        val spanForegroundColor = ForegroundColorSpan(ContextCompat.getColor(context, R.color.blue_light))

        spannable.setSpan(spanForegroundColor, spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        lastEnd = matcher.end()
    }

    // With no matches lastEnd stays 0, so the whole message is copied; an empty message leaves the
    // text empty.
    if (lastEnd < message.length) {
        spannable.append(message, lastEnd, message.length)
    }

    text = spannable
}

fun MentionsEditText.setTextWithUserMentions(message: String) {
    val matcher = PATTERN_USER_MENTION.matcher(message)

    val spannable = SpannableStringBuilder()
    var lastEnd = 0

    while (matcher.find()) {
        // Group 1 holds only digits, but an id too large for Int, such as 99999999999, is stored
        // as -1.
        val userId = matcher.group(1)
        val userFullName = matcher.group(2)

        if (userId != null && userFullName != null) {
            spannable.appendRange(message, lastEnd, matcher.start())
            val spanStart = spannable.length
            val spanEnd = spanStart + userFullName.length
            // Unlike the TextView version, the name is inserted without a leading "@".
            spannable.append(userFullName)
            val builder = MentionSpanConfig.Builder().apply {
                setMentionTextColor(ContextCompat.getColor(context, R.color.mention_text))
                setMentionTextBackgroundColor(ContextCompat.getColor(context, R.color.mention_text_background))
                setSelectedMentionTextColor(ContextCompat.getColor(context, R.color.selected_mention_text))
                setSelectedMentionTextBackgroundColor(ContextCompat.getColor(context, R.color.selected_mention_text_background))
            }
            // The mention's second argument is passed as an empty string.
            val mention = UserMention(userId.toIntOrNull() ?: -1, "", userFullName)
            val mentionSpan = MentionSpan(mention, builder.build())

            spannable.setSpan(mentionSpan, spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            lastEnd = matcher.end()
        }
    }

    if (lastEnd < message.length) {
        spannable.append(message, lastEnd, message.length)
    }

    text = spannable
}

fun MentionsEditText.getTextWithUserMentionsParsed(): String {
    return buildString {
        val mentionsEditable = mentionsText
        val textValue = text.toString()

        var lastEnd = 0

        // Replace each user mention span with its mention string; text of other spans is skipped
        mentionsEditable.mentionSpans.forEach { span ->
            val mention = span.mention
            if (mention is UserMention) {
                val start = mentionsEditable.getSpanStart(span)

                // The text between the previous span's end and this span's start is copied as
                // typed.
                append(textValue, lastEnd, start)
                append(mention.toMentionString())
            }
            // lastEnd moves past every span, so text under spans that are not UserMentions is left
            // out.
            lastEnd = mentionsEditable.getSpanEnd(span)
        }

        if (lastEnd < textValue.length) {
            append(textValue, lastEnd, textValue.length)
        }
    }
}

// Matches mentions of the form @{{id|full name}}
val PATTERN_USER_MENTION: Pattern = Pattern.compile("@\\{\\{(\\d+)\\|(.*?)\\}\\}")
