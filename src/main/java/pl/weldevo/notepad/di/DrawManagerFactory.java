/*
 * Supplies a PhotoDao by fetching a Realm from its provider and passing it to
 * DatabaseModule.provideDrawManager on each get(); every call constructs a new PhotoDao over that
 * Realm.
 */
package pl.weldevo.notepad.di;

import io.realm.Realm;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import pl.weldevo.notepad.feature.draw.PhotoDao;

public final class DrawManagerFactory implements Factory<PhotoDao> {
  private final DatabaseModule module;

  private final Provider<Realm> realmProvider;

  public DrawManagerFactory(final DatabaseModule module, final Provider<Realm> realmProvider) {
    this.module = module;
    this.realmProvider = realmProvider;
  }

  public static DrawManagerFactory create(final DatabaseModule module,
      final Provider<Realm> realmProvider) {
    return new DrawManagerFactory(module, realmProvider);
  }

  public static PhotoDao proxyProvideDrawManager(final DatabaseModule instance,
      final Realm realm) {
    // Throws NullPointerException with this message if the module returns null; here it cannot,
    // since the module constructs the object with new.
    return Preconditions.checkNotNull(instance.provideDrawManager(realm), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PhotoDao get() {
    return proxyProvideDrawManager(this.module, this.realmProvider.get());
  }
}
