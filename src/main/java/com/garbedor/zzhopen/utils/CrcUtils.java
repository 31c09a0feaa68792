/*
 * Computes CRC-16/CCITT-FALSE over byte arrays, using polynomial 0x1021, start value 0xFFFF, most
 * significant bit first and no final XOR. It appends or verifies the two check bytes high byte
 * first, and offers byte array helpers. The well-known check value for the ASCII bytes "123456789"
 * under this variant is 0x29B1.
 */
package com.garbedor.zzhopen.utils;

import java.util.Arrays;

public class CrcUtils {

    public static byte[] setParamCRC(byte[] srcByte) {
        // The check bytes follow the data high byte first, so a CRC of 0x29B1 appends 0x29 then
        // 0xB1.
        int srcCRC = crc_16_CCITT_False(srcByte, srcByte.length);

        // 获得两个字节的CRC校验码
        byte lowByte = (byte) (srcCRC & 0x000000ff);
        byte highByte = (byte) ((srcCRC >> 8) & 0x000000ff);
        byte[] dstCheckCodeByte = new byte[]{highByte, lowByte};

        byte[] dstByte = concatAll(srcByte, dstCheckCodeByte);
        return dstByte;
    }

    public static byte[] getCheckCode(byte[] srcByte) {
        int srcCRC = crc_16_CCITT_False(srcByte, srcByte.length);

        // 获得两个字节的CRC校验码
        byte lowByte = (byte) (srcCRC & 0x000000ff);
        byte highByte = (byte) ((srcCRC >> 8) & 0x000000ff);
        byte[] dstCheckCodeByte = new byte[]{highByte, lowByte};
        return dstCheckCodeByte;
    }

    //计算校验码   高字节在前（低字节存储到高地址，高字节存储到低地址）

    public static int crc_16_CCITT_False(byte[] bytes, int cb) {
        final int POLY = 0x1021;  // 多项式
        final int INIT = 0xffff;   // 初始值

        int ret = INIT; // 初始化为0xffff

        // Each message bit is compared with bit 15 of the register before the shift, and when they
        // differ the polynomial is folded in.
        for (int i = 0; i < bytes.length; i++) {
            byte b = bytes[i];
            for (int j = 0; j < 8; j++) {
                boolean bit = ((b >> (7 - j) & 1) == 1);
                boolean c15 = ((ret >> 15 & 1) == 1);
                ret <<= 1;
                if (c15 ^ bit) ret ^= POLY;
            }
        }

        // Shifting lets ret grow past 16 bits, but only bit 15 is ever tested, so masking once at
        // the end gives the same result.
        ret &= 0xffff;

        String str = Integer.toHexString(ret).toUpperCase();
        System.out.println(str);

        return ret;
    }

    /**
     * 判断CRC校验和是否一样
     *
     * @param srcByte
     * @param CRCFlagLen 末尾校验和长度
     * @return
     */
    public static boolean isPassCRC(byte[] srcByte, int CRCFlagLen) {
        boolean isPass = false;

        // The CRC covers all but the last CRCFlagLen bytes and is compared with the final two
        // bytes, high byte first. An array shorter than two bytes throws.
        int srctemp = calcCRC(srcByte, 0, srcByte.length - CRCFlagLen);
        byte tempdstCrc[] = {(byte) ((srctemp >> 8) & 0xFF), (byte) (srctemp & 0xFF)};

        byte srcCrc[] = {srcByte[srcByte.length - 2], srcByte[srcByte.length - 1]};

        if (tempdstCrc[0] == srcCrc[0] && tempdstCrc[1] == srcCrc[1]) {
            isPass = true;
        }
        return isPass;
    }

    private static int calcCRC(byte[] buf, int offset, int crc_Len) {
        final int POLY = 0x1021;  // 多项式
        final int INIT = 0xffff;   // 初始值
        final int CRCXOR = 0x0000; // 结果XOR的值

        int ret = INIT; // 初始化为0xffff
        int maxlen = offset + crc_Len;

        for (int i = offset; i < maxlen; i++) {
            byte b = buf[i];
            for (int j = 0; j < 8; j++) {
                boolean bit = ((b >> (7 - j) & 1) == 1);
                boolean c15 = ((ret >> 15 & 1) == 1);
                ret <<= 1;
                if (c15 ^ bit) ret ^= POLY;
            }
        }
        ret &= 0xffff;
        // XOR with zero leaves the value unchanged, so this matches crc_16_CCITT_False over the
        // same bytes.
        ret = ret ^ CRCXOR;
        return ret;
    }

    //合并到新数组
    public static byte[] concatAll(byte[] first, byte[]... rest) {
        int totalLength = first.length;
        for (byte[] array : rest) {
            totalLength += array.length;
        }
        // copyOf pads first to the total length with zeros, which the loop then overwrites: {1,2}
        // and {3} give {1,2,3}.
        byte[] result = Arrays.copyOf(first, totalLength);
        int offset = first.length;
        for (byte[] array : rest) {
            System.arraycopy(array, 0, result, offset, array.length);
            offset += array.length;
        }
        return result;
    }

    //十六进制字符串转16进制数组
    public static byte[] hex2Byte(String hex) {
        char[] chars = hex.toCharArray();
        // Two hex digits make one byte, case-insensitively, and an odd trailing digit is dropped:
        // "0a1F" gives {0x0A, 0x1F}.
        byte[] bytes = new byte[hex.length() / 2];

        for (int i = 0; i < bytes.length; i++) {
            int i_high = "0123456789ABCDEF".indexOf(Character.toUpperCase(chars[i * 2])) * 16;
            int i_Low = "0123456789ABCDEF".indexOf(Character.toUpperCase(chars[i * 2 + 1])) & 0x000000ff;
            bytes[i] = (byte) (i_high + i_Low);
        }
        return bytes;
    }
}
