// Stand-in for Okio's Okio: sink(File).
package l;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

public final class o {
    public static w b(File file) throws FileNotFoundException {
        return new w(new FileOutputStream(file));
    }
}
