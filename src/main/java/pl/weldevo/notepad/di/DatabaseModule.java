/*
 * Builds the storage layer from a Context: a RealmModule wraps the Context and supplies the Realm,
 * and that Realm is handed to each repository and DAO here, so they read and write through one
 * instance whenever callers pass the same Realm. Every method except provideRealm constructs a new
 * object per call.
 */
package pl.weldevo.notepad.di;

import android.content.Context;

import io.realm.Realm;

import javax.inject.Singleton;

import pl.weldevo.notepad.data.model.ChecklistItem;
import pl.weldevo.notepad.data.model.Item;
import pl.weldevo.notepad.data.model.Note;
import pl.weldevo.notepad.data.model.Photo;
import pl.weldevo.notepad.data.realm.RealmModule;
import pl.weldevo.notepad.data.repository.GenericRealmRepository;
import pl.weldevo.notepad.data.repository.ItemRepository;
import pl.weldevo.notepad.feature.draw.PhotoDao;
import pl.weldevo.notepad.feature.editor.ChecklistRepository;

public final class DatabaseModule {

    @Singleton
    public Realm provideRealm(RealmModule databaseHelper) {
        // Whether this opens a new Realm or returns an existing one is decided by RealmModule, not
        // here.
        return databaseHelper.provideRealm();
    }

    @Singleton
    public GenericRealmRepository<Item> provideItemRepository(Realm realm) {
        // Item, ChecklistItem, Note and Photo each get their own GenericRealmRepository, told
        // apart only by the class passed in alongside the shared Realm.
        return new GenericRealmRepository<>(Item.class, realm);
    }

    @Singleton
    public RealmModule provideDatabaseHelper(Context context) {
        return new RealmModule(context);
    }

    @Singleton
    public ChecklistRepository provideEditor(Realm realm) {
        return new ChecklistRepository(realm);
    }

    @Singleton
    public GenericRealmRepository<ChecklistItem> provideChecklistItemRepository(Realm realm) {
        return new GenericRealmRepository<>(ChecklistItem.class, realm);
    }

    @Singleton
    public ItemRepository provideRealmDao(Realm realm) {
        return new ItemRepository(realm);
    }

    @Singleton
    public GenericRealmRepository<Note> provideNoteRepository(Realm realm) {
        return new GenericRealmRepository<>(Note.class, realm);
    }

    @Singleton
    public GenericRealmRepository<Photo> providePhotoRepository(Realm realm) {
        return new GenericRealmRepository<>(Photo.class, realm);
    }

    @Singleton
    public PhotoDao provideDrawManager(Realm realm) {
        return new PhotoDao(realm);
    }
}
