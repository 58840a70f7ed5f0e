/*
 * Supplies a GsonConverterFactory on demand: each get() pulls a Gson from the given provider and
 * passes it to NetworkModule.provideGsonConverterFactory, which wraps it in a new converter
 * factory. A null result fails with a NullPointerException carrying the message below.
 */
package pl.weldevo.notepad.core.di.modules;

import com.google.gson.Gson;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.converter.gson.GsonConverterFactory;

public final class GsonConverterFactoryFactory implements Factory<GsonConverterFactory> {
  private final NetworkModule module;

  /**
   * Queried once per get(), so whether successive converter factories share one Gson depends on
   * this provider, not on this class.
   */
  private final Provider<Gson> gsonProvider;

  public GsonConverterFactoryFactory(final NetworkModule module,
      final Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  public static GsonConverterFactory proxyProvideGsonConverterFactory(final NetworkModule instance,
      final Gson gson) {
    return Preconditions.checkNotNull(instance.provideGsonConverterFactory(gson), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static GsonConverterFactoryFactory create(final NetworkModule module,
      final Provider<Gson> gsonProvider) {
    return new GsonConverterFactoryFactory(module, gsonProvider);
  }

  @Override
  public GsonConverterFactory get() {
    return proxyProvideGsonConverterFactory(this.module, this.gsonProvider.get());
  }
}
