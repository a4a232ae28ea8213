/*
 * Single static helper that hashes two strings joined end to end with MD5 and returns the digest
 * as lowercase hex, or an empty string if hashing fails.
 */
package com.misatia.uomanage.wxapi;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 短信验证码请求签名（作为 "sign" 随请求发送）
 */
public class SignUtils {

    /**
     * 签名：手机号与附加串拼接后取 MD5（32 位小写十六进制）
     *
     * @param phone 手机号（含区号前缀）
     * @param extra 附加串，可为空串
     * @return 签名
     */
    public static String sign(String phone, String extra) {
        // Null parts count as empty, so sign(null, x) equals sign("", x).
        String src = (phone == null ? "" : phone) + (extra == null ? "" : extra);
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] digest = md5.digest(src.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // b & 0xff turns byte -1 into 255 so it prints ff, and %02x pads 10 to 0a: 16
                // bytes always give 32 characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            e.printStackTrace();
            return "";
        }
    }
}
