/*
 * Hosts a three-column feed screen. onViewCreated sets up a GroupAdapter and RecyclerView, then
 * subscribes to view-model streams for sections, loading, toolbar, title visibility, share and
 * long-click events, and background color. New section lists from sectionsState are diffed into
 * the adapter asynchronously. The scroll listener is attached only between onStart and onStop.
 * Callers pass options through newInstance, which stores them as a Parcelable under the "args"
 * key.
 */
package app.di

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import app.base.BaseFragment
import app.base.LazyViewModel
import app.base.observeNotNull
import app.base.viewBinding
import app.di.binding.ListScreenBinding
import app.feature.GridSpacingDecoration
import app.feature.SpaceSize.ResSpace
import app.feature.SpaceSize.DpSpace
import app.feature.SpacingItemDecoration
import app.model.PlatformType
import app.util.EventTracker
import com.norvinia.feed.R
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import javax.inject.Inject
import kotlinx.parcelize.Parcelize

class FeedFragment : BaseFragment(R.layout.fragment_feed) {

    /**
     * Parcelized so it can travel in the arguments bundle; a default instance shows the toolbar
     * and assistant icon and opts out of no sections.
     */
    @Parcelize
    data class Arguments(
        val homeConfiguration: PlatformType = PlatformType.Mobile,
        val showAssistantIcon: Boolean = true,
        val showToolbar: Boolean = true,
        val toolbarTitle: String? = null,
        val showDefaultTitle: Boolean = true,
        val shouldHandleErrors: Boolean = true,
        val areItemsAddable: Boolean = true,
        val theme: Theme? = null,
        val optOutSectionIds: List<Int> = emptyList()
    ) : Parcelable

    /**
     * Holds a color resource id, not a resolved color, so users must resolve it against a context.
     */
    enum class Theme(@ColorRes val colorRes: Int) {
        Light(R.color.white),
        Dark(R.color.black)
    }

    @Inject
    lateinit var logger: EventTracker

    internal val viewModel: HomeFeedViewModel by LazyViewModel(
        { this },
        { defaultViewModelProviderFactory },
        HomeFeedViewModel::class
    )
    private val binding by viewBinding(ListScreenBinding::bind)

    private val adapter = GroupAdapter<GroupieViewHolder>()
    /**
     * Lazy, so the view model is not touched until onStart first needs the listener. Because one
     * instance is reused, removeOnScrollListener in onStop removes exactly the listener that
     * onStart added.
     */
    private val scrollListener by lazy { ScrollListener(ScrollEventReference(viewModel)) }

    companion object {
        private const val SPAN_COUNT = 3
        private const val GRID_SPACING_PX = -4f

        fun newInstance(arguments: Arguments) = FeedFragment().apply {
            this.arguments = Bundle().apply { putParcelable("args", arguments) }
        }
    }

    override fun onStart() {
        super.onStart()
        binding.recyclerView.addOnScrollListener(scrollListener)
    }

    override fun onStop() {
        super.onStop()
        binding.recyclerView.removeOnScrollListener(scrollListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The span count is set first because both the GridLayoutManager and spanSizeLookup read
        // it, which keeps them agreed on three columns.
        adapter.spanCount = SPAN_COUNT
        adapter.setOnItemClickListener(ItemClickHandler(this))
        adapter.setOnItemLongClickListener(ItemLongClickListener(this))

        GridLayoutManager(requireContext(), adapter.spanCount).apply {
            spanSizeLookup = adapter.spanSizeLookup
        }.also {
            with(binding.recyclerView) {
                layoutManager = it
                adapter = this@FeedFragment.adapter
                // Three decorations are stacked in this order, and each filter decides which items
                // get that spacing.
                addItemDecoration(
                    SpacingItemDecoration(
                        ResSpace(R.dimen.margin_small), 1, true, VerticalLayoutPredicate
                    )
                )
                addItemDecoration(
                    GridSpacingDecoration(
                        DpSpace(GRID_SPACING_PX), applyFilter = GridItemMatcher
                    )
                )
                addItemDecoration(
                    GridSpacingDecoration(
                        ResSpace(R.dimen.horizontalPadding), edgeAligned = true, applyFilter = FavoriteFilter
                    )
                )
            }
        }

        observeNotNull(viewModel.shareEvents, ShowAlertDialogReference(requireActivity()))
        observeNotNull(viewModel.loadingState, ProgressBarVisibilityHandler(binding))
        // updateAsync computes the diff off the main thread, so the old sections can stay visible
        // briefly.
        observeNotNull(viewModel.sectionsState) { sections ->
            adapter.updateAsync(sections)
        }

        observeNotNull(viewModel.toolbarState, SetToolbarConfigReference(binding.toolbar))

        observeNotNull(viewModel.titleState) {
            binding.toolbar.isVisible = it
        }

        observeNotNull(viewModel.longClickEvents, ShowPopupMenuReference(this))
        observeNotNull(viewModel.backgroundColorState, BackgroundColorSetter(this))

        // Runs after every observer is registered, on each view creation.
        logger.reset()
    }
}
