/*
 * Stands in for Cloud Storage for Firebase's StorageMetadata
 * (com.google.firebase:firebase-storage, not served here).
 */
package com.google.firebase.storage;

public class StorageMetadata {
    private final StorageReference reference;
    private final long sizeBytes;
    private final String md5Hash;

    StorageMetadata(StorageReference reference, long sizeBytes, String md5Hash) {
        this.reference = reference;
        this.sizeBytes = sizeBytes;
        this.md5Hash = md5Hash;
    }

    public String getPath() {
        return reference.getPath();
    }

    public String getName() {
        return reference.getName();
    }

    public long getSizeBytes() {
        return sizeBytes;
    }

    /** Base64 of the MD5 digest of the stored bytes, as Cloud Storage reports it. */
    public String getMd5Hash() {
        return md5Hash;
    }
}
