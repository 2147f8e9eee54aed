/*
 * Hands the view model's current sections and the target to scrollEventLogger, skipping null
 * sections.
 */
package app.di

internal class SectionsUpdateJob(
    private val viewModel: HomeFeedViewModel,
    private val target: SectionEvents.SectionUpdate
) {
    suspend fun update() {
        viewModel.sectionsState.value?.let {
            viewModel.scrollEventLogger.updateInBackground(target, it)
        }
    }
}
