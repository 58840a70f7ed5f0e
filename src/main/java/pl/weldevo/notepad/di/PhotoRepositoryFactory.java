/*
 * Supplies a GenericRealmRepository for Photo: each get() takes a Realm from its provider and
 * calls DatabaseModule.providePhotoRepository, which builds a new repository bound to Photo.class
 * and that Realm.
 */
package pl.weldevo.notepad.di;

import io.realm.Realm;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import pl.weldevo.notepad.data.model.Photo;
import pl.weldevo.notepad.data.repository.GenericRealmRepository;

public final class PhotoRepositoryFactory implements Factory<GenericRealmRepository<Photo>> {
  private final DatabaseModule module;

  /**
   * Resolved on every get(), so the repository uses whichever Realm the provider yields at that
   * moment.
   */
  private final Provider<Realm> realmProvider;

  public PhotoRepositoryFactory(final DatabaseModule module, final Provider<Realm> realmProvider) {
    this.module = module;
    this.realmProvider = realmProvider;
  }

  public static PhotoRepositoryFactory create(final DatabaseModule module,
      final Provider<Realm> realmProvider) {
    return new PhotoRepositoryFactory(module, realmProvider);
  }

  public static GenericRealmRepository<Photo> proxyProvidePhotoRepository(
      final DatabaseModule instance, final Realm realm) {
    // The check guards the declared non-null contract; a null result throws NullPointerException
    // with this message.
    return Preconditions.checkNotNull(instance.providePhotoRepository(realm), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public GenericRealmRepository<Photo> get() {
    return proxyProvidePhotoRepository(this.module, this.realmProvider.get());
  }
}
