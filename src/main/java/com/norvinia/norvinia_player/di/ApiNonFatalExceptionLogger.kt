/*
 * Reports a non-fatal error by launching LogExperienceUseCase in GlobalScope with NorviniaPlayer's
 * application key and experience, the throwable's message and a fixed string. The method returns
 * at once without waiting for the post.
 */
package com.norvinia.norvinia_player.di

import app.util.ErrorLogger
import app.burst.bin.LogExperienceUseCase
import com.norvinia.norvinia_player.NorviniaPlayer
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ApiNonFatalExceptionLogger @Inject constructor(
    private val postSdkError: LogExperienceUseCase
) : ErrorLogger {

    override fun logNonFatalException(throwable: Throwable) {
        GlobalScope.launch {
            postSdkError(
                LogExperienceUseCase.Params(
                    NorviniaPlayer.applicationKey,
                    NorviniaPlayer.experience,
                    throwable.message,
                    "0.2.21"
                )
            )
        }
    }
}
