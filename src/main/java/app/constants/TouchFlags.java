/*
 * Int constants 0, 2, 4 and 8, each nonzero one its own bit.
 */
package app.constants;

public interface TouchFlags {
    public static final int FLAG_NONE = 0;
    public static final int FLAG_2 = 2;
    public static final int FLAG_4 = 4;
    public static final int FLAG_8 = 8;
}
