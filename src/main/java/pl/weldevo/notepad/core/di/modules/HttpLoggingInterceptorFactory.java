/*
 * Supplies an HttpLoggingInterceptor by calling NetworkModule.provideHttpLoggingInterceptor on
 * each get(); the static proxy method checks the result and throws NullPointerException if it is
 * null.
 */
package pl.weldevo.notepad.core.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.logging.HttpLoggingInterceptor;

public final class HttpLoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  private final NetworkModule module;

  public HttpLoggingInterceptorFactory(final NetworkModule module) {
    this.module = module;
  }

  public static HttpLoggingInterceptorFactory create(final NetworkModule module) {
    return new HttpLoggingInterceptorFactory(module);
  }

  public static HttpLoggingInterceptor proxyProvideHttpLoggingInterceptor(
      final NetworkModule instance) {
    return Preconditions.checkNotNull(instance.provideHttpLoggingInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public HttpLoggingInterceptor get() {
    // Each call yields a new interceptor set to BODY level, because the module method constructs
    // one every time.
    return proxyProvideHttpLoggingInterceptor(this.module);
  }
}
