/*
 * Stands in for Firebase Authentication (com.google.firebase:firebase-auth, not served here):
 * anonymous sign-in that gives a user id kept in the app's preferences, so it stays the same
 * across runs.
 */
package com.google.firebase.auth;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    private static final String UID_KEY = "uid";

    private FirebaseAuth() {
    }

    /**
     * Needs no initialised FirebaseApp here, unlike Firebase, whose getInstance throws without
     * one.
     */
    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    private SharedPreferences preferences() {
        try {
            Context application = (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            return application.getSharedPreferences("firebase_auth_local", Context.MODE_PRIVATE);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The signed-in user, kept from an earlier sign-in; null before the first one. */
    public FirebaseUser getCurrentUser() {
        String uid = preferences().getString(UID_KEY, null);
        return uid == null ? null : new FirebaseUser(uid);
    }

    public String getUid() {
        FirebaseUser user = getCurrentUser();
        return user == null ? null : user.getUid();
    }

    /**
     * Returns a finished task that never fails, while Firebase signs in over the network.
     */
    public synchronized Task<AuthResult> signInAnonymously() {
        FirebaseUser user = getCurrentUser();
        if (user == null) {
            user = new FirebaseUser(UUID.randomUUID().toString().replace("-", "").substring(0, 28));
            preferences().edit().putString(UID_KEY, user.getUid()).apply();
        }
        return Tasks.forResult(new AuthResult(user));
    }
}
