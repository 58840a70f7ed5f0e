/*
 * Records a photo in Realm as an id, a path and an itemId. Every accessor forwards to a
 * realmGet$/realmSet$ method that a Realm proxy can override.
 */
package pl.weldevo.notepad.data.model;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.pl_weldevo_notepad_data_model_PhotoRealmProxyInterface;

public class Photo extends RealmObject implements Identifiable, pl_weldevo_notepad_data_model_PhotoRealmProxyInterface {

    @Override
    public long getId() {
        return realmGet$id();
    }

    private long id;
    private String path;
    /**
     * A plain long rather than a Realm link, so nothing here keeps it in step with any Item's
     * photosList.
     */
    private long itemId;
    /**
     * Defaults to id 0, a null path and itemId 0 by delegating to the full constructor.
     */
    public Photo() {
        this(0,null,0);
    }

    /**
     * When this is a Realm proxy, its object context is injected before the setters that act
     * through it.
     */
    public Photo(long id, String path, long itemId) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$id(id);
        realmSet$path(path);
        realmSet$itemId(itemId);
    }

    public final long getItemId() {
        return realmGet$itemId();
    }

    public final void setItemId(long itemId) {
        realmSet$itemId(itemId);
    }

    public final String getPath() {
        return realmGet$path();
    }

    public final void setPath(String path) {
        realmSet$path(path);
    }

    @Override
    public long realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(long id) {
        this.id = id;
    }

    @Override
    public String realmGet$path() {
        return path;
    }

    @Override
    public void realmSet$path(String path) {
        this.path = path;
    }

    @Override
    public long realmGet$itemId() {
        return itemId;
    }

    @Override
    public void realmSet$itemId(long itemId) {
        this.itemId = itemId;
    }
}
