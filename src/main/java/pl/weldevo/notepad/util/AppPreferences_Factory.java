/*
 * Dagger factory that builds an AppPreferences from a Context provider. On every call, get() asks
 * the provider for a Context and creates a new instance through newInstance, while create() only
 * wraps the provider.
 */
package pl.weldevo.notepad.util;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppPreferences_Factory implements Factory<AppPreferences> {
	private final Provider<Context> contextProvider;

	public AppPreferences_Factory(Provider<Context> contextProvider) {
		this.contextProvider = contextProvider;
	}

	@Override
	public AppPreferences get() {
		return newInstance(this.contextProvider.get());
	}

	public static AppPreferences_Factory create(Provider<Context> contextProvider) {
		return new AppPreferences_Factory(contextProvider);
	}

	public static AppPreferences newInstance(Context context) {
		return new AppPreferences(context);
	}
}
