/*
 * Lazily created process-wide singleton that serves as its own database and keeps work entries in
 * a concurrent map keyed by id; getInstance ignores the Context it is passed.
 */
package workmanager;

import android.content.Context;

import java.util.concurrent.ConcurrentHashMap;

import workspecs.WorkEntry;

// The work runtime; its database keeps the work entries in memory, by id.
public final class WorkRuntime {
    private static WorkRuntime instance;
    public final WorkRuntime database = this;
    private final Specs specs = new Specs();

    public static synchronized WorkRuntime getInstance(Context context) {
        if (instance == null) instance = new WorkRuntime();
        return instance;
    }

    public Specs workSpecs() { return specs; }

    public static final class Specs extends ConcurrentHashMap<String, WorkEntry> {
        /**
         * Returns null for an id that was never put.
         */
        public WorkEntry find(String id) { return get(id); }
    }
}
