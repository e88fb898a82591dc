/*
 * Gives a ViewPager a fixed list of titled fragment pages, returning the count, tab title and
 * fragment by index into pageList. Only the visible page's fragment is resumed, and a position
 * outside the list throws.
 */
package com.dorvario.teams.adapters.info.attachment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class AttachmentsViewPagerAdapter(
  fm: FragmentManager,
  private val pageList: List<Page>,
) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

  data class Page(
    val tabTitle: String,
    val page: Fragment
  )

  override fun getPageTitle(position: Int): CharSequence = pageList[position].tabTitle
  override fun getCount(): Int = pageList.size
  override fun getItem(position: Int): Fragment = pageList[position].page
}
