/*
 * Stores a background as a Realm object with an id and one int, colorValue. Access goes through
 * realmGet$/realmSet$ so a Realm proxy can override it.
 */
package pl.weldevo.notepad.data.model;

import io.realm.RealmObject;
import io.realm.pl_weldevo_notepad_data_model_NoteBackgroundRealmProxyInterface;

public class NoteBackground extends RealmObject implements Identifiable,pl_weldevo_notepad_data_model_NoteBackgroundRealmProxyInterface {

    @Override
    public long getId() {
        return realmGet$id();
    }


    private long id;
    private int colorValue;

    public NoteBackground(long id, int colorValue) {
        realmSet$id(id);
        realmSet$colorValue(colorValue);
    }

    /**
     * Leaves id and colorValue at 0; Realm builds instances through a no-argument constructor.
     */
    public NoteBackground() {
    }

    public void setColorValue(int colorValue) {
        realmSet$colorValue(colorValue);
    }

    public int getColorValue() {
        return realmGet$colorValue();
    }

    public String getPath() {
        return null;
    }

    public void setPath(String path) {

    }

    /**
     * The resource id and the color value are the same stored colorValue field. setResourceId
     * therefore overwrites the color, and getColorValue returns whatever setResourceId stored.
     */
    public int getResourceId() {
        return realmGet$colorValue();
    }

    public void setResourceId(int resourceId) {
        realmSet$colorValue(resourceId);
    }

    public void setId(long id) {
        realmSet$id(id);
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
    public int realmGet$colorValue() {
        return colorValue;
    }

    @Override
    public void realmSet$colorValue(int colorValue) {
        this.colorValue = colorValue;
    }
}
