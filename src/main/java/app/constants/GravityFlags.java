/*
 * Int constants 0, 2 and 3; FLAG_3 contains FLAG_2's bit, so they act as values.
 */
package app.constants;

public interface GravityFlags {
    public static final int FLAG_NONE = 0;
    public static final int FLAG_2 = 2;
    public static final int FLAG_3 = 3;
}
