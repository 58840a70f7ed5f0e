// Stands in for the interface that Realm's annotation processor generates for the model
// NoteBackground (Realm cannot run on the JVM): the field accessors the model implements.
package io.realm;

public interface pl_weldevo_notepad_data_model_NoteBackgroundRealmProxyInterface {
    long realmGet$id();

    void realmSet$id(long value);

    int realmGet$colorValue();

    void realmSet$colorValue(int value);
}
