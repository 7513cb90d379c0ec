/*
 * Stands in for Cloud Storage for Firebase's UploadTask (com.google.firebase:firebase-storage, not
 * served here): writes the bytes to the app's storage, then reports success or failure.
 */
package com.google.firebase.storage;

import android.util.Base64;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.security.MessageDigest;

public class UploadTask {

    public class TaskSnapshot {
        private final StorageMetadata metadata;

        TaskSnapshot(StorageMetadata metadata) {
            this.metadata = metadata;
        }

        public StorageReference getStorage() {
            return reference;
        }

        public StorageMetadata getMetadata() {
            return metadata;
        }

        public long getBytesTransferred() {
            return metadata.getSizeBytes();
        }
    }

    private final StorageReference reference;
    private final Task<TaskSnapshot> task;

    /**
     * Writing happens here on the caller's thread, so the task is complete on return, unlike the
     * library's.
     */
    UploadTask(StorageReference reference, File file, byte[] bytes) {
        this.reference = reference;
        Task<TaskSnapshot> result;
        try {
            file.getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(file)) {
                out.write(bytes);
            }
            String md5 = Base64.encodeToString(MessageDigest.getInstance("MD5").digest(bytes), Base64.NO_WRAP);
            result = Tasks.forResult(new TaskSnapshot(new StorageMetadata(reference, bytes.length, md5)));
        } catch (Exception e) {
            // Failure listeners get the raw exception, where the library reports a
            // StorageException.
            result = Tasks.forException(e);
        }
        task = result;
    }

    public UploadTask addOnSuccessListener(OnSuccessListener<? super TaskSnapshot> listener) {
        task.addOnSuccessListener(listener);
        return this;
    }

    public UploadTask addOnFailureListener(OnFailureListener listener) {
        task.addOnFailureListener(listener);
        return this;
    }
}
