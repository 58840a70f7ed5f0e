/*
 * Realm data access for Photo records, handing Photo.class and the injected Realm to the generic
 * repository base.
 */
package pl.weldevo.notepad.feature.draw;

import io.realm.Realm;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

import pl.weldevo.notepad.data.repository.GenericRealmRepository;
import pl.weldevo.notepad.data.model.Photo;

public final class PhotoDao extends GenericRealmRepository<Photo> {
    @Inject
    public PhotoDao(Realm realm) {
        super(Photo.class, realm);
        Intrinsics.checkParameterIsNotNull(realm, "realm");
    }
}
