/*
 * Formats a byte array as upper-case, two-digit hex text with one space between bytes.
 */
package com.zalmelix.module_common.communication.serial;

public class SerialHelper {
    /**
     * Upper-case hex bytes separated by spaces, for example "AA 55 01"; null gives "".
     */
    public static String byteArrayToHexStr(byte[] data) {
        if (data == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(data.length * 3);
        for (int i = 0; i < data.length; i++) {
            if (i > 0) {
                builder.append(' ');
            }
            // Masking with 0xFF turns a negative byte into 0 to 255, so -1 prints as "FF" instead
            // of a sign-extended value.
            builder.append(String.format("%02X", data[i] & 0xFF));
        }
        return builder.toString();
    }
}
