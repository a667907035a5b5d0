/*
 * Runs Jetifier with its bundled default config over each .aar or .jar file found directly in the
 * directory args[0], writing every result under the same file name into the directory args[1].
 */
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import com.android.tools.build.jetifier.processor.TimestampsPolicy;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

/** Rewrites the support-library AARs in IN_DIR to androidx, into OUT_DIR (same file names). */
public class Jetify {
    public static void main(String[] args) {
        File in = new File(args[0]);
        File out = new File(args[1]);
        // The output directory is made before the input is listed, so it exists even when the
        // input cannot be read.
        out.mkdirs();
        Set<FileMapping> mappings = new HashSet<>();
        File[] files = in.listFiles();
        // Null means args[0] could not be listed as a directory; the tool then ends without
        // transforming anything and without an error.
        if (files == null) {
            return;
        }
        for (File f : files) {
            // The suffix test is case-sensitive and subdirectories are not searched.
            if (f.getName().endsWith(".aar") || f.getName().endsWith(".jar")) {
                mappings.add(new FileMapping(f, new File(out, f.getName())));
            }
        }
        Processor processor = Processor.Companion.createProcessor4(ConfigParser.INSTANCE.loadDefaultConfig(),
                false, false, true, false, false, null, TimestampsPolicy.Companion.getKEEP_PREVIOUS());
        processor.transform2(mappings, true, false);
    }
}
