/*
 * Stands in for Cloud Storage for Firebase's StorageReference
 * (com.google.firebase:firebase-storage, not served here).
 */
package com.google.firebase.storage;

public class StorageReference {
    private final FirebaseStorage storage;
    private final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public StorageReference child(String pathString) {
        String child = pathString.replaceAll("^/+|/+$", "");
        return new StorageReference(storage, path.isEmpty() ? child : path + "/" + child);
    }

    public UploadTask putBytes(byte[] bytes) {
        // Writes before returning, unlike the library, whose upload runs in the background.
        return new UploadTask(this, storage.fileFor(path), bytes);
    }
}
