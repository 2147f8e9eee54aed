/*
 * Declares a Dagger module that contributes no bindings of its own.
 */
package app.di2;

import dagger.Module;

@Module
public abstract class EmptyModule {

}
