package testing

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/** Every fragment under [fm], children of added fragments included (depth first). */
fun allFragments(fm: FragmentManager): List<Fragment> =
    fm.fragments.flatMap { listOf(it) + if (it.isAdded) allFragments(it.childFragmentManager) else emptyList() }
