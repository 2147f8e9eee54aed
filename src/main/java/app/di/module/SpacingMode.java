/*
 * Empty abstract Dagger module that declares no bindings or includes.
 */
package app.di.module;

import dagger.Module;

@Module
public abstract class SpacingMode {
}
