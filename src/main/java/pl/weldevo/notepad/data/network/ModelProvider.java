/*
 * Dagger Factory that creates a new RequestExecutor on every get() call. Only the factory itself
 * is a singleton, created lazily through the holder class.
 */
package pl.weldevo.notepad.data.network;

import dagger.internal.Factory;

public final class ModelProvider implements Factory<RequestExecutor> {

    private static final class Holder {
        private static final ModelProvider INSTANCE = new ModelProvider();
    }

    public static ModelProvider getInstance() {
        return Holder.INSTANCE;
    }

    public static RequestExecutor createPresenter() {
        return new RequestExecutor();
    }

    @Override
    public RequestExecutor get() {
        return createPresenter();
    }
}
