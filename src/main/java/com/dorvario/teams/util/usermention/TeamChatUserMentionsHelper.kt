/*
 * Wires a Spyglass MentionsEditText so that words typed after "@" become explicit mention queries,
 * which are forwarded to a Listener that filters candidates and owns the suggestion popup. init
 * must run before any editor callback, because every query and visibility call reads the lateinit
 * listener. The query receiver always reports one bucket. When results for that bucket arrive,
 * suggestions are shown only if the list is non-empty. Visibility queries and changes are passed
 * straight to the listener.
 */
package com.dorvario.teams.util.usermention

import com.linkedin.android.spyglass.suggestions.SuggestionsResult
import com.linkedin.android.spyglass.suggestions.interfaces.SuggestionsResultListener
import com.linkedin.android.spyglass.suggestions.interfaces.SuggestionsVisibilityManager
import com.linkedin.android.spyglass.tokenization.QueryToken
import com.linkedin.android.spyglass.tokenization.impl.WordTokenizer
import com.linkedin.android.spyglass.tokenization.impl.WordTokenizerConfig
import com.linkedin.android.spyglass.tokenization.interfaces.QueryTokenReceiver
import com.linkedin.android.spyglass.ui.MentionsEditText
import java.util.Collections
import javax.inject.Inject

class TeamChatUserMentionsHelper @Inject constructor() : QueryTokenReceiver,
    SuggestionsResultListener, SuggestionsVisibilityManager {

    companion object {
        /**
         * Sole bucket name, returned from onQueryReceived and used again when results come back,
         * so both sides refer to the same bucket.
         */
        private const val BUCKET = "user-mentions"
    }

    private lateinit var listener: Listener
    /**
     * Only "@" marks an explicit token, so queryToken.isExplicit is true only for words that start
     * with that character.
     */
    private val tokenizerConfig = WordTokenizerConfig.Builder()
        .setExplicitChars("@")
        .build()

    /**
     * Installs this helper as both query receiver and visibility manager. Call it before the user
     * can type, or the first callback throws UninitializedPropertyAccessException on listener.
     */
    fun init(mentionsEditText: MentionsEditText, listener: Listener) {
        this.listener = listener
        mentionsEditText.apply {
            setTokenizer(WordTokenizer(tokenizerConfig))
            setQueryTokenReceiver(this@TeamChatUserMentionsHelper)
            setSuggestionsVisibilityManager(this@TeamChatUserMentionsHelper)
        }
    }

    /**
     * Every token gets the bucket list back, but only explicit "@" tokens reach the listener;
     * plain words are not forwarded for filtering.
     */
    override fun onQueryReceived(queryToken: QueryToken): List<String> {
        val buckets: List<String> = Collections.singletonList(BUCKET)
        if (queryToken.isExplicit) {
           listener.onMentionsFilter(queryToken)
        }
        return buckets
    }

    /**
     * Overload for callers that don't track buckets; it always uses BUCKET. A result with 3
     * suggestions shows the popup, and one with 0 hides it.
     */
    fun onReceiveSuggestionsResult(result: SuggestionsResult) {
        onReceiveSuggestionsResult(result, BUCKET)
    }

    // SuggestionsResultListener
    override fun onReceiveSuggestionsResult(result: SuggestionsResult, bucket: String) {
        // Update visibility depending on how many results we have
        displaySuggestions(result.suggestions.size > 0)
    }

    // SuggestionsVisibilityManager
    override fun displaySuggestions(display: Boolean) {
        listener.displaySuggestions(display)
    }

    override fun isDisplayingSuggestions(): Boolean {
        return listener.isDisplayingSuggestions()
    }

    interface Listener {
        fun onMentionsFilter(queryToken: QueryToken)
        fun displaySuggestions(display: Boolean)
        fun isDisplayingSuggestions(): Boolean
    }
}
