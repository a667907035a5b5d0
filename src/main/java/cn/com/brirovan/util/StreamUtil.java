/*
 * Static stream helpers: readBytes collects an InputStream into a byte array, readText collects it
 * into one string, and closeQuietly closes a resource while swallowing IOException.
 */
package cn.com.brirovan.util;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class StreamUtil {

    public static byte[] readBytes(InputStream in) throws IOException {

        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        int remainByte ;
        // Reads one byte per call until -1 marks the end of the stream, and an empty stream yields
        // an empty array. The caller keeps ownership of in, which is not closed here.
        while ((remainByte=in.read()) != -1){
            baos.write(remainByte);
        }
        byte[] bytes = baos.toByteArray();
        baos.close();
        return bytes;
    }

    /**
     * 关闭Closeable
     *
     * @param closeable Closeable
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                // A failing close is ignored, and a null argument is skipped.
                closeable.close();
            } catch (IOException e) {
                // ignore
            }
        }
    }

    /**
     * 将read 的数据通过字符串输出
     */
    public static String readText(InputStream in) {
        // InputStreamReader created without a charset decodes with the platform default.
        BufferedReader reader = new BufferedReader(new InputStreamReader(in));
        String line;
        StringBuilder result = new StringBuilder();
        try {
            while ((line = reader.readLine()) != null) {
                // readLine strips line terminators and none are added back, so "a\nb" reads as
                // "ab".
                result.append(line);
            }
        } catch (IOException ignored) {
        } finally {
            try {
                // in is closed in every case; an IOException while reading ends the loop, and the
                // text read so far is returned.
                in.close();
            } catch (IOException ignoredOnClose) {
            }
        }
        return result.toString();
    }
}
