/*
 * Holds one id so that invoking it later runs repo's notifyPlayedUri use case with that id.
 */
package app.playback

import app.burst.bin.BurstLookupUseCase

class EntryDeleteLambda(private val repo: MediaBrowserRepository, private val id: String) : suspend () -> Unit {

    override suspend operator fun invoke() {
        repo.notifyPlayedUri.execute(BurstLookupUseCase.Params(id))
    }
}
