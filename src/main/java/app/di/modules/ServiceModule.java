/*
 * Empty Dagger module that adds no bindings to any component including it.
 */
package app.di.modules;

import dagger.Module;

@Module
public final class ServiceModule {
}
