/*
 * Persists an emoticon as a Realm object that also serves as a RewardItem, with an id, a path and
 * two flags, isFree and isLocked. Every public getter and setter forwards to a realmGet$/realmSet$
 * method so a Realm proxy can intercept the access.
 */
package pl.weldevo.notepad.data.model;

import io.realm.RealmObject;
import io.realm.pl_weldevo_notepad_data_model_EmoticonRealmProxyInterface;

import lib.core.ads.reward.RewardItem;

public class Emoticon extends RealmObject implements RewardItem, Identifiable,pl_weldevo_notepad_data_model_EmoticonRealmProxyInterface {

    @Override
    public long getId() {
        return realmGet$id();
    }

    /**
     * Satisfies RewardItem by returning the stored path through the proxy-aware getter.
     */
    @Override
    public String getPath() {
        return realmGet$path();
    }

    private long id;
    private String path;
    private boolean isFree;
    private boolean isLocked;


    /**
     * Leaves every field at its Java default: id 0, a null path and both flags false. Realm builds
     * instances through a no-argument constructor.
     */
    public Emoticon() {
    }

    /**
     * Assigns each value through its realmSet$ method rather than directly.
     */
    public Emoticon(long id, String path, boolean isFree, boolean isLocked) {
        realmSet$id(id);
        realmSet$path(path);
        realmSet$isFree(isFree);
        realmSet$isLocked(isLocked);
    }

    public void setPath(String path) {
        realmSet$path(path);
    }

    public void setId(long id) {
        realmSet$id(id);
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
    public void realmSet$isFree(boolean free) {
        isFree = free;
    }

    @Override
    public boolean realmGet$isLocked() {
        return isLocked;
    }

    @Override
    public void realmSet$isLocked(boolean locked) {
        isLocked = locked;
    }
}
