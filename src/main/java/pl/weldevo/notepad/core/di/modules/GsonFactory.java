/*
 * Supplies Gson by calling GsonModule.provideGson on every get(); since that method builds a new
 * Gson each time, this factory caches nothing and repeated calls return distinct instances.
 */
package pl.weldevo.notepad.core.di.modules;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GsonFactory implements Factory<Gson> {
  private final GsonModule module;

  public GsonFactory(final GsonModule module) {
    this.module = module;
  }

  public static GsonFactory create(final GsonModule module) {
    return new GsonFactory(module);
  }

  public static Gson proxyProvideGson(final GsonModule instance) {
    return Preconditions.checkNotNull(instance.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Gson get() {
    return proxyProvideGson(this.module);
  }
}
