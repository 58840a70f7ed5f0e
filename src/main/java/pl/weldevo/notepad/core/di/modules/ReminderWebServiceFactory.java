/*
 * Supplies EmailReminderService: get() resolves an OkHttpClient and a GsonConverterFactory from
 * their providers and hands both to NetworkModule.provideReminderWebService, which wires them into
 * a Retrofit builder and creates the service proxy. Nothing is cached here, so each get() yields a
 * new Retrofit instance and a new proxy.
 */
package pl.weldevo.notepad.core.di.modules;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;
import pl.weldevo.notepad.feature.email_reminder.EmailReminderService;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ReminderWebServiceFactory implements Factory<EmailReminderService> {
  private final NetworkModule module;

  /**
   * Both providers are queried on every get(), the client first and then the converter, and either
   * may build its object afresh.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<GsonConverterFactory> gsonConverterFactoryProvider;

  public ReminderWebServiceFactory(final NetworkModule module,
      final Provider<OkHttpClient> okHttpClientProvider,
      final Provider<GsonConverterFactory> gsonConverterFactoryProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
  }

  public static ReminderWebServiceFactory create(final NetworkModule module,
      final Provider<OkHttpClient> okHttpClientProvider,
      final Provider<GsonConverterFactory> gsonConverterFactoryProvider) {
    return new ReminderWebServiceFactory(module, okHttpClientProvider, gsonConverterFactoryProvider);
  }

  /**
   * Static form usable without a factory instance; a null service from the module raises
   * NullPointerException with this message.
   */
  public static EmailReminderService proxyProvideReminderWebService(final NetworkModule instance,
      final OkHttpClient httpClient, final GsonConverterFactory gsonConverterFactory) {
    return Preconditions.checkNotNull(instance.provideReminderWebService(httpClient, gsonConverterFactory), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public EmailReminderService get() {
    return proxyProvideReminderWebService(this.module, this.okHttpClientProvider.get(), this.gsonConverterFactoryProvider.get());
  }
}
