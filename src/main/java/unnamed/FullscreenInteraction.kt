package unnamed

import com.mopub.common.MoPubReward
import com.mopub.mobileads.AdLifecycleListener

// Default no-op.
fun AdLifecycleListener.FullscreenInteractionListener.onAdDismissed() {
}

// Default no-op.
fun AdLifecycleListener.FullscreenInteractionListener.onRewardedComplete(reward: MoPubReward?) {
}
