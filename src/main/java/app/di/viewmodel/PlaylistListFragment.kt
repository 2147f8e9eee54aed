/*
 * Shows playlists in a two-column grid whose items, toolbar, background color, loading indicator,
 * errors and menu events all come from PlaylistsViewModel. onViewCreated postpones the enter
 * transition, builds the adapter and list, and only then subscribes, so item updates reach an
 * adapter already attached to the RecyclerView. Each view-model stream goes to observeNotNull with
 * a small handler object that applies it to the view. Instances come from newInstance, which packs
 * an Arguments value into the fragment's bundle.
 */
package app.di.viewmodel

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.annotation.ColorRes
import androidx.recyclerview.widget.GridLayoutManager
import app.base.BaseFragment
import app.base.observeNotNull
import app.base.viewBinding
import app.base.viewModel
import app.feature.GridSpacingDecoration
import app.feature.SpaceSize
import app.model.PlatformType
import app.ui.list.ListScreenBinding
import com.norvinia.playlists.R
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import kotlinx.parcelize.Parcelize

class PlaylistListFragment : BaseFragment(R.layout.fragment_playlist_list) {

    private val binding: ListScreenBinding by viewBinding(ListScreenBinding::bind)
    val viewModel: PlaylistsViewModel by viewModel()
    private val adapter = GroupAdapter<GroupieViewHolder>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The transition stays held until loadCompleted emits and StartPostponedTransition
        // restarts it; if that never happens, the enter transition stays postponed.
        postponeEnterTransition()
        binding.setupRecyclerViewAdapter()
        binding.observeViewModel()
    }

    private fun ListScreenBinding.setupRecyclerViewAdapter() {
        adapter.apply {
            // This is set before the layout manager below reads adapter.spanCount, which gives the
            // grid two columns; the adapter's spanSizeLookup then lets each item choose how many
            // columns it spans.
            spanCount = 2
            setOnItemClickListener(ItemClickHandler(this@PlaylistListFragment))
            setOnItemLongClickListener(LongClickListener(this@PlaylistListFragment))
        }
        recyclerView.layoutManager = GridLayoutManager(requireContext(), adapter.spanCount).apply {
            spanSizeLookup = adapter.spanSizeLookup
        }
        recyclerView.adapter = adapter
        // Both decorations stay attached, so their offsets combine; this first one uses negative
        // dp values.
        recyclerView.addItemDecoration(GridSpacingDecoration(
            SpaceSize.DpSpace(-4F),
            SpaceSize.DpSpace(-4F)
        ))
        recyclerView.addItemDecoration(
            GridSpacingDecoration(
                SpaceSize.ResSpace(R.dimen.margin_medium), SpaceSize.ResSpace(R.dimen.margin),
                edgeAligned = true
            )
        )
    }

    private fun ListScreenBinding.observeViewModel() {
        observeNotNull(
            viewModel.errorState,
            AlertDialogFunction(requireActivity())
        )

        observeNotNull(viewModel.toolbarState, AppToolbarSetupFunction(toolbar))
        observeNotNull(viewModel.themeColor, BackgroundColorSetter(this@PlaylistListFragment))
        observeNotNull(viewModel.isLoading, ProgressVisibilityAction(this))
        observeNotNull(viewModel.items, AdapterUpdateFunction(adapter))
        observeNotNull(viewModel.loadCompleted, StartPostponedTransition(this@PlaylistListFragment))
        observeNotNull(viewModel.navigateEvents, MenuShowFunction(this@PlaylistListFragment))
    }

    @Parcelize
    data class Arguments(
        val homeConfiguration: PlatformType,
        val showAssistantIcon: Boolean,
        val shouldHandleErrors: Boolean,
        val areItemsAddable: Boolean,
        val theme: Theme?,
        val playlistName: String
    ) : Parcelable

    /**
     * Each theme holds a color resource id rather than a resolved color, and Arguments.theme may
     * be null.
     */
    enum class Theme(@ColorRes val colorRes: Int) {
        Light(R.color.white),
        Dark(R.color.black)
    }

    companion object {
        fun newInstance(arguments: Arguments) = PlaylistListFragment().apply {
            // Whatever reads these arguments back must use the same "args" key.
            this.arguments = Bundle().apply { putParcelable("args", arguments) }
        }
    }

}
