/*
 * Stands in for Firebase Cloud Firestore's EventListener (com.google.firebase:firebase-firestore,
 * not served here).
 */
package com.google.firebase.firestore;

public interface EventListener<T> {
    void onEvent(T value, FirebaseFirestoreException error);
}
