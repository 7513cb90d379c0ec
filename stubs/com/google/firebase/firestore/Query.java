/*
 * Stands in for Firebase Cloud Firestore's Query (com.google.firebase:firebase-firestore, not
 * served here): equality filters, one ordering and a limit over the in-process documents.
 */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class Query {
    public enum Direction { ASCENDING, DESCENDING }

    final FirebaseFirestore firestore;
    final String path;
    private final List<Object[]> filters;
    private final String orderField;
    private final Direction direction;
    private final long limit;

    Query(FirebaseFirestore firestore, String path, List<Object[]> filters, String orderField, Direction direction, long limit) {
        this.firestore = firestore;
        this.path = path;
        this.filters = filters;
        this.orderField = orderField;
        this.direction = direction;
        this.limit = limit;
    }

    public Query whereEqualTo(String field, Object value) {
        List<Object[]> more = new ArrayList<>(filters);
        more.add(new Object[]{field, value});
        return new Query(firestore, path, more, orderField, direction, limit);
    }

    /**
     * A second orderBy replaces the first here; Firestore adds it as a tie-breaking ordering.
     */
    public Query orderBy(String field, Direction direction) {
        return new Query(firestore, path, filters, field, direction, limit);
    }

    /**
     * A limit of 0 gives no documents here; Firestore rejects limits that are not positive.
     */
    public Query limit(long limit) {
        return new Query(firestore, path, filters, orderField, direction, limit);
    }

    public Task<QuerySnapshot> get() {
        List<DocumentSnapshot> documents = new ArrayList<>();
        for (DocumentSnapshot snapshot : firestore.readAll(path)) {
            boolean matches = true;
            for (Object[] filter : filters) {
                if (!same(snapshot.get((String) filter[0]), filter[1])) matches = false;
            }
            // Documents without the ordered field are left out, as Firestore does.
            if (matches && (orderField == null || snapshot.get(orderField) != null)) documents.add(snapshot);
        }
        if (orderField != null) {
            Collections.sort(documents, (a, b) -> compare(a.get(orderField), b.get(orderField)));
            if (direction == Direction.DESCENDING) Collections.reverse(documents);
        }
        if (limit >= 0 && documents.size() > limit) documents = new ArrayList<>(documents.subList(0, (int) limit));
        return Tasks.forResult(new QuerySnapshot(documents));
    }

    private static boolean same(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            return ((Number) a).doubleValue() == ((Number) b).doubleValue();
        }
        return Objects.equals(a, b);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static int compare(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        if (a instanceof Comparable && a.getClass() == b.getClass()) return ((Comparable) a).compareTo(b);
        // Values of different kinds are compared as text here; Firestore orders them by type
        // first, numbers before strings.
        return String.valueOf(a).compareTo(String.valueOf(b));
    }
}
