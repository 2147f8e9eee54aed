/*
 * Empty Dagger module: it declares no bindings and no includes.
 */
package app.floating.player;

@dagger.Module
public abstract class AppModule {}
