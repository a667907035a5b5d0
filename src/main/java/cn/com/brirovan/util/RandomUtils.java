/*
 * Builds random alphanumeric strings from a fixed character table, using a shared Random created
 * on the first call.
 */
package cn.com.brirovan.util;

import java.util.Random;

public class RandomUtils {

	private static Random random;
	private static char[] chars;

	public final static String randomString(int size) {
		// A size below 1 returns null, not an empty string.
		if (size < 1) {
			return null;
		}
		if (null == random) {
			random = new Random();
			chars = "0123456789abcdefghijklmnopqrstuvwxyz0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ"
					.toCharArray();
		}
		char[] buffer = new char[size];
		for (int i = 0; i < size; ++i) {
			buffer[i] = chars[random.nextInt(71)];
		}
		return new String(buffer);
	}

}
