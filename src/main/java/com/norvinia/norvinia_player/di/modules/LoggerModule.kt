package com.norvinia.norvinia_player.di.modules

import app.util.ErrorLogger
import com.norvinia.norvinia_player.di.ApiNonFatalExceptionLogger
import dagger.Binds
import dagger.Module

/**
 * Non-fatal errors are reported to the SDK's backend.
 */
@Module
internal abstract class LoggerModule {

    @Binds
    abstract fun bindErrorLogger(apiNonFatalExceptionLogger: ApiNonFatalExceptionLogger): ErrorLogger
}
