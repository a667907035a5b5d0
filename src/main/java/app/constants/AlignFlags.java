/*
 * Int flag constants; FLAG_2 and FLAG_4 are separate bits, FLAG_NONE none.
 */
package app.constants;

public interface AlignFlags {
    public static final int FLAG_NONE = 0;
    public static final int FLAG_2 = 2;
    public static final int FLAG_4 = 4;
}
