/*
 * Pages a fixed list of fragments, and only the current page is resumed. The page count and order
 * come directly from the list, and each Page pairs a tab title with its fragment.
 */
package com.dorvario.customers.adapters.customerspage

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class CustomersViewPagerAdapter(
    fm: FragmentManager,
    private val pageList: List<Page>,
) : FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getCount(): Int {
        return pageList.size
    }

    override fun getItem(position: Int): Fragment {
        return pageList[position].page
    }

    data class Page(val tabTitle: String, val page: Fragment)
}
