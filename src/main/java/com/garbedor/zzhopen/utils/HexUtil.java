package com.garbedor.zzhopen.utils;

import java.nio.charset.StandardCharsets;
import java.util.Locale;

/**
 * Hex text and bytes of the ear-tag reader commands.
 */
public class HexUtil {

    private static final char[] DIGITS_LOWER = "0123456789abcdef".toCharArray();
    private static final char[] DIGITS_UPPER = "0123456789ABCDEF".toCharArray();

    private HexUtil() {
    }

    /**
     * Bytes as lower-case hex digits, with a space after each byte when addSpace is set.
     */
    public static String formatHexString(byte[] data, boolean addSpace) {
        if (data == null || data.length < 1) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : data) {
            sb.append(DIGITS_LOWER[(b >> 4) & 0x0F]).append(DIGITS_LOWER[b & 0x0F]);
            if (addSpace) {
                sb.append(' ');
            }
        }
        return sb.toString().trim();
    }

    /**
     * Bytes as upper-case hex digits.
     */
    public static String bytes2HexString(byte[] data) {
        if (data == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : data) {
            sb.append(DIGITS_UPPER[(b >> 4) & 0x0F]).append(DIGITS_UPPER[b & 0x0F]);
        }
        return sb.toString();
    }

    /**
     * Hex digits (two per byte, either case) as bytes.
     */
    public static byte[] hexString2Bytes(String hex) {
        if (hex == null || hex.trim().isEmpty()) {
            return new byte[0];
        }
        String text = hex.trim().replace(" ", "");
        if (text.length() % 2 == 1) {
            text = "0" + text;
        }
        byte[] bytes = new byte[text.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(text.substring(i * 2, i * 2 + 2), 16);
        }
        return bytes;
    }

    /**
     * The ASCII codes of the text as upper-case hex digits, e.g. "A1" gives "4131".
     */
    public static String string2HexString(String str) {
        if (str == null) {
            return "";
        }
        return bytes2HexString(str.getBytes(StandardCharsets.US_ASCII));
    }

    /**
     * Hex digits read as ASCII codes, e.g. "4131" gives "A1".
     */
    public static String hexString2String(String hex) {
        return new String(hexString2Bytes(hex), StandardCharsets.US_ASCII);
    }

    /**
     * The number as upper-case hex digits, zero-padded to byteCount bytes, e.g. (10, 1) gives "0A".
     */
    public static String intToHexString(int value, int byteCount) {
        String hex = Integer.toHexString(value).toUpperCase(Locale.US);
        StringBuilder sb = new StringBuilder();
        for (int i = hex.length(); i < byteCount * 2; i++) {
            sb.append('0');
        }
        return sb.append(hex).toString();
    }
}
