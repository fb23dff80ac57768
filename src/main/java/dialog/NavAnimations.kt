package dialog

/**
 * Fragment transition animations of the navigator: enter and exit of a push, and of a pop.
 */
object NavAnimations {
    @JvmField val enter = uikit.R.anim.enter
    @JvmField val exit = uikit.R.anim.exit
    @JvmField val popEnter = uikit.R.anim.pop_enter
    @JvmField val popExit = uikit.R.anim.pop_exit
}
