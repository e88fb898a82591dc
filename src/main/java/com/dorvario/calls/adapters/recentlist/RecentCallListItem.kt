/*
 * Row view for one recent call: the layout is inflated at construction, fullName fills its name
 * text view and onClick installs the row's tap handler.
 */
package com.dorvario.calls.adapters.recentlist

import android.content.Context
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.dorvario.calls.R

class RecentCallListItem @JvmOverloads constructor(context: Context) : LinearLayout(context) {

    init {
        inflate(context, R.layout.item_recent_call_list, this)
    }

    fun fullName(fullName:String){
        findViewById<AppCompatTextView>(R.id.full_name_tv).text = fullName
    }

    fun onClick(callback: (() -> Unit)?) {
        setOnClickListener {
            // With a null callback, taps on the row do nothing.
            callback?.invoke()
        }
    }
}
