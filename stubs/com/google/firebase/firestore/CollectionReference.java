/*
 * Stands in for Firebase Cloud Firestore's CollectionReference
 * (com.google.firebase:firebase-firestore, not served here).
 */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.UUID;

public class CollectionReference extends Query {

    CollectionReference(FirebaseFirestore firestore, String path) {
        super(firestore, path, new ArrayList<>(), null, null, -1L);
    }

    /**
     * A slash-separated path is taken as one id here; Firestore reads it as nested segments.
     */
    public DocumentReference document(String documentPath) {
        return new DocumentReference(firestore, path, documentPath);
    }

    /** Stores the data under a new generated id. */
    public Task<DocumentReference> add(Object data) {
        DocumentReference reference = document(UUID.randomUUID().toString().replace("-", "").substring(0, 20));
        firestore.write(path, reference.getId(), FirebaseFirestore.toFields(data));
        return Tasks.forResult(reference);
    }
}
