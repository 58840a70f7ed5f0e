/*
 * Initialises Realm with the application context and hands out a Realm for injection. provideRealm
 * first asks for the default instance. Only if that throws does it print the exception and open an
 * instance with a configuration naming default.realm at schema version 2 with NotepadMigration.
 * Realm.init in the constructor has to run before either call.
 */
package pl.weldevo.notepad.data.realm;

import android.content.Context;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import javax.inject.Inject;
import javax.inject.Singleton;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Singleton
public final class RealmModule {

    private static final String DB_NAME = "default.realm";

    /**
     * NotepadMigration's steps take a file up to version 2, the same number.
     */
    public static final int DB_VERSION = 2;

    @Inject
    public RealmModule(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Realm.init(context);
    }

    /**
     * Built on every provideRealm call, even when the default instance is what gets returned.
     */
    private final RealmConfiguration createConfiguration() {

        RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
        builder.name(DB_NAME);
        builder.schemaVersion(DB_VERSION);
        builder.migration(new NotepadMigration());
        RealmConfiguration realmConfiguration = builder.build();
        Intrinsics.checkExpressionValueIsNotNull(realmConfiguration, "RealmConfiguration.Build\u2026n())\n            .build()");

        return realmConfiguration;
    }

    @Inject
    @Singleton
    public final Realm provideRealm() {
        RealmConfiguration realmConfiguration = createConfiguration();
        Realm realm;
        try {
            realm = Realm.getDefaultInstance();
            Intrinsics.checkExpressionValueIsNotNull(realm, "Realm.getDefaultInstance()");
        } catch (Exception e) {
            e.printStackTrace();
            realm = Realm.getInstance(realmConfiguration);
            Intrinsics.checkExpressionValueIsNotNull(realm, "Realm.getInstance(configuration)");
        }
        return realm;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    static {
        new Companion(null);
    }

}
