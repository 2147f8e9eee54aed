/*
 * Empty Dagger module that contributes no bindings of its own.
 */
package app.di;

@dagger.Module
public abstract class AppModule {
}
