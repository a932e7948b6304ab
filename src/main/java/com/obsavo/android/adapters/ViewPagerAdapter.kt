/*
 * Pager adapter over a fixed list of fragments, using the legacy BEHAVIOR_SET_USER_VISIBLE_HINT
 * mode, with page titles taken from args by toString.
 */
package com.obsavo.android.adapters

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class ViewPagerAdapter(
        context: Context,
        fm: FragmentManager,
        private val fragments: List<Fragment>,
        private val args: List<Any>
) : FragmentStatePagerAdapter(fm, BEHAVIOR_SET_USER_VISIBLE_HINT) {

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getCount(): Int = fragments.size

    /**
     * The title is null where args has no entry at that position, for example when args is shorter
     * than fragments.
     */
    override fun getPageTitle(position: Int): CharSequence? = args.getOrNull(position)?.toString()
}
