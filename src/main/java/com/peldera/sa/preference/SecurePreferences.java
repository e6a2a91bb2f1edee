/*
 * Stores string values in an Android SharedPreferences file after AES encryption in CBC mode with
 * PKCS5 padding, and Base64-encodes the cipher text so it fits a string entry. The constructor
 * builds three ciphers, and initCiphers sets them up once with one key and one IV, so every later
 * call reuses them. doFinal returns each cipher to that initialised state after each use. When
 * encryptKeys is true, preference names are encrypted too, and put and getDecrypted both pass the
 * name through encryptKey so they address the same entry.
 */
package com.peldera.sa.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class SecurePreferences {

    public final Cipher encryptCipher;
    public final Cipher decryptCipher;
    /**
     * Used only for preference names, apart from encryptCipher, which handles values.
     */
    public final Cipher keyCipher;
    public final SharedPreferences prefs;
    public final boolean encryptKeys;

    public SecurePreferences(Context context, String prefName, String secureKey, boolean encryptKeys)
    {
        try
        {
            encryptCipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            decryptCipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            keyCipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            initCiphers(secureKey);
            prefs = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
            this.encryptKeys = encryptKeys;
        }
        catch (GeneralSecurityException e)
        {
            // Checked crypto failures are rethrown unchecked, so callers of the constructor need
            // no try block.
            throw new SecurePreferencesException(e);
        }
        catch (UnsupportedEncodingException e)
        {
            throw new SecurePreferencesException(e);
        }
    }

    public IvParameterSpec createIv() {
        // AES has a 16-byte block, so the first 16 bytes of the constant string are copied in, and
        // the result is the same on every call.
        byte[] iv = new byte[encryptCipher.getBlockSize()];
        System.arraycopy("fldsjfodasjifudslfjdsaofshaufihadsf".getBytes(), 0, iv, 0, encryptCipher.getBlockSize());
        return new IvParameterSpec(iv);
    }

    public final void putEncrypted(String key, String value)
    {
        String secureValueEncoded = encrypt(value, encryptCipher);
        // commit writes synchronously, and its boolean result is ignored.
        prefs.edit().putString(key, secureValueEncoded).commit();
    }

    public SecretKeySpec createKey(String password)
            throws UnsupportedEncodingException, NoSuchAlgorithmException {
        // SHA-256 always yields 32 bytes, so a password of any length, even an empty one, becomes
        // a 256-bit AES key.
        byte[] keyBytes = sha256(password);
        return new SecretKeySpec(keyBytes, "AES");
    }

    public String getDecrypted(String key)
    {
        // With a fixed key and IV, encryptKey gives the same output for the same input, so the
        // name computed here matches the one put stored under.
        if (prefs.contains(encryptKey(key))) {
            String securedEncodedValue = prefs.getString(encryptKey(key), "");
            return decrypt(securedEncodedValue);
        }
        // Null means there is no entry, which is distinct from an entry holding an empty value.
        return null;
    }

    public void initCiphers(String secureKey)
            throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException
    {
        IvParameterSpec iv = createIv();
        SecretKeySpec key = createKey(secureKey);
        encryptCipher.init(Cipher.ENCRYPT_MODE, key, iv);
        decryptCipher.init(Cipher.DECRYPT_MODE, key, iv);
        keyCipher.init(Cipher.ENCRYPT_MODE, key, iv);
    }

    public final String encryptKey(String key)
    {
        // With encryptKeys false, the plain key itself is the preference name.
        return encryptKeys ? encrypt(key, keyCipher) : key;
    }

    public String decrypt(String securedEncodedValue) {

        // NO_WRAP matches the encoding used in encrypt, which adds no line breaks.
        byte[] encryptedVal = Base64.decode(securedEncodedValue, Base64.NO_WRAP);
        byte[] valueBytes = crypt(decryptCipher, encryptedVal);

        try
        {
            return new String(valueBytes, "UTF-8");
        }
        catch (UnsupportedEncodingException e)
        {
            throw new SecurePreferencesException(e);
        }

    }

    public byte[] sha256(String password)
            throws UnsupportedEncodingException, NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        digest.reset();
        return digest.digest(password.getBytes("UTF-8"));
    }

    public void put(String key, String value) {
        // A null value removes the entry instead of storing it, because encrypt would fail on
        // value.getBytes.
        if (value == null) {
            prefs.edit().remove(encryptKey(key)).commit();
        } else {
            this.putEncrypted(encryptKey(key), value);
        }
    }

    public String encrypt(String value, Cipher c)
    {
        byte[] valueBytes = null;
        try
        {
            valueBytes = crypt(c, value.getBytes("UTF-8"));
        }
        catch (UnsupportedEncodingException e)
        {
            throw new SecurePreferencesException(e);
        }

        return Base64.encodeToString(valueBytes, Base64.NO_WRAP);
    }

    public static byte[] crypt(Cipher c, byte[] doFinal)
    {
        try
        {
            return c.doFinal(doFinal);
        }
        catch (Exception e)
        {
            // Any cipher failure, such as bad padding when decrypting under a different key,
            // surfaces as SecurePreferencesException.
            throw new SecurePreferencesException(e);
        }
    }

    @SuppressWarnings("serial")
    public static class SecurePreferencesException extends RuntimeException
    {

        public SecurePreferencesException(Throwable e) {
            super(e);
        }
    }

}
