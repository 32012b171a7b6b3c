/*
 * Supplies one TravelExtrasLoungeItemFragment for each Lounge to a ViewPager2 and passes the
 * lounge as a Parcelable argument under the key "lounge". Fragments that have been created are
 * cached by position in fragmentMap. createFragment and getFragments share that cache, so
 * getFragments sees only pages that were already created.
 */
package com.ixtabex.module.travelExtrasLounge.presentation.adapter

import android.os.Bundle
import android.util.SparseArray
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.ixtabex.module.travelExtrasLounge.presentation.fragments.TravelExtrasLoungeItemFragment
import com.ixtabex.network.model.travelextra.Lounge

class LoungeFragmentStateAdapter(fragment: Fragment, private val loungeList: List<Lounge>) :
    FragmentStateAdapter(fragment) {
    private val fragmentMap = SparseArray<TravelExtrasLoungeItemFragment>()

    override fun getItemCount(): Int {
        return loungeList.size
    }

    override fun createFragment(position: Int): Fragment {
        // Reuses the cached instance for a position, so a second call for position 2 returns the
        // same fragment instead of building a new one.
        if (fragmentMap[position] == null) {
            val bundle = Bundle().apply {
                putParcelable("lounge", loungeList[position])
            }
            val fragment = TravelExtrasLoungeItemFragment().apply { arguments = bundle }
            fragmentMap.put(position, fragment)
        }

        return fragmentMap[position]!!
    }

    fun getFragments(): Collection<Fragment> {
        val list: MutableList<Fragment> = ArrayList()

        // Reads entries by key i, so the result depends on fragments having been created for
        // positions 0, 1, 2 and onward.
        for (i in 0 until fragmentMap.size()) {
            val myFragment = fragmentMap[i]
            list.add(myFragment)
        }

        return list
    }
}
