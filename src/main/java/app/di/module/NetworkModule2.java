/*
 * Dagger module with no bindings of its own that pulls in NetworkModule.
 */
package app.di.module;

import dagger.Module;

@Module(
    includes = {NetworkModule.class}
)
public final class NetworkModule2 {
}
