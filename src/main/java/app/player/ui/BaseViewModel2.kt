package app.player.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The base of the player's view models that take no dispatchers: [io] runs a block in the view
 * model's scope (on the main thread, where its LiveData values are set), cancelled when it clears.
 */
abstract class BaseViewModel2 : ViewModel() {

    protected fun io(block: suspend CoroutineScope.() -> Unit) = viewModelScope.launch(block = block)
}
