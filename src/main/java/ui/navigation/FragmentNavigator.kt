/*
 * Implements Navigator on one FragmentManager and one container view id. Pages are added to or
 * replaced in that container, and dialogs are shown as DialogFragments. Back navigation reads back
 * stack entries and looks up the fragment whose tag equals each entry's name, which is how entries
 * are recognised as dialogs. Most pops and commits are queued by FragmentManager rather than run
 * at once. Every step is logged through NavigationLogger.
 */
package ui.navigation

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import dialog.LaunchMode
import dialog.NavAnimations
import dialog.NavigationLogger
import dialog.NavigationRequest
import dialog.Navigator

class FragmentNavigator(
    private val containerId: Int,
    private val fragmentManager: FragmentManager
) : Navigator {

    private val logTag = FragmentNavigator::class.java.simpleName

    init {
        // The listener reads onBackStackChanged only when a change fires after construction, so it
        // does not matter that the property is assigned after this block.
        fragmentManager.addOnBackStackChangedListener { onBackStackChanged() }
    }


    private val onBackStackChanged: () -> Unit = {

    }

    /**
     * Returns true for any fragment the manager holds under this tag, whether or not it has a back
     * stack entry.
     */
    override fun containsTag(tag: String): Boolean {
        val fragment = fragmentManager.findFragmentByTag(tag)
        return fragment != null
    }

    override fun canGoBack(): Boolean {
        val depth = fragmentManager.backStackEntryCount
        NavigationLogger.logger.verbose(logTag, "clearShowDialog ::------- depth ------- $depth")
        // Scans from the top entry down and returns true as soon as any entry's tagged fragment is
        // a DialogFragment, not only the top one. For example, the stack [A, DialogX, B] gives
        // true. An empty stack, a stack with no dialogs, or an exception while reading gives
        // false.
        if (depth > 0) {
            try {
                var i = depth - 1
                while (i >= 0) {
                    val entry = fragmentManager.getBackStackEntryAt(i)
                    val fragment = fragmentManager.findFragmentByTag(entry.name)
                    if (fragment is DialogFragment) {
                        return true
                    } else {
                        i--
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                NavigationLogger.logger.error(logTag, "clearShowDialog :: error, exp = ${e.message}")
            }
        } else {
            NavigationLogger.logger.verbose(logTag, "clearShowDialog :: empty stack")
        }
        return false
    }

    override fun showDialog(
        dialog: DialogFragment, fragmentManager: FragmentManager?,
        launchMode: Int,
        addToBackStack: Boolean?
    ) {
        NavigationLogger.logger.verbose(
            logTag,
            "showDialog :: dialog = ${dialog::class.java.name}, fragmentManager = $fragmentManager"
        )
        // A null manager argument falls back to the navigator's own manager, so child managers can
        // be passed for nested dialogs.
        val fm = fragmentManager ?: this.fragmentManager
        val tag = dialog::class.java.name
        // single-top launch mode
        if (launchMode == 256) {
            // In the single-top case a dialog is skipped while an instance with the same
            // class-name tag exists. One named dialog class is exempt and goes on to be shown
            // again.
            val result = fm.findFragmentByTag(tag)
            if (result != null) {
                if (tag != "com.quararo.webview.ui.WebViewDialogFragment") {
                        NavigationLogger.logger.verbose(logTag, "showDialog :: single top : found previous instance, skip")
                return
                }else{
                    NavigationLogger.logger.verbose(logTag, "showDialog :: single top : WebViewDialogFragment allows multiple instances")
                }
            } else {
                NavigationLogger.logger.verbose(logTag, "showDialog :: single top : no previous found")
            }
        }
        val ft = fm.beginTransaction()
        // The entry name matches the dialog's tag, which lets canGoBack and goBack find it as a
        // DialogFragment.
        if (addToBackStack == true) {
            ft.addToBackStack(tag)
        }
        // If the manager's state is already saved, nothing is shown and the transaction is dropped
        // without being committed.
        if (!fm.isStateSaved) {
            dialog.show(ft, tag)
        }
    }

    override fun goBack() {
        val depth = fragmentManager.backStackEntryCount
        NavigationLogger.logger.verbose(
            logTag,
            "clearShowDialog ::------- depth ------- $depth"
        )
        if (depth > 0) {
            try {
                // Pops dialog entries from the top down and stops at the first entry that is not a
                // dialog. For example, [Page, D1, D2] pops D2 and then D1, and leaves Page. Each
                // pop is only queued, so the indices read in later passes of the loop still refer
                // to the unchanged stack.
                for (i in depth - 1 downTo 0) {
                    val entry = fragmentManager.getBackStackEntryAt(i)
                    val fragment = fragmentManager.findFragmentByTag(entry.name)
                    if (fragment is DialogFragment) {
                        NavigationLogger.logger.verbose(
                            logTag,
                            "clearShowDialog :: popBackStack = ${entry.name}(${entry.id})"
                        )
                        fragmentManager.popBackStack(entry.id, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                    } else {
                        NavigationLogger.logger.verbose(
                            logTag,
                            "clearShowDialog :: break = ${entry.name}(${entry.id})"
                        )
                        return
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                NavigationLogger.logger.error(
                    logTag,
                    "clearShowDialog :: error, exp = ${e.message}"
                )
            }
        } else {
            NavigationLogger.logger.verbose(logTag, "clearShowDialog :: empty stack")
        }
    }

    override fun setEntryPoint(fragment: Fragment, addToBackStack: Boolean, tag: String) {
        val name = fragment::class.java.name
        NavigationLogger.logger.info(logTag, "setEntryPoint :: fragment = $name")
        // The fragment tag is always the class name, but the back stack entry name is the given
        // tag unless that tag is blank. When the two differ, tag lookups by entry name will not
        // find this fragment.
        fragmentManager.beginTransaction().add(containerId, fragment, name)
            .apply {
                if (addToBackStack) {
                    if (tag.isBlank()) addToBackStack(name)
                    else {
                        addToBackStack(tag)
                    }
                }
            }
            .commit()
    }

    override fun getCurrentFragment(): Fragment? = fragmentManager.findFragmentById(containerId)
    /**
     * Pops every entry above the most recent one named tag, and that entry too. This is skipped
     * while state is saved or the manager is destroyed, because a pop then is not allowed.
     */
    override fun popBackStackTo(tag: String) {
        if (fragmentManager.isStateSaved || fragmentManager.isDestroyed) {
            NavigationLogger.logger.verbose(
                tag,
                "popBackByTag:: fragmentManager isStateSaved or isDestroyed, cannot perform popBackByTag, so pass"
            )
        } else {
            fragmentManager.popBackStack(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }

    override fun popBack() {
        if (fragmentManager.isStateSaved || fragmentManager.isDestroyed) {
            NavigationLogger.logger.verbose(
                logTag,
                "popBack:: fragmentManager isStateSaved or isDestroyed, cannot perform popBack, so pass"
            )
        } else {
            // Pops only the top entry, under the same state guard as popBackStackTo.
            fragmentManager.popBackStack()
        }
    }

    override fun navigateWith(builder: NavigationRequest) {
        val fragment: Fragment? = builder.getFragment()
        // The tag is the request's tag, or else the fragment's class name, or else "" when both
        // are null.
        val tag: String = builder.getTag() ?: (fragment?.javaClass?.name) ?: ""
        val launchMode: LaunchMode = builder.getLaunchMode()
        val clearTop: Boolean = builder.isClearTop()
        val addToBackStack: Boolean = builder.isAddToBackStack()
        // A fragment can turn animation off through an "enableAnim" argument set to false. A
        // missing argument or missing arguments count as true, so the request's flag decides.
        val enableAnim: Boolean = fragment?.arguments?.getBoolean("enableAnim", true) ?: true
        val animate: Boolean = builder.isAnimate() && enableAnim
        val isSingleInstance = launchMode == LaunchMode.SINGLE_INSTANCE
        val isOverlay = launchMode == LaunchMode.OVERLAY

        NavigationLogger.logger.info(
            logTag,
            "navigate :: fragment = ${fragment?.javaClass?.name ?: "null"}, tag  = $tag, mode = $launchMode, enableAnim = $animate, clearStack = $clearTop, addToBackStack = $addToBackStack"
        )

        // Entry names are matched exactly. Arguments from the new request are moved onto the
        // existing instance, and the flag 0 pops back to that entry without removing it.
        if (isSingleInstance && (0 until fragmentManager.backStackEntryCount).any { fragmentManager.getBackStackEntryAt(it).name == tag }) {
            // If no fragment is found under the tag, only the pop happens and the new arguments
            // are dropped.
            fragmentManager.findFragmentByTag(tag)?.apply {
                arguments = fragment?.arguments
            }
            fragmentManager.popBackStack(tag, 0)
        } else {
            // Every path other than single-instance reuse needs a fragment.
            fragment ?: throw IllegalArgumentException("Fragment is null")

            // The pops that clearStack queues run before the commit below, because FragmentManager
            // executes queued operations in order.
            if (clearTop) clearStack()

            val fm = fragmentManager.beginTransaction()

            if (animate) {
                fm.setCustomAnimations(
                    NavAnimations.enter, NavAnimations.exit,
                    NavAnimations.popEnter, NavAnimations.popExit
                )
            }

            // OVERLAY adds on top of the current page, so the page beneath stays in the container.
            // The clear-top branch on an empty manager adds without a back stack entry. Every
            // other case replaces.
            if (isOverlay) {
                fm.add(containerId, fragment, tag)
                if (addToBackStack) fm.addToBackStack(tag)

            } else if (clearTop && fragmentManager.fragments.isEmpty()) fm.add(containerId, fragment, tag)
            else {
                // Replace removes whatever fragments are in the container before this fragment is
                // added.
                fm.replace(containerId, fragment, tag)
                if (addToBackStack) fm.addToBackStack(tag)
            }
            fm.commit()
        }
        // Logs the entry names as they stand now, which can be before the queued operations have
        // run.
        NavigationLogger.logger.verbose(logTag, "navigate :: stack = ${describeBackStack()}")
    }

    override fun getTopFragment(): Fragment? {
        return Unit.let {
            val size = fragmentManager.backStackEntryCount
            // Looks up the entry just below the top by name. With entries [A, B, C], size 3 gives
            // index 1, so B's fragment is returned. With fewer than two entries the result is
            // null.
            if (size > 1) {
                val prev = fragmentManager.getBackStackEntryAt(size - 2)
                fragmentManager.findFragmentByTag(prev.name)
            } else {
                null
            }
        }
    }

    override fun findFragment(tag: String): Fragment? =
        fragmentManager.findFragmentByTag(tag)

    /**
     * Pops each entry inclusively, top first. On an exception the rest of the stack is left as is.
     * A top page laid over another page off the back stack is removed as well.
     */
    override fun clearStack() {
        with(fragmentManager) {
            val depth = backStackEntryCount
            // The overlay is worked out before any pop. It is the container's current fragment,
            // when the container holds more than one fragment and no entry is named with that
            // fragment's tag.
            val overlay = findFragmentById(containerId)?.takeIf { top ->
                fragments.count { it.id == containerId } > 1 && (0 until depth).none { getBackStackEntryAt(it).name == top.tag }
            }
            if (depth > 0) {
                try {
                    val clearedList = mutableListOf<String>()
                    for (i in depth - 1 downTo 0) {
                        val entry = getBackStackEntryAt(i)
                        // The stack is popped top first. Because each pop is queued,
                        // getBackStackEntryAt(i) still reads the original stack.
                        popBackStack(entry.id, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                        clearedList.add("${entry.name}(${entry.id})")
                    }
                    NavigationLogger.logger.verbose(
                        logTag,
                        "clearStack :: cleared = $clearedList"
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    NavigationLogger.logger.error(
                        logTag,
                        "clearStack :: error, exp = ${e.message}"
                    )
                }
            } else {
                NavigationLogger.logger.verbose(logTag, "clearStack :: empty stack")
            }
            // A top page laid over another one off the back stack (OVERLAY) is closed too, which
            // brings back the page underneath.
            if (overlay != null) beginTransaction().remove(overlay).commit()
        }
    }

    fun hasBackStackEntryContaining(fragmentManager: FragmentManager, targetContent: String): Boolean {
        // Matches a substring of each entry name on the given manager, not on this navigator's own
        // manager. Any entry that throws while being read is skipped.
        for (i in 0..fragmentManager.backStackEntryCount) {
            try {
                val entry = fragmentManager.getBackStackEntryAt(i)
                val name = entry.name

                if (name != null && name.contains(targetContent)) {
                    return true
                }
            } catch (e: Exception) {
                // entries that cannot be read are skipped
            }
        }
        return false
    }

    fun describeBackStack(): String {
        val names = ArrayList<String?>()
        // Lists the names from bottom to top and prints null names as "null". For example, two
        // entries give "[A, B]".
        for (i in 0 until fragmentManager.backStackEntryCount) {
            names.add(fragmentManager.getBackStackEntryAt(i).name)
        }
        return names.joinToString(", ", prefix = "[", postfix = "]")
    }
}
