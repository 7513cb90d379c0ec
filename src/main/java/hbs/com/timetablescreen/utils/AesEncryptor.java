/*
 * Encrypts a UTF-8 string with AES/CBC/PKCS5Padding and returns the ciphertext as Base64 text. The
 * public iv and secretKey fields are read on every call, so changing them affects every later
 * call.
 */
package hbs.com.timetablescreen.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesEncryptor {

    public byte[] iv = new byte[]{ 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0, 0x0 };
    public String secretKey = "AES_KEY_PLACEHOLDER_32_BYTES_XXX";

    public String encrypt(String text) {
        try{
            byte[] textBytes = text.getBytes(StandardCharsets.UTF_8);
            AlgorithmParameterSpec ivSpace = new IvParameterSpec(iv);
            // The key is the UTF-8 bytes of secretKey, and AES takes only 16, 24 or 32 bytes, so
            // any other length makes init throw.
            SecretKeySpec newKey = new SecretKeySpec(secretKey.getBytes(StandardCharsets.UTF_8), "AES");
            Cipher cipher;
            cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, newKey, ivSpace);
            // Flag 0 is Base64.DEFAULT, which breaks long output into lines.
            return Base64.encodeToString(cipher.doFinal(textBytes), 0); /* >= API level 8 */

        }

        catch(Exception e){
            // Any exception from the cipher is rethrown unchanged without being declared, so
            // callers receive it as it is.
            throw lombok.Lombok.sneakyThrow(e);
        }
    }
}
