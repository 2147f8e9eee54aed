/*
 * Builds a full-screen player view from a view model shared with the host activity, so its state
 * outlives this fragment's view. onViewCreated reads the one boolean argument, captures two layout
 * constraint sets, sets up a horizontal paging playlist, and then hands each view-model stream to
 * a renderer object bound to one view. The adapter's data observer is separate: it is registered
 * in onStart and removed in onStop, so it only sees changes while the fragment is started. Create
 * the fragment through newInstance, because onViewCreated throws when the argument is absent.
 */
package app.player.ui

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.base.BaseFragment
import app.base.LazyViewModel
import app.base.observeNotNull
import app.base.viewBinding
import app.player.binding.PlayerScreenBinding
import app.ui.adapter.DataChangeObserver
import com.norvinia.player.R
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import kotlinx.parcelize.Parcelize

class FullPlayerFragment : BaseFragment(R.layout.fragment_full_player) {

    // Stored in the host activity, created with this fragment's default factory.
    val viewModel by LazyViewModel(
        { requireActivity() },
        { defaultViewModelProviderFactory },
        FullPlayerViewModel::class
    )
    private val playlistAdapter = GroupAdapter<GroupieViewHolder>()
    /**
     * The bound reference reads viewModel as soon as it is made, so lazy holds that back until
     * onStart, when the activity exists; it also keeps one instance for the register and
     * unregister pair.
     */
    private val scrollObserver = lazy {
        DataChangeObserver(viewModel::playlistChangedEvent)
    }
    /**
     * Made anew for each view in onViewCreated, because a layout manager serves one list only.
     */
    internal lateinit var layoutManager: LinearLayoutManager

    private val binding by viewBinding<PlayerScreenBinding>(PlayerScreenBinding::bind)

    internal val collapsedConstraints = ConstraintSet()
    internal val expandedConstraints = ConstraintSet()

    companion object {

        private const val ARGS = "args"

        fun newInstance(hasAssistantIcon: Boolean) = FullPlayerFragment().apply {
            arguments = bundleOf(ARGS to Args(hasAssistantIcon))
        }
    }

    override fun onStart() {
        super.onStart()
        // Uses the same lazily created instance that onStop unregisters, so the two calls always
        // match.
        playlistAdapter.registerAdapterDataObserver(scrollObserver.value)
    }

    override fun onStop() {
        super.onStop()
        playlistAdapter.unregisterAdapterDataObserver(scrollObserver.value)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! throws if the fragment was built without the bundle that newInstance puts in
        // place.
        viewModel.showToolbar =
            arguments?.getParcelable<Args>(ARGS)!!.hasAssistantIcon
        // Rebuilds the toolbar state so it reflects the flag just set, keeping any earlier title
        // text; on the first run that text is null.
        viewModel.toolbarState.value = viewModel.buildToolbarState(viewModel.toolbarState.value?.title?.text)

        // The collapsed set is copied from the layout as inflated, before any change is applied;
        // the expanded set comes from a separate layout resource.
        collapsedConstraints.clone(binding.contentLayout)
        expandedConstraints.clone(requireContext(), R.layout.fragment_player_list_expanded)

        // A fresh manager each time, assigned before the RecyclerView below receives it.
        layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.recyclerView.apply {
            layoutManager = this@FullPlayerFragment.layoutManager
            adapter = playlistAdapter
            // Makes the list settle on one card at a time, like a pager.
            PagerSnapHelper().attachToRecyclerView(this)
            addOnScrollListener(TrackerRangeTask(this@FullPlayerFragment))

            (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        }

        binding.actionButton.setOnClickListener {
            viewModel.tutorialClickedEvent()
        }

        // Every observer is bound to views of this view's binding, so all of them are registered
        // again whenever the view is recreated.
        observeNotNull(viewModel.playbackPauseEvents, SwipeTutorialVisibilityHandler(binding))
        observeNotNull(viewModel.playerState, RenderPlayerViewFunction(binding.playerView))
        observeNotNull(viewModel.progressBarState, ProgressBarRenderRef(binding.progressView))

        observeNotNull(
            viewModel.playlistCards,
            UpdateAdapterAsyncFunction(playlistAdapter)
        )
        observeNotNull(
            viewModel.burstItems,
            PlaylistUpdateReference(binding.playlistView)
        )
        observeNotNull(viewModel.currentIndex, ScrollToPositionLambda(this, binding))
        observeNotNull(viewModel.reloadSignal, ScrollToTopLambda(binding))

        observeNotNull(viewModel.toolbarState, ToolbarSetUpFunction(binding.toolbar))
        observeNotNull(viewModel.keywordsState, KeywordsSetUpFunction(binding.keywordsView))
        observeNotNull(viewModel.shareMenuEvents, ShowPopupMenuFunction(this))
        observeNotNull(viewModel.snackbarEvents, SnackbarLambda(this, binding))

        observeNotNull(viewModel.layoutMode, CollectionStateHandler(this, binding))

        observeNotNull(viewModel.dividerBackground, SetBackgroundResourceFunction(binding.dividerView))
        observeNotNull(viewModel.backgroundColor, BackgroundColorRef(binding.contentLayout))

        observeNotNull(viewModel.adPlayingEvents, AdOverlayVisibilityLambda(binding))
        observeNotNull(viewModel.adOverlayState, AdOverlayRenderRef(binding.adOverlay))
    }

    /**
     * Parcelize generates the Parcelable code, so Args can be stored in the arguments bundle.
     */
    @Parcelize
    data class Args(val hasAssistantIcon: Boolean) : Parcelable
}
