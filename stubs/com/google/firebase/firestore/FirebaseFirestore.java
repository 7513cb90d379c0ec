/*
 * Stands in for Firebase Cloud Firestore (com.google.firebase:firebase-firestore, not served here):
 * documents and collections kept in process memory, with the calls the app makes.
 */
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FirebaseFirestore {
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    /** Collection path -> document id -> fields, in insertion order. */
    private final Map<String, LinkedHashMap<String, Map<String, Object>>> collections = new LinkedHashMap<>();
    final List<Object[]> listeners = new ArrayList<>();
    private Handler mainHandler;

    private FirebaseFirestore() {
    }

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }

    /** Runs the function with no other read or write in between. */
    public <TResult> Task<TResult> runTransaction(Transaction.Function<TResult> updateFunction) {
        // The function runs once on the calling thread and a finished task comes back; Firestore
        // runs it off the main thread, may retry it, and fails the task on any exception, where
        // here only FirebaseFirestoreException becomes a failed task and others reach the caller.
        try {
            synchronized (this) {
                return Tasks.forResult(updateFunction.apply(new Transaction()));
            }
        } catch (FirebaseFirestoreException e) {
            return Tasks.forException(e);
        }
    }

    synchronized Map<String, Object> read(String path, String id) {
        LinkedHashMap<String, Map<String, Object>> documents = collections.get(path);
        return documents == null ? null : documents.get(id);
    }

    synchronized List<DocumentSnapshot> readAll(String path) {
        List<DocumentSnapshot> list = new ArrayList<>();
        LinkedHashMap<String, Map<String, Object>> documents = collections.get(path);
        if (documents != null) {
            for (Map.Entry<String, Map<String, Object>> entry : documents.entrySet()) {
                list.add(new DocumentSnapshot(entry.getKey(), entry.getValue()));
            }
        }
        return list;
    }

    @SuppressWarnings("unchecked")
    void write(String path, String id, Map<String, Object> data) {
        List<Object[]> toNotify = new ArrayList<>();
        synchronized (this) {
            LinkedHashMap<String, Map<String, Object>> documents = collections.get(path);
            if (documents == null) {
                documents = new LinkedHashMap<>();
                collections.put(path, documents);
            }
            documents.put(id, data);
            for (Object[] entry : listeners) {
                DocumentReference reference = (DocumentReference) entry[0];
                if (reference.path.equals(path) && reference.getId().equals(id)) toNotify.add(entry);
            }
        }
        for (Object[] entry : toNotify) {
            fire((DocumentReference) entry[0], (EventListener<DocumentSnapshot>) entry[1]);
        }
    }

    void fire(DocumentReference reference, EventListener<DocumentSnapshot> listener) {
        DocumentSnapshot snapshot = new DocumentSnapshot(reference.getId(), read(reference.path, reference.getId()));
        synchronized (this) {
            if (mainHandler == null) mainHandler = new Handler(Looper.getMainLooper());
        }
        // Listener callbacks arrive on the main thread, as Firestore delivers them.
        mainHandler.post(() -> listener.onEvent(snapshot, null));
    }

    /** Firestore keeps maps as given and objects as their bean properties; integers as 64-bit. */
    static Map<String, Object> toFields(Object data) {
        Map<String, Object> fields = new LinkedHashMap<>();
        if (data instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) data).entrySet()) {
                fields.put(String.valueOf(entry.getKey()), normalize(entry.getValue()));
            }
            return fields;
        }
        // Only public no-argument get and is methods are read, and nested objects, maps and lists
        // are kept as given; Firestore also reads public fields, honours its annotations and
        // converts nested values.
        try {
            for (Method method : data.getClass().getMethods()) {
                if (method.getParameterTypes().length > 0 || method.getDeclaringClass() == Object.class) continue;
                String name = method.getName();
                if (name.startsWith("get") && name.length() > 3) name = name.substring(3);
                else if (name.startsWith("is") && name.length() > 2) name = name.substring(2);
                else continue;
                fields.put(Character.toLowerCase(name.charAt(0)) + name.substring(1), normalize(method.invoke(data)));
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Could not serialize object", e);
        }
        return fields;
    }

    private static Object normalize(Object value) {
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Float) return ((Float) value).doubleValue();
        return value;
    }
}
