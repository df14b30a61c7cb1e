/*
 * Encrypts and decrypts text with AES in ECB mode with PKCS5 padding, carrying the ciphertext as
 * Base64, under a key derived from the app's signing certificate. encrypt returns null and decrypt
 * returns an empty string when anything throws, so callers never see an exception.
 */
package com.ixnetra.mywordbook.utility;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AESUtil {

    // 加密文本
    public static String encrypt(String value, String key) {
        try {
            // The key bytes are the UTF-8 of the key string, so its length must be a valid AES key
            // size; key() returns 16 ASCII characters, which gives AES-128.
            SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES");
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding"); // 请确保这里的填充方式与你的解密端一致
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec);
            byte[] encrypted = cipher.doFinal(value.getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(encrypted);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    // 解密文本到字符串
    public static String decrypt(String value, String key) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES");
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding"); // 请确保这里的填充方式与你的解密端一致
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
            // The input must be standard Base64 of the ciphertext; a failure returns the same
            // empty string as decrypting empty text.
            byte[] decrypted = cipher.doFinal(Base64.getDecoder().decode(value));
            return new String(decrypted, StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }

    // 获取密钥值
    public static String key(Context c){
        // 从签名中去获取key
        try {
            // 获取应用的签名信息
            Signature[] signatures = c.getPackageManager().getPackageInfo(
                    c.getPackageName(),
                    PackageManager.GET_SIGNATURES).signatures;

            // 确保签名数组不为空
            if (signatures.length > 0) {
                // 取第一个签名，通常是应用的主要签名
                Signature sig = signatures[0];
                // 创建SHA-1值作为密钥（Base64 后取前 16 位）
                String keyInfo = android.util.Base64.encodeToString(
                        MessageDigest.getInstance("SHA-1").digest(sig.toByteArray()),
                        android.util.Base64.DEFAULT);
                // SHA-1 gives 20 bytes, which Base64 turns into 28 characters plus a trailing
                // newline that trim removes, and the first 16 are kept. A different signing
                // certificate gives a different key, so data saved under the old one will not
                // decrypt.
                return keyInfo.trim().substring(0,16);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return "";
    }

}
