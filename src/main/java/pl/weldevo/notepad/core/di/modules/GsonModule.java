/*
 * Builds a Gson with plain GsonBuilder defaults, a fresh instance on every call.
 */
package pl.weldevo.notepad.core.di.modules;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import javax.inject.Singleton;

public final class GsonModule {

    @Singleton
    public Gson provideGson() {
        return new GsonBuilder().create();
    }
}
