/*
 * Static string helpers: join concatenates its parts in order with no separator, so join("a", "b")
 * gives "ab"; newBuilder starts a StringBuilder with the given text; normalize swaps a null value
 * for a fallback.
 */
package unnamed;

public class StringHelper {

    public static String join(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    /**
     * The value itself, or the fallback when it is null.
     */
    public static String normalize(String value, String fallback) {
        return value == null ? fallback : value;
    }
}
