/* Stand-in for kotlin.collections extension functions the code calls statically. */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * Java forms of Kotlin collection extensions called statically; unlike Kotlin, toList, sortedWith
 * and take always build a new ArrayList even for empty or one-item results.
 */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    /**
     * Kotlin gives a read-only empty or one-element list at those sizes; this always returns a new
     * mutable ArrayList.
     */
    public static List toList(Iterable items) {
        ArrayList list = new ArrayList<>();
        for (Object item : items) {
            list.add(item);
        }
        return list;
    }

    public static int sizeOrDefault(Iterable items, int fallback) {
        return items instanceof Collection ? ((Collection) items).size() : fallback;
    }

    public static List listOf(Object[] items) {
        return items.length == 0 ? EmptyItems.INSTANCE : Arrays.asList(items);
    }

    public static Object first(List items) {
        if (items.isEmpty()) {
            throw new NoSuchElementException("List is empty.");
        }
        return items.get(0);
    }

    public static Object firstOrNull(List items) {
        return items.isEmpty() ? null : items.get(0);
    }

    public static Object lastOrNull(List items) {
        return items.isEmpty() ? null : items.get(items.size() - 1);
    }

    public static Object getOrNull(int index, List items) {
        return index >= 0 && index < items.size() ? items.get(index) : null;
    }

    public static int[] toIntArray(Collection items) {
        int[] result = new int[items.size()];
        int index = 0;
        for (Object item : items) {
            result[index++] = ((Number) item).intValue();
        }
        return result;
    }

    public static List sortedWith(Iterable items, Comparator comparator) {
        ArrayList list = new ArrayList<>();
        for (Object item : items) {
            list.add(item);
        }
        Collections.sort(list, comparator);
        return list;
    }

    public static boolean contains(Iterable items, Object element) {
        if (items instanceof Collection) {
            return ((Collection) items).contains(element);
        }
        Iterator iterator = items.iterator();
        while (iterator.hasNext()) {
            Object item = iterator.next();
            if (item == null ? element == null : item.equals(element)) {
                return true;
            }
        }
        return false;
    }

    /** HashMap capacity for the expected number of entries. */
    public static int newMapCapacity(int expectedSize) {
        return expectedSize < 3 ? expectedSize + 1 : expectedSize < (1 << 30) ? (int) (expectedSize / 0.75f + 1.0f) : Integer.MAX_VALUE;
    }

    public static ArrayList plus(java.util.Collection items, Iterable more) {
        ArrayList list = new ArrayList<>(items);
        for (Object item : more) {
            list.add(item);
        }
        return list;
    }

    /** One step of a data class hashCode: (hash + value.hashCode()) * multiplier. */
    public static int hashStep(int hash, int multiplier, Object value) {
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }

    public static boolean addAll(java.util.Collection target, Iterable items) {
        boolean changed = false;
        for (Object item : items) {
            changed |= target.add(item);
        }
        return changed;
    }

    /** Pairs the items of both lists in order, as long as the shorter one lasts. */
    public static List zip(List first, List second) {
        int size = Math.min(first.size(), second.size());
        ArrayList pairs = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            pairs.add(new Tuple(first.get(i), second.get(i)));
        }
        return pairs;
    }

    /**
     * Kotlin rejects a negative count with its own message; here the count goes straight to
     * subList.
     */
    public static List take(int count, List items) {
        return new ArrayList<>(items.subList(0, Math.min(count, items.size())));
    }
}
