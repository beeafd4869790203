/*
 * Encrypts and decrypts strings with DES/CBC/PKCS5Padding using a fixed key and IV written in the
 * code, and carries the ciphertext as uppercase hexadecimal text. Null or empty input returns null
 * in both directions. Decryption reverses encryption only when both use the same key and IV bytes.
 */
package app.util;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class DesCipher {

    public static String encrypt(String source) throws Exception {
        if (source == null || source.length() == 0) {
            return null;
        }

        Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
        DESKeySpec desKeySpec = new DESKeySpec("rV8kD3sQ".getBytes("UTF-8"));
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        SecretKey key = keyFactory.generateSecret(desKeySpec);
        IvParameterSpec iv = new IvParameterSpec("i5Vx2Lm9".getBytes("UTF-8"));
        cipher.init(Cipher.ENCRYPT_MODE, key, iv);

        byte[] buf = cipher.doFinal(source.getBytes("UTF-8"));
        StringBuffer strbuf = new StringBuffer(buf.length);
        for (int i = 0; i < buf.length; i++) {
            // Masking with 0xFF maps negative bytes to 0 through 255. A single digit gets a
            // leading zero, so byte 10 becomes "0A" and every byte takes exactly two characters.
            String intString = Integer.toHexString(((int) buf[i]) & 0xFF);
            if (intString.length() < 2) strbuf.append(0);
            strbuf.append(intString.toUpperCase());
        }

        return strbuf.toString().toUpperCase();
    }

    public static String decrypt(String source) throws Exception {
        if (source == null || source.length() == 0) {
            return null;
        }

        int len = source.length();
        byte[] buf = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            // Each pair of hex digits rebuilds one byte, with the high digit shifted four bits:
            // "0A" gives 0*16 + 10 = 10. The input needs an even number of hex digits.
            buf[i / 2] = (byte) ((Character.digit(source.charAt(i), 16) << 4) + Character.digit(source.charAt(i + 1), 16));
        }

        Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
        DESKeySpec desKeySpec = new DESKeySpec("rV8kD3sQ".getBytes("UTF-8"));
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        SecretKey key = keyFactory.generateSecret(desKeySpec);
        IvParameterSpec iv = new IvParameterSpec("i5Vx2Lm9".getBytes("UTF-8"));
        cipher.init(Cipher.DECRYPT_MODE, key, iv);
        byte[] decByte = cipher.doFinal(buf);

        return new String(decByte);
    }
}
