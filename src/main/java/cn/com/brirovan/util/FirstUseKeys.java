/*
 * Constant string keys sharing the key_first_ prefix, one per first-use screen or dialog, so every
 * caller spells each key the same way.
 */
package cn.com.brirovan.util;

public class FirstUseKeys {
    public static final String ADD_DIALOG = "key_first_addialog";
    public static final String CARD_INFO = "key_first_cardinfo";
    public static final String CARD_IMAGE = "key_first_cardimage";
    public static final String CARD_PHOTO = "key_first_cardphoto";

    public static final String LABEL_COLLECT_FRAGMENT = "key_first_lablecollectfragment";
}
