/*
 * Hands a fixed array of already-built fragments to ViewPager2, returning the same instance for
 * each position and reporting the array length as the page count.
 */
package com.lanlazo.androidinput.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class ViewPager2Adapter(activity: FragmentActivity, private val list: Array<Fragment>) :
    FragmentStateAdapter(activity) {
    override fun getItemCount(): Int = list.size

    override fun createFragment(position: Int): Fragment = list[position]
}
