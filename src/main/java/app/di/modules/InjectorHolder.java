/*
 * Holds one process-wide instance, created in the static initializer, and a static AndroidInjector
 * slot that stays null until something assigns it.
 */
package app.di.modules;

import dagger.android.AndroidInjector;

import org.jetbrains.annotations.NotNull;

public final class InjectorHolder
{
    @NotNull
    public static final InjectorHolder instance;
    public static AndroidInjector<Object> injector;

    static {
        InjectorHolder injector = new InjectorHolder();
        instance = injector;
    }
}
