/*
 * Joins any number of strings with no separator between them.
 */
package strings;

public final class StringJoin {
    public static String join(String... parts) { return String.join("", parts); }
}
