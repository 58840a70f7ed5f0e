/*
 * Holds a note's text and id as a Realm object. The accessors forward to realmGet$/realmSet$ so a
 * Realm proxy can override them.
 */
package pl.weldevo.notepad.data.model;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.pl_weldevo_notepad_data_model_NoteRealmProxyInterface;

public class Note extends RealmObject implements Identifiable, pl_weldevo_notepad_data_model_NoteRealmProxyInterface {

    @Override
    public long getId() {
        return realmGet$id();
    }

    private String text;

    /**
     * Starts with empty text and id -1. The proxy's object context is injected first so that these
     * realmSet$ calls go through it.
     */
    public Note() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$text("");
        realmSet$id(-1);
    }

    public final String getText() {
        return realmGet$text();
    }

    public final void setText(String text) {
        realmSet$text(text);
    }


    @Override
    public String realmGet$text() {
        return text;
    }

    @Override
    public void realmSet$text(String text) {
        this.text = text;
    }

    public long id;


    @Override
    public long realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(long id) {
        this.id = id;
    }
}
