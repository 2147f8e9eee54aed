/*
 * Gives each view model a coroutine scope on the main dispatcher, backed by one supervisor job
 * whose children are cancelled when the view model is cleared.
 */
package app.base

import androidx.lifecycle.ViewModel
import app.model.AppDispatchers
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlin.coroutines.CoroutineContext

abstract class BaseViewModel(
  val appDispatchers: AppDispatchers
) : ViewModel(), CoroutineScope {

  /**
   * Every read returns the same job, so a failed child does not cancel its siblings.
   */
  override val coroutineContext: CoroutineContext
    get() = appDispatchers.mainDispatcher + job

  private val job: CompletableJob = SupervisorJob()

  override fun onCleared() {
    super.onCleared()
    coroutineContext.cancelChildren()
  }
}
