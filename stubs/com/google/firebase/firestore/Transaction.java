/*
 * Stands in for Firebase Cloud Firestore's Transaction
 * (com.google.firebase:firebase-firestore, not served here).
 */
package com.google.firebase.firestore;

public class Transaction {
    public interface Function<TResult> {
        TResult apply(Transaction transaction) throws FirebaseFirestoreException;
    }

    public DocumentSnapshot get(DocumentReference documentRef) {
        return documentRef.get().getResult();
    }

    public Transaction set(DocumentReference documentRef, Object data) {
        // The write goes straight to documentRef.set, unlike Firestore, which holds transaction
        // writes until the transaction commits.
        documentRef.set(data);
        return this;
    }
}
