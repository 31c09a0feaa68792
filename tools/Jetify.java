// Rewrites the pre-AndroidX libraries (android.support.*) to AndroidX with the served Jetifier.
// Usage: java -cp <jetifier jars> Jetify.java <input dir> <output dir>
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import com.android.tools.build.jetifier.processor.TimestampsPolicy;

import java.io.File;
import java.util.LinkedHashSet;
import java.util.Set;

public class Jetify {
    public static void main(String[] args) {
        File in = new File(args[0]), out = new File(args[1]);
        out.mkdirs();
        Set<FileMapping> mappings = new LinkedHashSet<>();
        File[] files = in.listFiles();
        if (files == null) return;
        for (File f : files) {
            File target = new File(out, f.getName());
            if (target.exists() && target.lastModified() >= f.lastModified()) continue;
            mappings.add(new FileMapping(f, target));
        }
        if (mappings.isEmpty()) return;
        Processor p = Processor.Companion.createProcessor4(ConfigParser.INSTANCE.loadDefaultConfig(),
                false, false, true, false, true, null, TimestampsPolicy.Companion.getKEEP_PREVIOUS());
        p.transform2(mappings, true, false);
    }
}
