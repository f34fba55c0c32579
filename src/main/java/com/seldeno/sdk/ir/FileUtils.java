package com.seldeno.sdk.ir;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtils {

    /**
     * Writes text as the whole content of the file, creating missing parent folders. A write
     * failure is only printed.
     */
    public static void writeText(String path, String text) {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
