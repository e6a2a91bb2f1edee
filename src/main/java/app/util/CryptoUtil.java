/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding, under a key derived from
 * a fixed passphrase. Values are exchanged as Base64 text whose first 16 bytes are the IV. encrypt
 * and decrypt are the string-level pair and must agree on that layout. encryptBytes and
 * decryptBytes do the raw cipher work, and buildAesKey rebuilds the key on every call.
 * MpinSubmitClickListener relies on decrypt for values passed in its intent.
 */
package app.util;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class CryptoUtil {

    /**
     * Only its length of 16 bytes is used, setting the IV size in encrypt and the split point in
     * decrypt, which matches the AES block size.
     */
    public static final byte[] zeroIv =
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};

    // AES key is the SHA-256 digest of the passphrase
    public static SecretKeySpec buildAesKey()
        throws UnsupportedEncodingException, NoSuchAlgorithmException {

        final MessageDigest sha = MessageDigest.getInstance("SHA-256");
        // SHA-256 produces 32 bytes, so the key built from this digest is a 256-bit AES key.
        byte[] data = "YOUR_PASSPHRASE".getBytes("UTF-8");

        sha.update(data, 0, data.length);
        data = sha.digest();

        return new SecretKeySpec(data, "AES");
}


    // Each value gets a random IV, sent in front of its cipher text
    public static String encrypt(String value) throws GeneralSecurityException {
        try {
            final byte[] iv = new byte[zeroIv.length];
            new SecureRandom().nextBytes(iv);
            final byte[] encrypted = encryptBytes(buildAesKey(), iv, value.getBytes("UTF-8"));
            // Example: a 5-byte value pads to one 16-byte block, so the message is 16 IV bytes
            // plus 16 cipher bytes, 32 in all, which Base64 turns into 44 characters.
            final byte[] message = Arrays.copyOf(iv, iv.length + encrypted.length);
            System.arraycopy(encrypted, 0, message, iv.length, encrypted.length);
            return Base64.encodeToString(message, Base64.NO_WRAP);

        } catch (UnsupportedEncodingException e) {
            // Only the UTF-8 lookup failure needs wrapping, because the cipher exceptions are
            // already GeneralSecurityException subtypes and pass straight through.
            throw new GeneralSecurityException(e);
        }
    }

    public static byte[] encryptBytes(SecretKeySpec key, byte[] iv, byte[] bytes)
            throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {

        // A new Cipher is created per call, so no cipher state is shared between calls or threads.
        final Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(iv));

        return cipher.doFinal(bytes);
    }


    public static String decrypt(String value1) throws GeneralSecurityException {
        try {
            final SecretKeySpec key = buildAesKey();
            final byte[] value = Base64.decode(value1, Base64.NO_WRAP);

            // Splits the decoded bytes at 16, with the IV that encrypt wrote in front and the
            // cipher text after it. Decoded input shorter than 16 bytes makes copyOfRange throw
            // IllegalArgumentException. A wrong key or altered bytes usually surface as
            // BadPaddingException from doFinal.
            final byte[] decrypted = decryptBytes(key, Arrays.copyOf(value, zeroIv.length),
                    Arrays.copyOfRange(value, zeroIv.length, value.length));

            return new String(decrypted, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new GeneralSecurityException(e);
        }
    }

    public static byte[] decryptBytes(SecretKeySpec key, byte[] iv, byte[] bytes)
            throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {

        final Cipher decipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        decipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(iv));

        return decipher.doFinal(bytes);
    }
}
