// Stands in for the interface that Realm's annotation processor generates for the model
// ChecklistItem (Realm cannot run on the JVM): the field accessors the model implements.
package io.realm;

public interface pl_weldevo_notepad_data_model_ChecklistItemRealmProxyInterface {
    long realmGet$id();

    void realmSet$id(long value);

    String realmGet$text();

    void realmSet$text(String value);

    boolean realmGet$checkStatement();

    void realmSet$checkStatement(boolean value);

    long realmGet$checklistId();

    void realmSet$checklistId(long value);
}
