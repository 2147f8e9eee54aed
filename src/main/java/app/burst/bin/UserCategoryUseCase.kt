/*
 * Loads the user for a newly generated UUID, records the user's ids in player settings and the
 * event tracker, and on automotive devices copies fetched interest categories into the user's
 * saved settings. execute returns the user fetch outcome as it came back. A Failure returns before
 * anything is stored, and failures in the interest or settings steps are dropped without changing
 * that result.
 */
package app.burst.bin

import javax.inject.Inject
import app.model.AppDispatchers
import app.model.DeviceType
import app.model.InterestSettings
import app.model.Outcome
import app.model.User
import app.repository.AccountRepository
import app.settings.PlayerSettings
import app.util.EventTracker
import app.util.DeviceTypeGetter
import app.util.UuidProvider

class UserCategoryUseCase @Inject constructor(
    dispatchers: AppDispatchers,
    private val userRepository: AccountRepository,
    private val uuidProvider: UuidProvider,
    private val userPreferences: PlayerSettings,
    private val requestSourceProvider: DeviceTypeGetter,
    private val eventLogger: EventTracker,
) : AppUseCase<Outcome<User>>(dispatchers) {

    override suspend fun execute(): Outcome<User> {
        // A new random value on every call, so each fetchUser gets a different id.
        val deviceId = uuidProvider.randomUuid()
        val userOutcome = userRepository.fetchUser(deviceId)

        if (userOutcome is Outcome.Failure) {
            return userOutcome
        } else {
            val user = (userOutcome as Outcome.Success).data
            // userId becomes the label, while deviceId is used for both the title and the event
            // source.
            userPreferences.setLabel(user.userId)
            userPreferences.setTitle(user.deviceId)
            eventLogger.setSource(user.deviceId)

            // Only automotive requests reach this step; if fetchInterestSettings does not succeed,
            // nothing further happens.
            if (requestSourceProvider.get() == DeviceType.Automotive) {
                val settingsOutcome = userRepository.fetchInterestSettings()
                if (settingsOutcome is Outcome.Success) {
                    updateCategories(user, settingsOutcome.data)
                }
            }

            return userOutcome
        }
    }

    /**
     * Writes nothing unless fetchSettings succeeds, and the outcome of saveSettings is not
     * checked.
     */
    suspend fun updateCategories(user: User, interests: InterestSettings) {
        val interestSettingsOutcome =
            userRepository.fetchSettings(user)
        if (interestSettingsOutcome is Outcome.Success) {
            val interestSettings = (interestSettingsOutcome).data
            // Keeps the fetched settings but takes the categories from the given interests
            userRepository.saveSettings(
                user,
                InterestSettings(
                    interestSettings.id,
                    interestSettings.userId,
                    interestSettings.location,
                    interestSettings.sourceType,
                    interests.categories
                )
            )
        }
    }

}
