// Stands in for the interface that Realm's annotation processor generates for the model
// Item (Realm cannot run on the JVM): the field accessors the model implements.
package io.realm;

import pl.weldevo.notepad.data.model.Checklist;
import pl.weldevo.notepad.data.model.Note;
import pl.weldevo.notepad.data.model.Photo;

public interface pl_weldevo_notepad_data_model_ItemRealmProxyInterface {
    long realmGet$id();

    void realmSet$id(long value);

    int realmGet$stickerPosition();

    void realmSet$stickerPosition(int value);

    int realmGet$backgroundPosition();

    void realmSet$backgroundPosition(int value);

    int realmGet$position();

    void realmSet$position(int value);

    Checklist realmGet$checklist();

    void realmSet$checklist(Checklist value);

    Note realmGet$note();

    void realmSet$note(Note value);

    int realmGet$type();

    void realmSet$type(int value);

    String realmGet$typeString();

    void realmSet$typeString(String value);

    int realmGet$backgroundColor();

    void realmSet$backgroundColor(int value);

    String realmGet$emoticonPath();

    void realmSet$emoticonPath(String value);

    String realmGet$stickerPath();

    void realmSet$stickerPath(String value);

    RealmList<Photo> realmGet$photosList();

    void realmSet$photosList(RealmList<Photo> value);

    long realmGet$whenToRemind();

    void realmSet$whenToRemind(long value);

    boolean realmGet$isLockedByUser();

    void realmSet$isLockedByUser(boolean value);

    RealmList<String> realmGet$tags();

    void realmSet$tags(RealmList<String> value);

    String realmGet$textTags();

    void realmSet$textTags(String value);
}
