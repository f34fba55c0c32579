/*
 * Holds the UTF-8 charset name used when converting strings to and from bytes.
 */
package peace.org.tools;

public class Charsets {
    public static final String UTF_8 = "UTF-8";
}
