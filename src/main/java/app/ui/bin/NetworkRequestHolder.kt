package app.ui.bin

import android.net.NetworkCapabilities
import android.net.NetworkRequest

/** The request networkConnectivityFlow registers: any network with internet access. */
object NetworkRequestHolder {
    @JvmField
    val REQUEST: NetworkRequest = NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build()
}
