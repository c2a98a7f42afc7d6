/*
 * Only decryption is offered, through static methods that keep no state; the key is derived again
 * on each call rather than cached. Cipher failures surface as GeneralSecurityException, and
 * Base64.decode throws IllegalArgumentException on malformed text.
 */
package com.zalmelix.module_app.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * U 盘 root 密码文件（FileType.PwdExt）的解密。
 * 文件第一行是 Base64 文本，内容为 AES/ECB/PKCS5Padding 加密的 UTF-8 字符串；
 * 密钥为 AesKey 的 SHA-256 摘要的前 16 字节（AES-128）。
 */
public class EncryptHelper {
    /**
     * 密码文件密钥（保密值，不在源码中公开）
     */
    private static final String AesKey = "<PWD_FILE_AES_KEY>";
    private static final String Transformation = "AES/ECB/PKCS5Padding";

    /**
     * 解密一行 Base64 密文。密钥不对或内容损坏时抛出异常。
     */
    public static String aseDecrypt(String content) throws GeneralSecurityException {
        // Trimmed first so spaces or line ends around the file's line do not reach the decoder;
        // null content throws NullPointerException.
        byte[] data = Base64.decode(content.trim(), Base64.DEFAULT);
        Cipher cipher = Cipher.getInstance(Transformation);
        cipher.init(Cipher.DECRYPT_MODE, secretKey());
        // doFinal checks the PKCS5 padding, so a wrong key usually ends in BadPaddingException;
        // invalid UTF-8 bytes become replacement characters rather than errors.
        return new String(cipher.doFinal(data), StandardCharsets.UTF_8);
    }

    private static SecretKeySpec secretKey() throws GeneralSecurityException {
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(AesKey.getBytes(StandardCharsets.UTF_8));
        return new SecretKeySpec(Arrays.copyOf(digest, 16), "AES");
    }
}
