/*
 * encrypt and decrypt share one cipher setup and one byte layout: bytes 0 to 15 carry the IV and
 * the rest is ciphertext. decrypt therefore reads only output in that layout, made with the same
 * key bytes.
 */
package common;

import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/CBC with a key made from the SHA-256 of the key bytes. The random IV leads the output.
 */
public final class Crypto {

    public static byte[] encrypt(byte[] data, byte[] key) throws Exception {
        byte[] iv = new byte[16];
        new SecureRandom().nextBytes(iv);
        byte[] body = cipher(Cipher.ENCRYPT_MODE, key, iv).doFinal(data);
        // For 20 bytes of data, PKCS5 padding gives a 32-byte body, so out is 48 bytes: the IV at
        // 0 to 15 and the body at 16 to 47.
        byte[] out = Arrays.copyOf(iv, 16 + body.length);
        System.arraycopy(body, 0, out, 16, body.length);
        return out;
    }

    public static byte[] decrypt(byte[] data, byte[] key) throws Exception {
        return cipher(Cipher.DECRYPT_MODE, key, Arrays.copyOf(data, 16)).doFinal(data, 16, data.length - 16);
    }

    private static Cipher cipher(int mode, byte[] key, byte[] iv) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(key), "AES"), new IvParameterSpec(iv));
        return cipher;
    }
}
