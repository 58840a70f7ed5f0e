/*
 * Builds the networking pieces for the email reminder client: a logging interceptor, an
 * OkHttpClient with fixed timeouts, a Gson-backed converter factory, and an EmailReminderService
 * that Retrofit creates from the client and converter. Each method takes its inputs as parameters
 * and constructs new objects per call, so any sharing is decided by whoever calls them.
 */
package pl.weldevo.notepad.core.di.modules;

import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import pl.weldevo.notepad.feature.email_reminder.EmailReminderService;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class NetworkModule {

    @Singleton
    public HttpLoggingInterceptor provideHttpLoggingInterceptor() {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        // BODY logs request and response lines, headers and full bodies.
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        return httpLoggingInterceptor;
    }

    @Singleton
    public OkHttpClient provideOkHttpClient(HttpLoggingInterceptor httpLoggingInterceptor) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Connecting, reading and writing each give up after 10 seconds, and the call then fails
        // with an IOException.
        builder.connectTimeout(10, TimeUnit.SECONDS);
        builder.readTimeout(10, TimeUnit.SECONDS);
        builder.writeTimeout(10, TimeUnit.SECONDS);
        // A failed connection is reported as an error instead of OkHttp silently retrying it.
        builder.retryOnConnectionFailure(false);
        OkHttpClient client = builder.build();
        return client;
    }

    @Singleton
    public GsonConverterFactory provideGsonConverterFactory(Gson gson) {
        GsonConverterFactory factory = GsonConverterFactory.create(gson);
        return factory;
    }

    @Singleton
    public EmailReminderService provideReminderWebService(OkHttpClient httpClient, GsonConverterFactory gsonConverterFactory) {
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.client(httpClient);
        // Lets the service's methods return coroutine Deferred values instead of Call objects.
        builder.addCallAdapterFactory(com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory.create());
        builder.addConverterFactory(gsonConverterFactory);
        // Retrofit rejects a base URL without a trailing slash, and relative paths in
        // EmailReminderService resolve against it.
        // The system property notepad.reminder.url points it at another server (stubs/servers).
        builder.baseUrl(System.getProperty("notepad.reminder.url", "https://api.example/v1/"));
        // create builds a dynamic proxy implementing the interface; build throws
        // IllegalStateException if no base URL was set.
        return builder.build().create(EmailReminderService.class);
    }
}
