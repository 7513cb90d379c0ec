/*
 * Stands in for Firebase Cloud Firestore's FirebaseFirestoreException
 * (com.google.firebase:firebase-firestore, not served here).
 */
package com.google.firebase.firestore;

public class FirebaseFirestoreException extends Exception {
    /**
     * Firestore's constructor also needs a Code.
     */
    public FirebaseFirestoreException(String message) {
        super(message);
    }
}
