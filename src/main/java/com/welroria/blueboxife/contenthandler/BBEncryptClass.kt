/*
 * Turns strings into Base64 text of AES-CBC ciphertext with PKCS5 padding, and back again, using a
 * key and IV fixed in initCipher when the object is built. Each public string method builds a
 * fresh instance and calls its private encrypt or decrypt. Both public methods return null for
 * null input, and they print the stack trace and return null when decoding, encryption or
 * decryption fails.
 */
package com.welroria.blueboxife.contenthandler

import android.util.Base64
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class BBEncryptClass @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class) constructor() {


    private lateinit var secretKeySpec: SecretKeySpec
    private lateinit var encryptCipher: Cipher
    private lateinit var decryptCipher: Cipher
    private lateinit var ivspec: IvParameterSpec

    private val iv = byteArrayOf(0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0)

    init {
        initCipher()
    }


    /**
     * doFinal needs the whole ciphertext in one call, and it throws BadPaddingException when the
     * padding does not check out, as happens with data encrypted under a different key or altered
     * in transit.
     */
    @Throws(InvalidAlgorithmParameterException::class, InvalidKeyException::class, BadPaddingException::class, IllegalBlockSizeException::class)
    private fun decrypt(data: ByteArray): ByteArray {
        decryptCipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivspec)
        return decryptCipher.doFinal(data)
    }

    /**
     * Calling init before each doFinal puts the shared cipher into encrypt mode with the stored
     * key and IV, so equal plaintexts always give equal ciphertexts.
     */
    @Throws(InvalidAlgorithmParameterException::class, InvalidKeyException::class, BadPaddingException::class, IllegalBlockSizeException::class)
    private fun encrypt(data: ByteArray): ByteArray {
        encryptCipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivspec)
        return encryptCipher.doFinal(data)
    }

    @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    private fun initCipher() {

        val codeKey = "REPLACE_WITH_KEY"

        secretKeySpec = SecretKeySpec(codeKey.toByteArray(), "aes")
        encryptCipher = Cipher.getInstance("aes/CBC/PKCS5Padding")
        decryptCipher = Cipher.getInstance("aes/CBC/PKCS5Padding")
        ivspec = IvParameterSpec(iv)


    }

    fun decryptEncodedString(message: String?): String? {
        var string: String?
        if (message == null) {
            string = message
            return string
        }
        return try {
            val instance = BBEncryptClass()
            // Base64.DEFAULT decoding skips line breaks. Malformed Base64 throws
            // IllegalArgumentException, which the catch below turns into null.
            val decode = Base64.decode(message, Base64.DEFAULT)
            string = String(instance.decrypt(decode!!), Charsets.UTF_8)
            string
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun encryptEncodedString(message: String?): String? {
        var string: String?
        if (message == null) {
            string = message;
            return string
        }
        return try {
            val instance = BBEncryptClass()
            val bytes = message.toByteArray(Charsets.UTF_8)
            // Base64.DEFAULT output wraps lines every 76 characters and ends with a newline, so
            // the returned text can contain newline bytes.
            string = Base64.encode(instance.encrypt(bytes), Base64.DEFAULT)?.let { String(it, Charsets.UTF_8) }
            string
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }


}
