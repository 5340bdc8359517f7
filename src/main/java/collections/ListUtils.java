package collections;

import java.util.List;

public class ListUtils {
    /** The last element, or null for a null or empty list. */
    public static <T> T lastOrNull(List<T> list) {
        return list == null || list.isEmpty() ? null : list.get(list.size() - 1);
    }
}
