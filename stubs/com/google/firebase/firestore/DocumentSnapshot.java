/*
 * Stands in for Firebase Cloud Firestore's DocumentSnapshot
 * (com.google.firebase:firebase-firestore, not served here).
 */
package com.google.firebase.firestore;

import java.util.LinkedHashMap;
import java.util.Map;

public class DocumentSnapshot {
    private final String id;
    private final Map<String, Object> fields;

    DocumentSnapshot(String id, Map<String, Object> fields) {
        this.id = id;
        this.fields = fields;
    }

    public String getId() {
        return id;
    }

    /** The fields, or null when the document does not exist. */
    public Map<String, Object> getData() {
        return fields == null ? null : new LinkedHashMap<>(fields);
    }

    /**
     * A dotted name is looked up as one key here; Firestore follows it into nested maps.
     */
    public Object get(String field) {
        return fields == null ? null : fields.get(field);
    }

    public Long getLong(String field) {
        Number value = (Number) get(field);
        return value == null ? null : value.longValue();
    }

    public String getString(String field) {
        return (String) get(field);
    }
}
