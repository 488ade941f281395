/*
 * Pager adapter backed by a fixed fragment list. The page count is the list size, and each
 * position returns that list entry.
 */
package app.home

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class HomePagerAdapter(
    private val mFragments: List<Fragment>, fragmentManager: FragmentManager
): FragmentPagerAdapter(fragmentManager) {
    override fun getCount(): Int = mFragments.size
    override fun getItem(position: Int): Fragment = mFragments[position]
}
