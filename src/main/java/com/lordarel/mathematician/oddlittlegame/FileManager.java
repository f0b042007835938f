/*
 * Stores one whole text per name as a UTF-8 file in the app's files folder, with ".txt" added to
 * the name. SaveString replaces the file's whole content on each call and returns false when
 * writing fails. GetString returns "" both when no file exists and when reading fails, so a caller
 * can't tell these cases apart. sha256 does not use the file; it only hashes the text it is given.
 */
package com.lordarel.mathematician.oddlittlegame;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Keeps one text under a name in the app's files folder.
 */
public class FileManager {
    private File myFile;

    public FileManager(String name, Context context) {
        // The same name and context always give the same file, so two managers built with one name
        // read and write the same text.
        myFile = new File(context.getFilesDir(), name + ".txt");
    }

    // Returns false when the text could not be written.
    boolean SaveString(String text) {
        try (FileOutputStream out = new FileOutputStream(myFile)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    // The stored text, or "" when nothing is stored yet.
    String GetString() {
        if (!myFile.isFile()) {
            return "";
        }
        try (FileInputStream in = new FileInputStream(myFile)) {
            // The buffer is sized from the file length when the file is opened. The loop stops
            // when the buffer is full or the stream ends, and only the bytes actually read are
            // decoded.
            byte[] bytes = new byte[(int) myFile.length()];
            int read = 0;
            int count;
            while (read < bytes.length && (count = in.read(bytes, read, bytes.length - read)) > 0) {
                read += count;
            }
            return new String(bytes, 0, read, StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    void DeleteFiles() {
        myFile.delete();
    }

    // Lowercase hex SHA-256 of the text, 64 characters.
    static String sha256(String text) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : hash) {
                // "%02x" keeps the leading zero, so a byte of 10 gives "0a". The 32 bytes of the
                // hash therefore always give 64 characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
