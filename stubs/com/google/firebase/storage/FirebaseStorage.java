/*
 * Stands in for Cloud Storage for Firebase (com.google.firebase:firebase-storage, not served here):
 * uploaded bytes are kept in the app's own storage, under files/firebase_storage/<path>.
 */
package com.google.firebase.storage;

import android.content.Context;

import java.io.File;

public class FirebaseStorage {
    private static final FirebaseStorage INSTANCE = new FirebaseStorage();

    private FirebaseStorage() {
    }

    /**
     * Works without an initialized FirebaseApp, unlike the library's getInstance, which then
     * throws.
     */
    public static FirebaseStorage getInstance() {
        return INSTANCE;
    }

    public StorageReference getReference() {
        return new StorageReference(this, "");
    }

    File fileFor(String path) {
        try {
            Context application = (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            return new File(new File(application.getFilesDir(), "firebase_storage"), path);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
