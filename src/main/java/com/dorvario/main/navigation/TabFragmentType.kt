/*
 * Lists the bottom navigation tabs, each pairing a string resource for its label with the id of
 * its menu item, and exposes them through BaseType.
 */
package com.dorvario.main.navigation

import com.dorvario.domain.type.base.BaseType
import com.dorvario.main.R

enum class TabFragmentType(
    val tabName: Int,
    val idResTab: Int
) : BaseType {

    CALLS(
        R.string.bottom_navigation_calls,
        R.id.calls_bottom_navigation
    ),
    TEAMS(
        R.string.bottom_navigation_teams,
        R.id.teams_bottom_navigation
    ),
    CUSTOMERS(
        R.string.bottom_navigation_customers,
        R.id.customers_bottom_navigation
    ),
    CONTACTS(
        R.string.bottom_navigation_contacts,
        R.id.contacts_bottom_navigation
    ),
    SETTINGS(
        R.string.bottom_navigation_settings,
        R.id.settings_bottom_navigation
    ),
    /**
     * UNKNOWN has -1 in place of a menu item id, so it matches no tab.
     */
    UNKNOWN(
        R.string.bottom_navigation_unknown,
        -1
    );

    /**
     * The int value of a tab is its menu item id.
     */
    override fun typeInt(): Int = idResTab

    override fun typeString(): String = ""

    /**
     * Returns UNKNOWN cast to the caller's type T.
     */
    override fun <T> returnUnknown(): T
            where T : Enum<T>, T : BaseType = UNKNOWN as T
}
