/*
 * Zero plus single bits 2 to 32, so OR-ed combinations stay decodable: FLAG_2 | FLAG_8 is 10.
 */
package app.constants;

public interface ModeFlags {
    public static final int FLAG_NONE = 0;
    public static final int FLAG_2 = 2;
    public static final int FLAG_4 = 4;
    public static final int FLAG_8 = 8;
    public static final int FLAG_16 = 16;
    public static final int FLAG_32 = 32;
}
