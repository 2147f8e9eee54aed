/*
 * Classifies the device as Automotive by an exact package name match, as Auto when the UI mode
 * manager reports car mode, and otherwise as Mobile.
 */
package app.feature

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import app.model.DeviceType
import app.util.DeviceTypeGetter
import dagger.Reusable
import javax.inject.Inject

@Reusable
class DeviceTypeProvider @Inject constructor(
    private val context: Context,
    private val environmentChecker: AppContext
) : DeviceTypeGetter {

    override fun get(): DeviceType {
        return when {
            // Checked first, so this package always counts as Automotive regardless of the current
            // UI mode.
            context.packageName == "com.norvinia.automotive" -> DeviceType.Automotive
            (environmentChecker.context
                .getSystemService(Context.UI_MODE_SERVICE) as UiModeManager)
                .currentModeType == Configuration.UI_MODE_TYPE_CAR -> DeviceType.Auto
            else -> DeviceType.Mobile
        }
    }
}
