/*
 * Hosts the full-screen player. On first creation it adds a FullPlayerFragment, finishes itself
 * when the injected navigation bus emits Section2.RetrySection, and forwards each theme from
 * MiniPlayerViewModel to the FullPlayerFragment if one is attached. navigationEventBus must
 * already be injected when onCreate reads it, and SdkModule contributes the activity's injector.
 */
package com.norvinia.norvinia_player

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.base.BaseActivity
import app.base.observeNotNull
import androidx.activity.viewModels
import app.feature.SingleLiveEvent
import app.model.Section2
import app.model.SectionBase
import app.player.ui.FullPlayerFragment
import javax.inject.Inject

internal class PlayerActivity : BaseActivity() {

    @Inject
    lateinit var navigationEventBus: SingleLiveEvent<SectionBase>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_player)
        val viewModel: MiniPlayerViewModel by viewModels()
        // After recreation the fragment manager restores the earlier fragment, so adding it again
        // here would stack a second FullPlayerFragment.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.root, FullPlayerFragment.newInstance(false))
                .commitNow()
        }

        observeNotNull(navigationEventBus) {
            if (it is Section2.RetrySection) {
                finish()
            }
        }

        // Forward theme changes to the full player fragment, if it is shown.
        observeNotNull(viewModel.theme) { theme ->
            supportFragmentManager.fragments.filterIsInstance<FullPlayerFragment>()
                .firstOrNull()
                ?.viewModel?.applyTheme(theme)
        }
    }

    companion object {

        fun newIntent(context: Context): Intent = Intent(context, PlayerActivity::class.java)
    }
}
