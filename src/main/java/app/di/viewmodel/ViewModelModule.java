/*
 * Empty abstract Dagger module that declares no bindings and is never instantiated.
 */
package app.di.viewmodel;

import dagger.Module;

@Module
public abstract class ViewModelModule {
}
