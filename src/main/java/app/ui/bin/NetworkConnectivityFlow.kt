/*
 * Bridges ConnectivityManager callbacks into a channel-backed flow of connection states. It sends
 * Connected when a network becomes available and Disconnected when one is lost. It keeps the
 * callback registered until the producer scope closes.
 */
package app.ui.bin

import android.net.ConnectivityManager
import android.net.Network
import music.analytics.events.ConnectionState
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

@ExperimentalCoroutinesApi
suspend fun ProducerScope<ConnectionState>.networkConnectivityFlow(
        connectivityManager: ConnectivityManager
) {
    val callback = object : ConnectivityManager.NetworkCallback() {

        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            // trySend never suspends, so the system callback thread is not blocked.
            trySend(ConnectionState.Connected)
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            trySend(ConnectionState.Disconnected)
        }
    }
    connectivityManager.registerNetworkCallback(NetworkRequestHolder.REQUEST, callback)
    // Suspends until the channel is closed or the collector cancels, then unregisters the callback
    // so it does not outlive the flow.
    awaitClose {
        connectivityManager.unregisterNetworkCallback(callback)
    }
}
