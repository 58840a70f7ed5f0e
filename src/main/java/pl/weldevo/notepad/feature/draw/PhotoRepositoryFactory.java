/*
 * Dagger factory for PhotoRepository; it keeps providers for PhotoDao and ItemRepository and
 * builds a new repository from them on every get().
 */
package pl.weldevo.notepad.feature.draw;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.weldevo.notepad.data.repository.ItemRepository;

public final class PhotoRepositoryFactory implements Factory<PhotoRepository> {
    private final Provider<PhotoDao> photoDaoProvider;
    private final Provider<ItemRepository> itemDaoProvider;

    public PhotoRepositoryFactory(Provider<PhotoDao> photoDaoProvider, Provider<ItemRepository> itemDaoProvider) {
        this.photoDaoProvider = photoDaoProvider;
        this.itemDaoProvider = itemDaoProvider;
    }

    @Override
    public PhotoRepository get() {
        return newInstance(this.photoDaoProvider.get(), this.itemDaoProvider.get());
    }

    /**
     * Construction path for callers already holding both dependencies.
     */
    public static PhotoRepository newInstance(PhotoDao photoDAO, ItemRepository itemDAO) {
        return new PhotoRepository(photoDAO, itemDAO);
    }

    /**
     * Stores the providers without resolving them; resolution happens in get().
     */
    public static PhotoRepositoryFactory create(Provider<PhotoDao> photoDaoProvider, Provider<ItemRepository> itemDaoProvider) {
        return new PhotoRepositoryFactory(photoDaoProvider, itemDaoProvider);
    }
}
