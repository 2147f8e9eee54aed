/*
 * Dagger module that only includes its nested IncludedModule, itself without bindings.
 */
package app.di2;

import dagger.Module;

@Module(includes = ModuleHolder.IncludedModule.class)
public abstract class ModuleHolder {

    @Module
    public static final class IncludedModule {}
}
