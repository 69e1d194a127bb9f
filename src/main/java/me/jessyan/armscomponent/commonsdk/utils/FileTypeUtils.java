/*
 * Identifies file formats by matching the leading bytes of their content against a table of
 * hexadecimal signatures filled once when the class loads. bytesToHex turns bytes into lowercase
 * two-digit hex. readFileHeader applies it to the first four bytes of a stream and closes that
 * stream. getFileType applies it to a whole byte array and returns the first table key whose
 * signature prefixes that hex.
 */
package me.jessyan.armscomponent.commonsdk.utils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.quinox.utils.StringUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public class FileTypeUtils {
    /**
     * Keys are extensions and values are uppercase hex signatures; some signatures are shared by
     * two keys and some are longer than four bytes.
     */
    public final static Map<String, String> fileHeaders = new HashMap<>();

    static {
        loadFileHeaders();
    }

    private static void loadFileHeaders() {
        fileHeaders.put("jpg", "FFD8FF");
        fileHeaders.put("png", "89504E47");
        fileHeaders.put("gif", "47494638");
        fileHeaders.put("tif", "49492A00");
        fileHeaders.put("bmp", "424D");
        fileHeaders.put("dwg", "41433130");
        fileHeaders.put("html", "68746D6C3E");
        fileHeaders.put("rtf", "7B5C727466");
        fileHeaders.put("xml", "3C3F786D6C");
        fileHeaders.put("zip", "504B0304");
        fileHeaders.put("rar", "52617221");
        fileHeaders.put("psd", "38425053");
        fileHeaders.put("eml", "44656C69766572792D646174653A");
        fileHeaders.put("dbx", "CFAD12FEC5FD746F");
        fileHeaders.put("pst", "2142444E");
        fileHeaders.put("xls", "D0CF11E0");
        fileHeaders.put("doc", "D0CF11E0");
        fileHeaders.put("mdb", "5374616E64617264204A");
        fileHeaders.put("wpd", "FF575043");
        fileHeaders.put("eps", "252150532D41646F6265");
        fileHeaders.put("ps", "252150532D41646F6265");
        fileHeaders.put("pdf", "255044462D312E");
        fileHeaders.put("qdf", "AC9EBD8F");
        fileHeaders.put("pwl", "E3828596");
        fileHeaders.put("wav", "57415645");
        fileHeaders.put("avi", "41564920");
        fileHeaders.put("ram", "2E7261FD");
        fileHeaders.put("rm", "2E524D46");
        fileHeaders.put("mpg", "000001BA");
        fileHeaders.put("mov", "6D6F6F76");
        fileHeaders.put("asf", "3026B2758E66CF11");
        fileHeaders.put("mid", "4D546864");
    }

    /**
     * 将要读取文件头信息的文件的byte数组转换成string类型表示
     *
     * @param inputStream 要读取的输入流，读取后关闭
     * @return 文件头的16进制字符串，读取失败时为null
     */
    public static String readFileHeader(InputStream inputStream) {
        String header = null;
        try {
            byte[] buffer = new byte[4];
            // Up to four bytes are read; any exception leaves header null, and the stream is
            // closed either way.
            inputStream.read(buffer, 0, buffer.length);
            header = bytesToHex(buffer);
        } catch (Exception e) {
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                }
            }
        }
        LoggerFactory.getTraceLogger().verbose("base64", ">>>>>文件的头部信息:" + header);
        // A header beginning with ffd8ff is cut to those six characters, so ffd8ffe0 becomes
        // ffd8ff; any other header comes back with all eight characters, or as null.
        if (StringUtils.startsWith(header, "ffd8ff")) {
            return header.substring(0, 6);
        }
        return header;
    }

    /**
     * byte数组转换成16进制字符数组
     *
     * @param byteValues 要转换的byte数组
     * @return 16进制字符串，数组为空时为null
     */
    public final static String bytesToHex(byte[] byteValues) {
        StringBuilder bd = new StringBuilder();
        String tmp = null;
        if (byteValues == null || byteValues.length <= 0) {
            return null;
        }
        for (int i = 0; i < byteValues.length; i++) {
            // 整数转成十六进制表示
            tmp = Integer.toHexString(byteValues[i] & 0xFF);
            if (tmp.length() < 2) {
                bd.append(0);
            }
            bd.append(tmp);
        }
        return bd.toString();
    }

    /**
     * 通过图片的byte数组获取头文件类型
     *
     * @param bytes 图片的byte数组
     * @return 图片的头文件类型
     */
    public final static String getFileType(byte[] bytes) {
        String fileHead = bytesToHex(bytes);
        // A null hex string becomes the text null, which matches no signature, so the method then
        // returns null.
        fileHead = String.valueOf(fileHead);
        // HashMap order is unspecified, so for keys sharing a signature, such as xls and doc,
        // either one may be returned.
        for (Map.Entry<String, String> entry : fileHeaders.entrySet()) {
            String value = entry.getValue();
            // Uppercased because bytesToHex emits lowercase while the table stores uppercase.
            if (fileHead.toUpperCase().startsWith(value)) {
                return entry.getKey();
            }
        }
        return null;
    }

}
