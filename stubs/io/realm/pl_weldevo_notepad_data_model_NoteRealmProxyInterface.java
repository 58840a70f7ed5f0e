// Stands in for the interface that Realm's annotation processor generates for the model
// Note (Realm cannot run on the JVM): the field accessors the model implements.
package io.realm;

public interface pl_weldevo_notepad_data_model_NoteRealmProxyInterface {
    String realmGet$text();

    void realmSet$text(String value);

    long realmGet$id();

    void realmSet$id(long value);
}
