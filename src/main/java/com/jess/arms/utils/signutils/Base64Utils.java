/*
 * Moves data between files and Base64 text using Android's Base64 with DEFAULT flags. decodeToFile
 * decodes a string and writes the bytes out, and encodeFileToBase64 reads a file whole and encodes
 * it. Both file routines copy through a 1024-byte buffer.
 */
package com.jess.arms.utils.signutils;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * base64编解码辅助类
 */
public class Base64Utils {
    private static final int bufferSize = 1024;

    public static void decodeToFile(String filePath, String base64)
            throws Exception {
        writeBytesToFile(base64Decode(base64), filePath);
    }

    public static void writeBytesToFile(byte[] bytes, String outputFile)
            throws Exception {
        InputStream is = new ByteArrayInputStream(bytes);
        File file = new File(outputFile);
        // Missing parent folders are created first so that FileOutputStream can open the target;
        // an existing file is overwritten from the start.
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        file.createNewFile();
        OutputStream os = new FileOutputStream(file);
        int len;
        byte[] buffer = new byte[bufferSize];
        while ((len = is.read(buffer)) != -1) {
            os.write(buffer, 0, len);
            os.flush();
        }
        os.close();
        is.close();
    }

    public static byte[] base64Decode(String code) throws Exception {
        return Base64.decode(code.getBytes(), Base64.DEFAULT);
    }

    public static String encodeFileToBase64(String filePath) throws Exception {
        return base64Encode(readFileToBytes(filePath));
    }

    public static String base64Encode(byte[] bytes) throws Exception {
        // DEFAULT breaks the output into lines and ends it with a newline; callers that need a
        // single line must strip them.
        return Base64.encodeToString(bytes, Base64.DEFAULT);// 转base64字符串
    }

    public static byte[] readFileToBytes(String filePath) throws Exception {
        byte[] buffer = new byte[0];
        File file = new File(filePath);
        // A missing file yields an empty array instead of an error, so encoding it gives an empty
        // string.
        if (file.exists()) {
            FileInputStream fis = new FileInputStream(file);
            ByteArrayOutputStream bos = new ByteArrayOutputStream(
                    bufferSize * 2);
            int len;
            byte[] b = new byte[bufferSize];
            while ((len = fis.read(b)) != -1) {
                bos.write(b, 0, len);
                bos.flush();
            }
            bos.close();
            fis.close();
            buffer = bos.toByteArray();

        }
        return buffer;
    }
}
