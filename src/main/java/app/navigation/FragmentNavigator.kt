/*
 * Drives a host's fragment back stack. Each push or root change replaces the fragment in the host
 * container inside a transaction added to the back stack, with optional animation. A listener
 * registered at construction copies the entry count into stackSize and forwards it to the one
 * stack-size listener that has been set.
 */
package app.navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.norvinia.domain.R
import javax.inject.Inject

class FragmentNavigator @Inject constructor(private val owner: FragmentHost) : FragmentStackController {

  private var listener: FragmentStackController.StackSizeListener? = null

  /**
   * Updated only by the back-stack callback, so it changes when transactions execute, not when
   * they are committed.
   */
  private var stackSize: Int = 0

  override fun getStackSize() = stackSize

  init {
    owner.supportFragmentManager.addOnBackStackChangedListener(object : FragmentManager.OnBackStackChangedListener {
      override fun onBackStackChanged() {
        stackSize = owner.supportFragmentManager.backStackEntryCount
        listener?.onStackSizeChanged(stackSize)
      }
    })
  }

  override fun pushFragment(fragment: Fragment, animated: Boolean) {
    commitFragment(fragment, if (animated) TransitionAnimation.Push else null)
  }

  override fun popBackStack() {
    owner.supportFragmentManager.popBackStack()
  }

  override fun setRootFragment(fragment: Fragment, animated: Boolean) {
    // The inclusive pop of all entries is queued ahead of the new commit. The new root therefore
    // ends up as the only entry, giving a count of 1.
    owner.supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    commitFragment(fragment, if (animated) TransitionAnimation.Replace else null)
  }

  override fun setStackSizeListener(listener: FragmentStackController.StackSizeListener?) {
    this.listener = listener
  }

  /**
   * Every fragment, the root included, is added to the back stack, so popping reverses the
   * replace.
   */
  private fun commitFragment(fragment: Fragment, animation: TransitionAnimation?) {
    owner.supportFragmentManager
      .beginTransaction()
      .apply {
        // With a null animation no custom animations are set.
        animation?.run {
          setCustomAnimations(enterAnim, exitAnim, popEnterAnim, popExitAnim)
        }
      }
      .addToBackStack(null)
      .replace(owner.container, fragment)
      .commit()
  }

  /**
   * Holds the animation resources for enter, exit, pop-enter and pop-exit. Push slides
   * horizontally, and Replace fades in both directions.
   */
  private enum class TransitionAnimation(
    val enterAnim: Int,
    val exitAnim: Int,
    val popEnterAnim: Int,
    val popExitAnim: Int
  ) {
    Push(
      R.anim.slide_in_from_right, R.anim.slide_out_to_left,
      R.anim.slide_in_from_left, R.anim.slide_out_to_right
    ),
    Replace(
      android.R.anim.fade_in, android.R.anim.fade_out,
      android.R.anim.fade_in, android.R.anim.fade_out
    )
  }
}
