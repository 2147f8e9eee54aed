/*
 * Top-level extension helpers for the UI layer. They map player themes to toolbar, chip and
 * playlist-item themes, and turn background styles into gradients and color values into ints. They
 * also build share texts and error alerts, log menu analytics, combine and observe LiveData, read
 * RecyclerView visible positions and hit-test views. The functions share no state; the only
 * mutable state sits inside each combineLatest call.
 */
package app.base

import android.content.ContentResolver
import android.content.Context
import android.graphics.Point
import android.net.Uri
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Transformations
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import app.feature.ComponentConfig
import app.feature.PlaybackController
import app.feature.RelativeTime
import app.feature.ResourceProvider
import app.model.Advertisement
import app.model.Burst
import app.model.CarMode
import app.model.ColorValue
import app.model.ContentUri
import app.model.Coordinates
import app.model.HlsSource
import app.model.HlsWithAd
import app.model.MediaUri
import app.model.NavTab
import app.model.PlatformType
import app.model.PlayHistoryItem
import app.model.Playlist
import app.model.Position
import app.model.ProgressiveSource
import app.model.RepositoryError
import app.model.Section3
import app.model.SectionImage
import app.model.SectionItem
import app.model.ShareTexts
import app.model.VerticalGradient
import app.model.BackgroundStyle
import app.player.factory.source.SourceType as PlayerSourceType
import app.player.position.DraggablePosition
import app.player.ui2.PlayerTheme
import app.playlist.item.PlaylistItem
import app.popupmenu.PopupMenuItem
import app.ui.bin.NonNullObserver
import app.ui.bin.NullSafeObserver
import app.ui.bin.OptionalCallback
import app.ui.chip.ThemeColors
import app.util.EventTracker
import com.norvinia.base.custom_views.AppToolbar
import com.norvinia.base.extensions.FragmentViewBindingDelegate
import com.norvinia.domain.R
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.util.MimeTypes
import com.xwray.groupie.Item
import music.analytics.events.Alert
import okhttp3.HttpUrl
import org.threeten.bp.ZonedDateTime

/**
 * Shifts the touch point into the coordinate space of position, then moves it left by the menu
 * width and up by the menu height; e.g. touch (500,800), position (100,200), menu 200x300 gives
 * (200,300).
 */
fun calculatePopupPosition(position: Position, touchPosition: Point, menu: View): DraggablePosition = DraggablePosition(
    touchPosition.x - position.x - menu.width,
    touchPosition.y - position.y - menu.height
)
// The share template is used only when there is a url to put into it
fun ShareTexts.playlistText(playlistTitle: String, url: String?): String? {
    // The template is kept only when a url exists and the template contains the url placeholder;
    // otherwise the caller gets the bare url, or null when there is none.
    val template = playlist.takeIf { url != null && it.containsUrlPlaceholder() }
    return when {
        // A non-null template implies a non-null url, so the url!! assertion in the other branch
        // cannot fail.
        template == null -> url
        else -> template
            .replace("<<NAME>>", playlistTitle)
            .replace("<<URL>>", url!!)
    }
}
// The share template is used only when there is a url to put into it
fun ShareTexts.burstText(burstTitle: String, url: String?): String? {
    // Same rule as playlistText, but uses the burst template and the burst title for the name
    // placeholder.
    val template = burst.takeIf { url != null && it.containsUrlPlaceholder() }
    return when {
        template == null -> url
        else -> template
            .replace("<<NAME>>", burstTitle)
            .replace("<<URL>>", url!!)
    }
}
/**
 * Resource colors are resolved against the given context through ContextCompat, while raw colors
 * are returned unchanged.
 */
@ColorInt
fun ColorValue.colorInt(context: Context): Int = when (this) {
    is ColorValue.ResourceColor -> ContextCompat.getColor(context, color)
    is ColorValue.RawColor -> color
}
/**
 * The when has no else branch, so it must cover every PopupMenuItem subtype; the playable item's
 * name and title go along with the chosen action and screen.
 */
fun EventTracker.logMenuAction(homeMenuItem: PopupMenuItem, screen: NavTab) {
    trackAction(
        when(homeMenuItem) {
            is PopupMenuItem.PlayMenuItem -> EventTracker.EventAction.Play
            is PopupMenuItem.ShareMenuItem -> EventTracker.EventAction.Share
            is PopupMenuItem.AddToPlaylistMenuItem -> EventTracker.EventAction.Add
            is PopupMenuItem.ConfigureMenuItem -> EventTracker.EventAction.Configure
        },
        screen,
        homeMenuItem.playableItem.name,
        homeMenuItem.playableItem.title
    )
}
// Formats the time elapsed since the given moment using the largest unit with a positive amount
fun RepositoryError.toAlert(resourceProvider: ResourceProvider, noop: (() -> Unit)? = null) = with(resourceProvider) {
    // The alert has a fixed error title and a single OK button whose callback wraps noop, which
    // may be null; LocationFailure and UnknownFailure share the unexpected-error message.
    Alert(
        title = getString(R.string.error),
        message = getString(when (this@toAlert) {
            is RepositoryError.IoFailure -> R.string.repositoryerror_connection
            is RepositoryError.LocationFailure -> R.string.repositoryerror_unexpected
            is RepositoryError.ApiError -> R.string.repositoryerror_http
            is RepositoryError.UnknownFailure -> R.string.repositoryerror_unexpected
            // Unavailable is matched by equality as a single instance, not by type as the other
            // cases are.
            RepositoryError.Unavailable -> R.string.repositoryerror_argument
        }),
        positiveButton = Alert.AlertAction(
            title = getString(R.string.ok),
            callback = OptionalCallback(noop)
        )
    )
}
/**
 * One-to-one mapping from player theme to playlist item theme.
 */
fun PlayerTheme.toPlaylistItemTheme(): PlaylistItem.Theme = when(this) {
    app.player.ui2.PlayerTheme.Light -> PlaylistItem.Theme.Light
    app.player.ui2.PlayerTheme.Dark -> PlaylistItem.Theme.Dark
}
val RecyclerView.lastVisibleItem: Int?
    get() {
        // Yields null when there is no layout manager or it is not a LinearLayoutManager, so other
        // layout managers report no position.
        val layoutManager = (this.layoutManager as? LinearLayoutManager) ?: this.layoutManager as? GridLayoutManager
        // When no item is completely visible, the layout manager returns RecyclerView.NO_POSITION
        // (-1) rather than null.
        return layoutManager?.findLastCompletelyVisibleItemPosition()
    }
/**
 * Maps the player theme onto the matching chip theme colors.
 */
fun PlayerTheme.toKeywordTheme(): ThemeColors = when(this) {
    PlayerTheme.Light -> ThemeColors.Light
    PlayerTheme.Dark -> ThemeColors.Dark
}
/**
 * Checks for the literal url placeholder that playlistText and burstText substitute.
 */
fun String.containsUrlPlaceholder(): Boolean = contains("<<URL>>")
fun Float.dpToPx(context: Context): Int {
    val resources = context.resources
    // Scales by densityDpi over the 160 dpi baseline and truncates; e.g. 2.5f at 480 dpi gives 2.5
    // * 3 = 7.5, which becomes 7.
    return (this * (resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)).toInt()
}
// Searches the children from the topmost one down for a visible view under the given window coordinates
fun ViewGroup.findViewAt(x: Int, y: Int): View? {
    // Walking children from last to first makes children drawn later, and so on top, win the hit
    // test.
    for(i in childCount - 1 downTo 0) {
        val v = getChildAt(i)
        if (v is ViewGroup) {
            // Nested groups are searched recursively; a ViewGroup itself is never returned, only a
            // leaf view inside it.
            val result = v.findViewAt(x, y)
            if (result != null && result.isShown) return result
        } else {
            val location = IntArray(2)
            // Bounds are taken in window coordinates, so x and y must be window-relative as well.
            v.getLocationInWindow(location)

            val vx = location[0]
            val vy = location[1]
            val w = location[0] + v.width
            val h = location[1] + v.height

            // Ranges are half-open, so the right and bottom edges miss; a view at x 10 with width
            // 50 covers x 10 through 59.
            if ((x in vx until w && y in vy until h) && v.isShown) return v
        }
    }
    // Reached when no shown leaf view contains the point.
    return null
}
/**
 * Emits a pair only once both sources have delivered a value, then again on every later update
 * from either source, pairing it with the other's latest value.
 */
infix fun <A,B> LiveData<A>.combineLatest(other: LiveData<B>): LiveData<Pair<A,B>> {
    val mediator: MediatorLiveData<Pair<A,B>> = MediatorLiveData()
    // The latest values live in this closure; a null from either source counts as no value, so no
    // pair is emitted until a non-null arrives.
    var lastA: A? = null
    var lastB: B? = null

    mediator.addSource(this) { a: A ->
        lastA = a
        lastB?.let { b -> mediator.value = a to b }
    }
    mediator.addSource(other) { b: B ->
        lastB = b
        lastA?.let { a -> mediator.value = a to b }
    }
    return mediator
}
/**
 * Thin wrapper so mapping can be chained as a LiveData extension.
 */
fun <T, U> LiveData<T>.map(mapFunction: (T) -> U): LiveData<U> = Transformations.map(this, mapFunction)
/**
 * Maps the player theme onto the matching toolbar theme.
 */
fun PlayerTheme.toAppToolbarTheme(): AppToolbar.Theme = when(this) {
    PlayerTheme.Light -> AppToolbar.Theme.Light
    app.player.ui2.PlayerTheme.Dark -> AppToolbar.Theme.Dark
}
/**
 * Creates the delegate that builds the binding for this fragment from a View using the given
 * factory.
 */
fun <T : ViewBinding> Fragment.viewBinding(viewBindingFactory: (View) -> T): FragmentViewBindingDelegate<T> = FragmentViewBindingDelegate(this, viewBindingFactory)
val RecyclerView.firstVisibleItem: Int?
    get() {
        val layoutManager = (this.layoutManager as? LinearLayoutManager) ?: this.layoutManager as? GridLayoutManager
        // Mirrors lastVisibleItem: null without a linear layout manager, -1 when no item is
        // completely visible.
        return layoutManager?.findFirstCompletelyVisibleItemPosition()
    }
/**
 * Splits on single spaces only, so repeated spaces stay as empty words, and only the first
 * character of each word is uppercased.
 */
fun String.capitalizeWords() = split(" ").joinToString(" ", transform = String::capitalize)
/**
 * Each of the sixteen styles maps to its own pair of top and bottom color resources.
 */
val BackgroundStyle.verticalGradient: VerticalGradient
    get() = when(this) {
        BackgroundStyle.First -> VerticalGradient(ColorValue.ResourceColor(R.color.first_top), ColorValue.ResourceColor(R.color.first_bottom))
        BackgroundStyle.Second -> VerticalGradient(ColorValue.ResourceColor(R.color.second_top), ColorValue.ResourceColor(R.color.second_bottom))
        BackgroundStyle.Third -> VerticalGradient(ColorValue.ResourceColor(R.color.third_top), ColorValue.ResourceColor(R.color.third_bottom))
        BackgroundStyle.Fourth -> VerticalGradient(ColorValue.ResourceColor(R.color.fourth_top), ColorValue.ResourceColor(R.color.fourth_bottom))
        BackgroundStyle.Fifth -> VerticalGradient(ColorValue.ResourceColor(R.color.fifth_top), ColorValue.ResourceColor(R.color.fifth_bottom))
        BackgroundStyle.Sixth -> VerticalGradient(ColorValue.ResourceColor(R.color.sixth_top), ColorValue.ResourceColor(R.color.sixth_bottom))
        BackgroundStyle.Seventh -> VerticalGradient(ColorValue.ResourceColor(R.color.seventh_top), ColorValue.ResourceColor(R.color.seventh_bottom))
        BackgroundStyle.Eighth -> VerticalGradient(ColorValue.ResourceColor(R.color.eighth_top), ColorValue.ResourceColor(R.color.eighth_bottom))
        BackgroundStyle.Ninth -> VerticalGradient(ColorValue.ResourceColor(R.color.ninth_top), ColorValue.ResourceColor(R.color.ninth_bottom))
        BackgroundStyle.Tenth -> VerticalGradient(ColorValue.ResourceColor(R.color.tenth_top), ColorValue.ResourceColor(R.color.tenth_bottom))
        BackgroundStyle.Eleventh -> VerticalGradient(ColorValue.ResourceColor(R.color.eleventh_top), ColorValue.ResourceColor(R.color.eleventh_bottom))
        BackgroundStyle.Twelfth -> VerticalGradient(ColorValue.ResourceColor(R.color.twelfth_top), ColorValue.ResourceColor(R.color.twelfth_bottom))
        BackgroundStyle.Thirteenth -> VerticalGradient(ColorValue.ResourceColor(R.color.thirteenth_top), ColorValue.ResourceColor(R.color.thirteenth_bottom))
        BackgroundStyle.Fourteenth -> VerticalGradient(ColorValue.ResourceColor(R.color.fourteenth_top), ColorValue.ResourceColor(R.color.fourteenth_bottom))
        BackgroundStyle.Fifteenth -> VerticalGradient(ColorValue.ResourceColor(R.color.fifteenth_top), ColorValue.ResourceColor(R.color.fifteenth_bottom))
        BackgroundStyle.Sixteenth -> VerticalGradient(ColorValue.ResourceColor(R.color.sixteenth_top), ColorValue.ResourceColor(R.color.sixteenth_bottom))
    }
/**
 * Stamps the entry with the current time when called; the theme uri is turned into a string and
 * wrapped as a remote content uri.
 */
fun ComponentConfig.toPlayHistoryItem(addedByUser: Boolean) = PlayHistoryItem(
    playlistId = id2,
    name = title,
    imageUrl = ContentUri.RemoteUri(theme.uri.toString()),
    zonedDateTime = ZonedDateTime.now(),
    request = playlistRequest,
    verticalGradient = extra,
    shareUrl = token,
    addedByUser = addedByUser
)
/**
 * Observes through viewLifecycleOwner, so the observer is dropped when the fragment's view is
 * destroyed; calling it when no view exists throws.
 */
inline fun <T, reified L: LiveData<T>> Fragment.observeNotNull(liveData: L, noinline body: (T) -> Unit) = liveData.observe(viewLifecycleOwner, NullSafeObserver(body))
/**
 * The activity variant is tied to the activity's own lifecycle and wraps the body in
 * NonNullObserver instead.
 */
inline fun <T, reified L: LiveData<T>> FragmentActivity.observeNotNull(liveData: L, noinline body: (T) -> Unit) = liveData.observe(this, NonNullObserver(body))
fun EventTracker.logOpenMenu(item: Item<*>, screen: NavTab) {
    (item as? ComponentConfig)?.let {
        trackSource(screen, it.name, it.title)
    }
}
