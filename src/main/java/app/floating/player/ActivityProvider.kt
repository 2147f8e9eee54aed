/*
 * Supplies the same FragmentActivity, captured at construction, on every invocation.
 */
package app.floating.player

import androidx.fragment.app.FragmentActivity

class ActivityProvider(private val activity: FragmentActivity) : () -> FragmentActivity {
    override fun invoke(): FragmentActivity = activity
}
