/*
 * Extension properties and functions on MoPubAd, each delegating to its adViewController. When
 * that controller is null, the getters fall back to 0, null, an empty TreeMap or false, and the
 * setters and actions do nothing. User data keywords can be read only while MoPub allows
 * collecting personal information.
 */
package unnamed

import android.location.Location
import android.view.View
import com.mopub.common.MoPub
import com.mopub.mobileads.MoPubAd
import com.mopub.mobileads.MoPubErrorCode
import java.util.TreeMap

/**
 * A result of 0 can mean either that there is no controller or that the controller reports a
 * height of 0.
 */
val MoPubAd.adHeight: Int
    get() {
        return this.adViewController?.adHeight ?: 0
    }

val MoPubAd.adUnitId: String?
    get() {
        return this.adViewController?.adUnitId
    }

val MoPubAd.adWidth: Int
    get() {
        return this.adViewController?.adWidth ?: 0
    }

val MoPubAd.keywords: String?
    get() {
        return this.adViewController?.keywords
    }

val MoPubAd.localExtras: Map<String, Any>
    get() {
        // With no controller, each call returns a new empty sorted map instead of a shared
        // instance.
        return this.adViewController?.localExtras ?: TreeMap()
    }

val MoPubAd.userDataKeywords: String?
    get() {
        // Only reading is gated by consent, because setUserDataKeywords stores the value without
        // this check.
        return if (MoPub.canCollectPersonalInformation()) {
            this.adViewController?.userDataKeywords
        } else {
            null
        }
    }

@Deprecated(
    level = DeprecationLevel.WARNING,
    message = "As of 5.12.0, will be removed in the future."
)
val MoPubAd.location: Location?
    @Deprecated(
        level = DeprecationLevel.WARNING,
        message = "As of 5.12.0, will be removed in the future."
    )
    get() {
        return this.adViewController?.location
    }

fun MoPubAd.loadAd() {
    this.adViewController?.let {
        // The size from resolveAdSize is assigned before loadAd, so each load requests the size as
        // it is resolved at that moment.
        it.requestedAdSize = this.resolveAdSize()
        it.loadAd()
    }
}

fun MoPubAd.loadFailUrl(moPubErrorCode: MoPubErrorCode): Boolean {
    // Returns false when there is no controller to handle the failure URL.
    return this.adViewController?.loadFailUrl(moPubErrorCode) ?: false
}

fun MoPubAd.pauseRefresh() {
    this.adViewController?.pauseRefresh()
}

fun MoPubAd.resumeRefresh() {
    this.adViewController?.resumeRefresh()
}

fun MoPubAd.setAdContentView(view: View) {
    this.adViewController?.setAdContentView(view)
}

fun MoPubAd.setAdUnitId(adUnitId: String) {
    this.adViewController?.adUnitId = adUnitId
}

fun MoPubAd.setKeywords(keywords: String?) {
    this.adViewController?.keywords = keywords
}

fun MoPubAd.setLocalExtras(localExtras: Map<String, Any>) {
    this.adViewController?.localExtras = localExtras
}

fun MoPubAd.setUserDataKeywords(userDataKeywords: String?) {
    this.adViewController?.userDataKeywords = userDataKeywords
}
