package player.core.common.network

import android.net.ConnectivityManager
import app.ui.bin.networkConnectivityFlow
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import music.analytics.events.ConnectionState

/** Whether a network is available, as the system reports it while the flow is collected. */
fun ConnectivityManager.observeNetworkState(dispatcher: CoroutineDispatcher): Flow<Boolean> =
    channelFlow<ConnectionState> { networkConnectivityFlow(this@observeNetworkState) }
        .map { it == ConnectionState.Connected }
        .flowOn(dispatcher)
