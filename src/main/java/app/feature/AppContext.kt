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
)
