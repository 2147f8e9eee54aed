/*
 * Toggles a keyword: a selected one goes to the delete use case, an unselected one to the save use
 * case.
 */
package app.burst.bin

import app.model.AppDispatchers
import app.model.Outcome
import javax.inject.Inject

class KeywordSelectionUseCase @Inject constructor(
    appDispatchers: AppDispatchers,
    private val addKeyword: SaveUserUseCase,
    private val deleteKeyword: DeleteKeywordUseCase
) : BaseUseCase<KeywordSelectionUseCase.Params, Outcome<Unit>>(appDispatchers) {

    /**
     * Deletes the keyword [Params.name] when [Params.isSelected] is set, adds it otherwise.
     */
    override suspend fun run(params: Params): Outcome<Unit> =
        if (params.isSelected) {
            deleteKeyword.execute(params.name)
        } else {
            addKeyword.execute(params.name)
        }

    /**
     * Only name is forwarded; isSelected just picks the branch.
     */
    data class Params(val name: String, val isSelected: Boolean)
}
