/*
 * Reads and writes UTF-8 text files by name under Context.getFilesDir. IO failures are logged and
 * swallowed, so callers see null or a no-op instead of an exception. readAll is the shared copy
 * loop, also used for the network and asset streams.
 */
package com.drateno.anti.utils;

import android.content.Context;

import com.drateno.sdk.kit.YLog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Text files in the app's private files dir.
 */
public class FileDataUtils {

    public static boolean exists(Context context, String fileName) {
        return new File(context.getFilesDir(), fileName).exists();
    }

    /**
     * The file's text, or null when it cannot be read.
     */
    public static String read(Context context, String fileName) {
        // A missing file raises FileNotFoundException, an IOException, so absence also yields
        // null; only exists separates "absent" from "unreadable".
        try (InputStream in = new FileInputStream(new File(context.getFilesDir(), fileName))) {
            return new String(readAll(in), StandardCharsets.UTF_8);
        } catch (IOException e) {
            YLog.e("[FileDataUtils] read " + fileName + " failed", e);
            return null;
        }
    }

    /**
     * Replaces the file's content; null text leaves it empty.
     */
    public static void write(Context context, String fileName, String text) {
        // FileOutputStream truncates on open, so the old content is lost even when text is null or
        // the write then fails.
        try (OutputStream out = new FileOutputStream(new File(context.getFilesDir(), fileName))) {
            if (text != null) {
                out.write(text.getBytes(StandardCharsets.UTF_8));
            }
        } catch (IOException e) {
            YLog.e("[FileDataUtils] write " + fileName + " failed", e);
        }
    }

    /**
     * Reads to the end of the stream without closing it; the caller owns the stream.
     */
    public static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        // Reads in 4096-byte chunks; n may be less than the buffer size, so only the first n bytes
        // are copied each round.
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
