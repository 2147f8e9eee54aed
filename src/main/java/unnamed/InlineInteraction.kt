package unnamed

import com.mopub.mobileads.AdLifecycleListener

// Default no-op.
fun AdLifecycleListener.InlineInteractionListener.onInlineClicked() {
}

// Default no-op.
fun AdLifecycleListener.InlineInteractionListener.onInlineCollapsed() {
}

// Default no-op.
fun AdLifecycleListener.InlineInteractionListener.onInlineExpanded() {
}

// Default no-op.
fun AdLifecycleListener.InlineInteractionListener.onInlineLeftApplication() {
}
