/*
 * Stand-in for the FastBle library (com.clj.fastble), written from this app's calls.
 * No Bluetooth is used: the manager reports Bluetooth off and no devices, and every operation
 * ends in its failure callback.
 */
package com.clj.fastble.utils;

public class HexUtil {

    private static final char[] DIGITS_LOWER = "0123456789abcdef".toCharArray();

    /**
     * Bytes as lower-case hex digits, a space after each byte when addSpace is set.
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
     * Hex digits (either case) as bytes.
     */
    public static byte[] hexStringToBytes(String hexString) {
        if (hexString == null || hexString.equals("")) {
            return null;
        }
        String text = hexString.trim();
        if (text.length() % 2 == 1) {
            text = "0" + text;
        }
        byte[] bytes = new byte[text.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(text.substring(i * 2, i * 2 + 2), 16);
        }
        return bytes;
    }
}
