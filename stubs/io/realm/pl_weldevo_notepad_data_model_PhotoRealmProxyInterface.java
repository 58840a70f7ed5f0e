// Stands in for the interface that Realm's annotation processor generates for the model
// Photo (Realm cannot run on the JVM): the field accessors the model implements.
package io.realm;

public interface pl_weldevo_notepad_data_model_PhotoRealmProxyInterface {
    long realmGet$id();

    void realmSet$id(long value);

    String realmGet$path();

    void realmSet$path(String value);

    long realmGet$itemId();

    void realmSet$itemId(long value);
}
