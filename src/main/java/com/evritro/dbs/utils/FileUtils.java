/*
 * Reads a whole stream into memory in 4096-byte chunks and decodes it as UTF-8. readAssetsTxt
 * opens an asset for this and closes it, while readTxt leaves closing to its caller.
 */
package com.evritro.dbs.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads text files, such as those that ship in the app's assets.
 */
public class FileUtils {

    public static String readAssetsTxt(Context context, String fileName) throws IOException {
        try (InputStream in = context.getAssets().open(fileName)) {
            return readTxt(in);
        }
    }

    public static String readTxt(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int length;
        // read returns -1 only at end of stream; a short read writes just the length bytes
        // actually filled.
        while ((length = in.read(buffer)) != -1) {
            out.write(buffer, 0, length);
        }
        return out.toString("UTF-8");
    }
}
