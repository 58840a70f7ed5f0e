/*
 * Supplies a GenericRealmRepository for Note: each get() takes a Realm from its provider and calls
 * DatabaseModule.provideNoteRepository, which builds a new repository bound to Note.class and that
 * Realm.
 */
package pl.weldevo.notepad.di;

import io.realm.Realm;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import pl.weldevo.notepad.data.model.Note;
import pl.weldevo.notepad.data.repository.GenericRealmRepository;

public final class NoteRepositoryFactory implements Factory<GenericRealmRepository<Note>> {
  private final DatabaseModule module;

  /**
   * Resolved on every get(), so the repository uses whichever Realm the provider yields at that
   * moment.
   */
  private final Provider<Realm> realmProvider;

  public NoteRepositoryFactory(final DatabaseModule module, final Provider<Realm> realmProvider) {
    this.module = module;
    this.realmProvider = realmProvider;
  }

  public static NoteRepositoryFactory create(final DatabaseModule module,
      final Provider<Realm> realmProvider) {
    return new NoteRepositoryFactory(module, realmProvider);
  }

  public static GenericRealmRepository<Note> proxyProvideNoteRepository(
      final DatabaseModule instance, final Realm realm) {
    // The check guards the declared non-null contract; a null result throws NullPointerException
    // with this message.
    return Preconditions.checkNotNull(instance.provideNoteRepository(realm), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public GenericRealmRepository<Note> get() {
    return proxyProvideNoteRepository(this.module, this.realmProvider.get());
  }
}
