/*
 * A sticker model stored with Realm that also acts as a reward item. It carries an id, an image
 * path, and free and locked flags. Each public getter and setter reads or writes through the
 * matching realmGet$/realmSet$ method rather than the field. A subclass that overrides those
 * methods therefore decides where each value is actually kept, while plain instances use the four
 * fields below.
 */
package pl.weldevo.notepad.data.model;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.pl_weldevo_notepad_data_model_StickerRealmProxyInterface;

import lib.core.ads.reward.RewardItem;

public class Sticker extends RealmObject implements RewardItem, pl_weldevo_notepad_data_model_StickerRealmProxyInterface, Identifiable {

    private long id;
    private String path;
    private boolean isFree;
    private boolean isLocked;

    /**
     * When the instance is a Realm proxy, its object context is injected before anything else; a
     * plain instance skips this.
     */
    public Sticker() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public Sticker(long id, String path, boolean isFree, boolean isLocked) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Values are assigned through the realmSet$ methods after the context injection, so a
        // proxy receives them through its own overrides instead of the raw fields.
        realmSet$id(id);
        realmSet$path(path);
        realmSet$isFree(isFree);
        realmSet$isLocked(isLocked);
    }

    /**
     * Satisfies Identifiable by reading through realmGet$id, so a proxy's stored id is returned
     * rather than the local field.
     */
    @Override
    public long getId() {
        return realmGet$id();
    }

    public void setId(long id) {
        realmSet$id(id);
    }

    /**
     * Satisfies RewardItem. It returns null when no path was ever set, because the field starts as
     * null.
     */
    @Override
    public String getPath() {
        return realmGet$path();
    }

    public void setPath(String path) {
        realmSet$path(path);
    }

    public boolean isFree() {
        return realmGet$isFree();
    }

    public void setFree(boolean free) {
        realmSet$isFree(free);
    }

    public boolean isLocked() {
        return realmGet$isLocked();
    }

    public void setLocked(boolean locked) {
        realmSet$isLocked(locked);
    }

    /**
     * These accessors are the only code that touches the fields directly; every other member of
     * the class goes through them.
     */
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
    public boolean realmGet$isFree() {
        return isFree;
    }

    @Override
    public void realmSet$isFree(boolean isFree) {
        this.isFree = isFree;
    }

    @Override
    public boolean realmGet$isLocked() {
        return isLocked;
    }

    @Override
    public void realmSet$isLocked(boolean isLocked) {
        this.isLocked = isLocked;
    }
}
