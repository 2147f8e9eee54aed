package app.feature

import android.content.Context
import dagger.Reusable
import javax.inject.Inject

/**
 * Dagger may reuse an instance here, but one is not guaranteed.
 */
@Reusable
class AppContext @Inject constructor(
    val context: Context
) {
    /** The UI mode type (such as car or television) the app runs in, for logs. */
    fun getMode(): Int = (context.getSystemService(Context.UI_MODE_SERVICE) as android.app.UiModeManager).currentModeType
}
