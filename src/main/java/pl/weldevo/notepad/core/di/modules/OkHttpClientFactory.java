/*
 * Supplies an OkHttpClient by fetching an HttpLoggingInterceptor from its provider and passing it
 * to NetworkModule.provideOkHttpClient on each get(), so every call builds a new client with
 * 10-second timeouts and no retry on connection failure.
 */
package pl.weldevo.notepad.core.di.modules;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class OkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  /**
   * Resolved lazily inside get(), not at construction, so creating this factory creates no
   * interceptor.
   */
  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  public OkHttpClientFactory(final NetworkModule module,
      final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
    this.module = module;
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
  }

  public static OkHttpClient proxyProvideOkHttpClient(final NetworkModule instance,
      final HttpLoggingInterceptor httpLoggingInterceptor) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideOkHttpClient(httpLoggingInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static OkHttpClientFactory create(final NetworkModule module,
      final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
    return new OkHttpClientFactory(module, httpLoggingInterceptorProvider);
  }

  @Override
  public OkHttpClient get() {
    return proxyProvideOkHttpClient(this.module, this.httpLoggingInterceptorProvider.get());
  }
}
