/*
 * Row view for one call history entry: its layout is inflated into the view at construction, so
 * dateTime can then find and fill its text view.
 */
package com.dorvario.calls.adapters.callhistory

import android.content.Context
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.dorvario.calls.R

class CallHistoryListItem @JvmOverloads constructor(context: Context) : LinearLayout(context) {

    init {
        inflate(context, R.layout.item_call_history_list, this)
    }

    fun dateTime(dateTime:String){
        findViewById<AppCompatTextView>(R.id.date_time_tv).text = dateTime
    }
}
