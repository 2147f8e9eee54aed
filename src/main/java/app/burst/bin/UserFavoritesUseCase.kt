/*
 * Turns the account repository's stream of interest settings into a stream of selected keys.
 * UserIdFlow wraps that source and collects it through UserIdCollector, which maps each settings
 * value to a set and passes it on, one output per input.
 */
package app.burst.bin

import app.model.AppDispatchers
import app.model.InterestSettings
import app.repository.AccountRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserFavoritesUseCase @Inject constructor(
    appDispatchers: AppDispatchers,
    private val userRepository: AccountRepository
) : BaseFlowUseCase<Set<String>>(appDispatchers) {

    override suspend fun createFlow(): Flow<Set<String>> {
        return UserIdFlow(userRepository.observeAccounts())
    }


    class UserIdFlow(
        private val flow: Flow<InterestSettings>
    ) : Flow<Set<String>> {

        class UserIdCollector(
            private val collector: FlowCollector<Set<String>>
        ) : FlowCollector<InterestSettings> {
            // Emits the keys of all selected entries across every category.
            override suspend fun emit(value: InterestSettings) {
                // Keys are deduplicated, so a key selected in two categories appears once.
                collector.emit(
                    value.categories.flatMap { it.keys }.filter { it.selected }.map { it.key }.toSet()
                )
            }

        }

        override suspend fun collect(collector: FlowCollector<Set<String>>
        ) {
            flow.collect(UserIdCollector(collector))
        }

    }


}
