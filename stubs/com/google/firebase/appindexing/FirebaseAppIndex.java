/*
 * Stand-in for Firebase App Indexing's FirebaseAppIndex (com.google.firebase.appindexing), which is
 * not served. The real service puts app content into the device's on-device search; this keeps
 * the index in memory, one entry per URL (an update replaces the entry of the same URL), and
 * answers with a gms Task that is already complete.
 */
package com.google.firebase.appindexing;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.LinkedHashMap;
import java.util.Map;

public class FirebaseAppIndex {

    private static FirebaseAppIndex instance;

    private final Map<String, Indexable> index = new LinkedHashMap<>();

    private FirebaseAppIndex() {
    }

    public static synchronized FirebaseAppIndex getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAppIndex();
        }
        return instance;
    }

    public Task<Void> update(Indexable... indexables) {
        synchronized (index) {
            for (Indexable indexable : indexables) {
                index.put(indexable.url, indexable);
            }
        }
        return Tasks.forResult(null);
    }
}
