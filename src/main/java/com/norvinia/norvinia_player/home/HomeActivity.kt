/*
 * Hosts the playlist home screen. newIntent packs a PlaylistViewConfiguration and a theme into
 * Parcelable Arguments, and onCreate unpacks them to build the first FeedFragment, colour the
 * loading view and attach the mini player. After that the activity reacts to three injected event
 * buses: navigation sections go to HomeNavigationController, play requests start
 * NorviniaPlayer.loadPlaylist behind a loading indicator, and repository errors go to
 * NorviniaPlayer.notifyError. Back presses either finish the activity or pass an empty section to
 * the controller.
 */
package com.norvinia.norvinia_player.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.OnBackPressedCallback
import com.norvinia.norvinia_player.NorviniaPlayer
import com.norvinia.norvinia_player.MiniPlayer
import com.norvinia.norvinia_player.R
import com.norvinia.norvinia_player.databinding.ActivityHomeBinding
import com.norvinia.base.custom_views.PlaylistLoadingView
import app.base.BaseActivity
import app.base.observeNotNull
import app.feature.SingleLiveEvent
import app.navigation.FragmentHost
import app.model.SectionBase
import app.model.PlatformType
import app.model.PlaybackExperience
import app.model.PlayRequest
import app.model.PlayerSettings.Theme
import app.model.RepositoryError
import app.model.Section2
import app.di.FeedFragment
import javax.inject.Inject
import kotlinx.parcelize.Parcelize

internal class HomeActivity : BaseActivity(), FragmentHost {

    @Inject
    lateinit var navigationEventBus: SingleLiveEvent<SectionBase>

    @Inject
    lateinit var playRequestEventBus: SingleLiveEvent<PlayRequest>

    @Inject
    lateinit var repositoryErrorEventBus: SingleLiveEvent<RepositoryError>

    @Inject
    lateinit var homeNavigationController: HomeNavigationController

    override fun getContainer() = R.id.fragmentContainer

    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityHomeBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // This runs only on a fresh start, because after recreation the fragment manager restores
        // its fragments itself. Running it again would call init a second time and replace the
        // mini player.
        if (savedInstanceState == null) {
            // A missing extra, or one of another type, turns into null through the safe cast, and
            // both toFeedFragmentArgs and setTheme accept null.
            val args = intent.getParcelableExtra<Parcelable>(ARGUMENTS_KEY) as? Arguments
            homeNavigationController.init(FeedFragment.newInstance(args.toFeedFragmentArgs()))
            setTheme(args?.theme)
            // commitNow attaches the mini player at once instead of queuing the transaction.
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.miniPlayerContainer, MiniPlayer.instance())
                .commitNow()
        }

        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // The callback is always enabled, so every back press comes here. When the
                    // controller reports nothing left, the activity finishes; otherwise the
                    // controller receives Section2.EmptySection through handle.
                    if (homeNavigationController.shouldFinish()) finish()
                    else handle(Section2.EmptySection)
                }
            }
        )

        setUpObservables()
    }

    private fun handle(navigationEvent: SectionBase) =
        homeNavigationController.handle(this, navigationEvent)

    private fun setTheme(theme: Theme?) {
        val colorTheme: PlaylistLoadingView.ColorTheme? = when (theme) {
            Theme.Light -> PlaylistLoadingView.ColorTheme.Light
            Theme.Dark -> PlaylistLoadingView.ColorTheme.Dark
            // With no arguments the loading view keeps its current colour theme.
            null -> null
        }
        colorTheme?.let {
            binding.playlistLoadingView.applyColorTheme(it)
        }
    }

    private fun setUpObservables() {
        observeNotNull(navigationEventBus, ::handle)
        observeNotNull(playRequestEventBus, ::onPlayRequest)
        observeNotNull(repositoryErrorEventBus, NorviniaPlayer::notifyError)
    }

    /**
     * The loading view stays visible until the listener fires, and it is hidden whether finished
     * is true or false.
     */
    private fun onPlayRequest(playRequest: PlayRequest) {
        showLoading(true)
        NorviniaPlayer.loadPlaylist(
            playRequest.request,
            object : NorviniaPlayer.InitFinishListener {
                override fun onInitFinished(finished: Boolean) {
                    showLoading(false)
                }
            }
        )
    }

    private fun showLoading(isLoading: Boolean) {
        binding.playlistLoadingView.showLoading(isLoading)
    }

    /**
     * Travels as the single intent extra under ARGUMENTS_KEY. The theme has no default, so every
     * caller must supply one.
     */
    @Parcelize
    data class Arguments internal constructor(
        val showToolbar: Boolean = true,
        val toolbarTitle: String? = null,
        val optOutSectionIds: List<Int> = emptyList(),
        val theme: Theme,
    ) : Parcelable

    companion object {

        fun newIntent(
            context: Context,
            experience: PlaybackExperience,
            configuration: NorviniaPlayer.PlaylistViewConfiguration,
        ): Intent = Intent(context, HomeActivity::class.java).apply {
            putExtra(
                ARGUMENTS_KEY,
                configuration.toArguments(experience.playerSettings.theme)
            )
        }

        private const val ARGUMENTS_KEY = "args"
    }
}

/**
 * Copies the toolbar and opt-out fields from the configuration and adds the theme taken from the
 * experience's player settings.
 */
private fun NorviniaPlayer.PlaylistViewConfiguration.toArguments(theme: Theme) =
    HomeActivity.Arguments(showToolbar, toolbarTitle, optOutSectionIds, theme)

/**
 * With no arguments, the feed opens with its default title, error handling and addable items
 * all off, and the remaining fields use their defaults.
 */
private fun HomeActivity.Arguments?.toFeedFragmentArgs() =
    if (this != null) FeedFragment.Arguments(
        PlatformType.Sdk,
        false,
        showToolbar,
        toolbarTitle,
        false,
        false,
        false,
        when (theme) {
            // The player theme is mapped onto the feed's own Theme enum. Since this when is an
            // expression, a new Theme value needs a branch here before the code compiles.
            Theme.Light -> FeedFragment.Theme.Light
            Theme.Dark -> FeedFragment.Theme.Dark
        },
        optOutSectionIds,
    )
    else FeedFragment.Arguments(
        PlatformType.Sdk,
        false,
        showDefaultTitle = false,
        shouldHandleErrors = false,
        areItemsAddable = false,
    )
