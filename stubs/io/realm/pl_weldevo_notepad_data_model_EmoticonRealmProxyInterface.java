// Stands in for the interface that Realm's annotation processor generates for the model
// Emoticon (Realm cannot run on the JVM): the field accessors the model implements.
package io.realm;

public interface pl_weldevo_notepad_data_model_EmoticonRealmProxyInterface {
    long realmGet$id();

    void realmSet$id(long value);

    String realmGet$path();

    void realmSet$path(String value);

    boolean realmGet$isFree();

    void realmSet$isFree(boolean value);

    boolean realmGet$isLocked();

    void realmSet$isLocked(boolean value);
}
