/*
 * Dagger factory for AssetItemProvider. The static create() wraps a Context provider, and each
 * get() call pulls a Context from it and builds a new AssetItemProvider via newInstance, so this
 * factory shares no instances.
 */
package pl.weldevo.notepad.util;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AssetItemProvider_Factory implements Factory<AssetItemProvider> {
	private final Provider<Context> contextProvider;

	public AssetItemProvider_Factory(Provider<Context> contextProvider) {
		this.contextProvider = contextProvider;
	}

	@Override
	public AssetItemProvider get() {
		return newInstance(this.contextProvider.get());
	}

	public static AssetItemProvider_Factory create(Provider<Context> contextProvider) {
		return new AssetItemProvider_Factory(contextProvider);
	}

	public static AssetItemProvider newInstance(Context context) {
		return new AssetItemProvider(context);
	}
}
