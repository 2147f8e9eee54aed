/*
 * Turns section navigation events into fragment stack operations and keeps a stack size provider
 * in step with the stack. Once init sets the root fragment, handle pushes, pops or starts an
 * activity for each event, and shouldFinish reports whether only one entry remains.
 */
package com.norvinia.norvinia_player.home

import android.app.Activity
import androidx.fragment.app.Fragment
import app.navigation.FragmentStackController
import app.model.Section2
import app.model.SectionBase
import app.di.viewmodel.PlaylistListFragment
import com.norvinia.norvinia_player.PlayerActivity
import javax.inject.Inject

class HomeNavigationController @Inject constructor(
    private val navigator: FragmentStackController,
    private val updatableNavigationStackSizeProvider: UpdatableNavigationStackSizeProvider
) {

    init {
        // Registered once at construction, so size changes reported by the navigator reach the
        // provider.
        navigator.setStackSizeListener(object : FragmentStackController.StackSizeListener {
            override fun onStackSizeChanged(size: Int) {
                updatableNavigationStackSizeProvider.setStackSize(size)
            }
        })
    }

    fun init(fragment: Fragment) {
        // The root counts as one entry, the size shouldFinish checks for.
        navigator.setRootFragment(fragment, true)
    }

    fun handle(activity: Activity, navigationEvent: SectionBase) {
        when (navigationEvent) {
            is Section2.ContentSection -> {
                // The section's flags are copied into the arguments under the names written here;
                // a null section theme stays null.
                navigator.pushFragment(
                    PlaylistListFragment.newInstance(
                        PlaylistListFragment.Arguments(
                            navigationEvent.homeConfiguration,
                            showAssistantIcon = navigationEvent.showTitle,
                            shouldHandleErrors = navigationEvent.showMore,
                            areItemsAddable = navigationEvent.showIcon,
                            theme = navigationEvent.theme?.let {
                                when(it) {
                                    Section2.ContentSection.Theme.Light -> PlaylistListFragment.Theme.Light
                                    Section2.ContentSection.Theme.Dark -> PlaylistListFragment.Theme.Dark
                                }
                            },
                            playlistName = navigationEvent.sectionTitle
                        )
                    ), true
                )
            }
            // Placeholder and empty sections (back, too, comes as an empty section) pop the top
            // entry.
            Section2.PlaceholderSection,
            Section2.EmptySection
            -> navigator.popBackStack()
            // Starts PlayerActivity on top and leaves the fragment stack unchanged.
            Section2.ErrorSection -> activity.startActivity(
                PlayerActivity.Companion.newIntent(
                    activity
                )
            )
            else -> throw IllegalStateException("Illegal NavigationEvent: $navigationEvent")
        }
    }

    /**
     * True only at exactly one entry, for example right after init with no pushes; zero or several
     * entries give false.
     */
    fun shouldFinish(): Boolean {
        return navigator.stackSize == 1
    }
}
