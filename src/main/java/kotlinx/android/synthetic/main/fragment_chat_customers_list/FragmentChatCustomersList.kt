/*
 * Accessors of the views of layout fragment_chat_customers_list, in the form the removed
 * kotlin-android-extensions plugin gave them to `import kotlinx.android.synthetic.main.fragment_chat_customers_list.*`:
 * one property per id the code uses, looked up in the fragment's view.
 */
package kotlinx.android.synthetic.main.fragment_chat_customers_list

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.airbnb.epoxy.EpoxyRecyclerView
import com.dorvario.customers.R

/**
 * Looked up afresh on each read through view!!, which throws outside the span between onCreateView
 * and onDestroyView.
 */
val Fragment.swipe_refresh: SwipeRefreshLayout
    get() = view!!.findViewById(R.id.swipe_refresh)

val Fragment.epoxy_chat_customers_list: EpoxyRecyclerView
    get() = view!!.findViewById(R.id.epoxy_chat_customers_list)

val Fragment.no_chat_title_tv: TextView
    get() = view!!.findViewById(R.id.no_chat_title_tv)

/**
 * Typed as plain View, so only View members are reachable through it, whatever class the layout
 * gives this container.
 */
val Fragment.show_empty_chat_list_container: View
    get() = view!!.findViewById(R.id.show_empty_chat_list_container)
