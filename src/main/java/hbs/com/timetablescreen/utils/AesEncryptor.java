/*
 * Encrypts a string with AES-256 in CBC mode with PKCS5 padding and returns the Base64 ciphertext;
 * each call overwrites the public iv and secretKey fields, so they hold only the latest call's
 * values.
 */
package hbs.com.timetablescreen.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

public class AesEncryptor {

    /**
     * Sixteen bytes, the AES block size that CBC requires for its IV.
     */
    public byte[] iv = new byte[16];
    /**
     * Null until the first encrypt call.
     */
    public SecretKey secretKey;

    public String encrypt(String text) {
        try{
            byte[] textBytes = text.getBytes(StandardCharsets.UTF_8);
            // A fresh random IV and key for each text; nothing decrypts the result.
            new SecureRandom().nextBytes(iv);
            KeyGenerator keyGenerator = KeyGenerator.getInstance("AES");
            keyGenerator.init(256);
            secretKey = keyGenerator.generateKey();
            AlgorithmParameterSpec ivSpace = new IvParameterSpec(iv);
            Cipher cipher;
            cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, secretKey, ivSpace);
            // Flag 0 is Base64.DEFAULT.
            return Base64.encodeToString(cipher.doFinal(textBytes), 0); /* >= API level 8 */

        }

        catch(Exception e){
            // Rethrows any exception, checked ones included, without declaring it.
            throw lombok.Lombok.sneakyThrow(e);
        }
    }
}
