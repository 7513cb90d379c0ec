/*
 * Stands in for Firebase Cloud Firestore's DocumentReference
 * (com.google.firebase:firebase-firestore, not served here).
 */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class DocumentReference {
    private final FirebaseFirestore firestore;
    final String path;
    private final String id;

    DocumentReference(FirebaseFirestore firestore, String path, String id) {
        this.firestore = firestore;
        this.path = path;
        this.id = id;
    }

    public String getId() {
        return id;
    }

    /** Replaces the whole document. */
    public Task<Void> set(Object data) {
        firestore.write(path, id, FirebaseFirestore.toFields(data));
        return Tasks.forResult(null);
    }

    public FirebaseFirestore getFirestore() {
        return firestore;
    }

    /**
     * Completes at once from memory and never fails, unlike Firestore, whose get can fail.
     */
    public Task<DocumentSnapshot> get() {
        return Tasks.forResult(new DocumentSnapshot(id, firestore.read(path, id)));
    }

    /** Fires once with the current state, then after every write to this document. */
    public ListenerRegistration addSnapshotListener(EventListener<DocumentSnapshot> listener) {
        Object[] entry = new Object[]{this, listener};
        synchronized (firestore) {
            firestore.listeners.add(entry);
        }
        firestore.fire(this, listener);
        return () -> {
            synchronized (firestore) {
                firestore.listeners.remove(entry);
            }
        };
    }
}
