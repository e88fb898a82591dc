/*
 * Backs a view pager with a fixed list of titled fragment pages, answering count, title and
 * fragment by index into that list.
 */
package com.dorvario.calls.adapters.recentpage

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * The behavior flag keeps only the current page's fragment resumed, while the others stop at
 * started.
 */
class RecentCallViewPagerAdapter(
        fm: FragmentManager,
        private val pageList: List<Page>
) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getPageTitle(position: Int): CharSequence = pageList[position].tabTitle

    override fun getCount(): Int = pageList.size

    override fun getItem(position: Int): Fragment = pageList[position].page

    data class Page(val tabTitle: String, val page: Fragment)

}
