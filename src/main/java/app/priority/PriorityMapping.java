/*
 * Converts between the datatransport Priority enum and small int codes in both directions. The
 * static block fills b with Priority to code, then builds a from b as the reverse lookup. Both
 * lookups throw on values they do not hold.
 */
package app.priority;

import com.google.android.datatransport.Priority;

import android.util.SparseArray;

import java.util.HashMap;

public abstract class PriorityMapping {

    public static final java.util.HashMap<Priority, Integer> b = new java.util.HashMap<>();
    public static final SparseArray<Priority> a = new SparseArray<>();

    static {
        b.put(Priority.DEFAULT, 0);
        b.put(Priority.VERY_LOW, 1);
        b.put(Priority.HIGHEST, 2);

        // HashMap key order is unspecified, but SparseArray.append falls back to a sorted put when
        // a key is not larger than the last one, so a stays ordered.
        for (Priority priority : b.keySet()) {
            a.append(b.get(priority), priority);
        }
    }

    /**
     * For example, HIGHEST returns 2; null or any unmapped Priority throws.
     */
    public static int a(Priority priority) {
        Integer value = b.get(priority);
        if (value == null)
            throw new IllegalStateException("PriorityMapping is missing known Priority value " + priority);
        return value;
    }

    /**
     * For example, 1 returns VERY_LOW; any int outside 0 to 2 throws.
     */
    public static Priority b(int priority) {
        Priority p = a.get(priority);
        if (p == null)
            throw new IllegalArgumentException("Unknown Priority for value " + priority);
        return p;
    }
}
