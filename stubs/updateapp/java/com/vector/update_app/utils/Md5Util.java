/*
 * Stand-in for update_app (com.vector.update_app.utils.Md5Util), written from this app's calls
 * only: the MD5 of a file as 32 lower-case hex digits, or null when it cannot be read.
 */
package com.vector.update_app.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

public class Md5Util {

    public static String getFileMD5(File file) {
        if (file == null || !file.isFile()) return null;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            InputStream in = new FileInputStream(file);
            try {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) digest.update(buffer, 0, len);
            } finally {
                in.close();
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest()) hex.append(String.format("%02x", b & 0xff));
            return hex.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
