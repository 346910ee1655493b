/*
 * Runs AES and RSA through one helper, Crypt, which builds the cipher and initializes it with a
 * key produced by a Callable. It returns doFinal's output, or null after printing any exception.
 * AES keys are raw bytes. RSA keys travel as flat byte arrays: WriteKey packs them from a
 * generated pair, and ReadKey unpacks them into the BigIntegers a KeyFactory needs. Both use
 * FieldWidths, so the order and width of the fields depend only on the leading bit count and on
 * whether the key is private.
 */
package fendaVo;

import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.interfaces.RSAPrivateCrtKey;
import java.security.spec.RSAPrivateCrtKeySpec;
import java.security.spec.RSAPublicKeySpec;
import java.util.concurrent.Callable;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES and RSA on the JDK's javax.crypto. RSA keys are byte arrays in the layout given above
 * fendaVo_2.GenerateKeyRSA: unsigned big-endian fields, each left-padded with zeros to its width.
 * A failure the JDK reports is printed and gives null.
 */
public class encrypt {
	/**
	 * With PKCS#5 padding the output length is (n / 16 + 1) * 16, so an empty input encrypts to 16
	 * bytes and a 32-byte input to 48.
	 */
	private final static String AES = "AES/ECB/PKCS5Padding";
	private final static String RSA = "RSA/ECB/PKCS1Padding";
	private final static int RSA_BITS = 1024;

	public static byte[] Encrypt(byte[] pbyteSource, byte[] pbyteKey) {
		return Crypt(AES, Cipher.ENCRYPT_MODE, pbyteSource, () -> new SecretKeySpec(pbyteKey, "AES"));
	}

	public static byte[] Decrypt(byte[] pbyteSource, byte[] pbyteKey) {
		return Crypt(AES, Cipher.DECRYPT_MODE, pbyteSource, () -> new SecretKeySpec(pbyteKey, "AES"));
	}

	public static byte[] GenerateKey128() {
		byte[] pbyteKey = new byte[16];
		new SecureRandom().nextBytes(pbyteKey);
		return pbyteKey;
	}

	public static byte[] EncryptVersion() {
		return AES.getBytes(StandardCharsets.US_ASCII);
	}

	public static byte[] RSAEncrypt(byte[] pbyteSource, byte[] pbytePublicKey) {
		return Crypt(RSA, Cipher.ENCRYPT_MODE, pbyteSource, () -> {
			// In the public layout { bits, exponent, modulus }, key[1] is the public exponent and
			// key[2] is the modulus.
			BigInteger[] key = ReadKey(pbytePublicKey, false);
			return KeyFactory.getInstance("RSA").generatePublic(new RSAPublicKeySpec(key[2], key[1]));
		});
	}

	public static byte[] RSADecrypt(byte[] pbyteSource, byte[] pbytePrivateKey) {
		return Crypt(RSA, Cipher.DECRYPT_MODE, pbyteSource, () -> {
			BigInteger[] key = ReadKey(pbytePrivateKey, true);
			return KeyFactory.getInstance("RSA").generatePrivate(new RSAPrivateCrtKeySpec(
					key[1], key[2], key[3], key[4], key[5], key[6], key[7], key[8]));
		});
	}

	// { publicKey, privateKey }
	public static byte[][] GenerateKeyRSA() {
		try {
			KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
			generator.initialize(RSA_BITS);
			RSAPrivateCrtKey key = (RSAPrivateCrtKey) generator.generateKeyPair().getPrivate();
			BigInteger bits = BigInteger.valueOf(RSA_BITS);
			return new byte[][] {
				WriteKey(false, bits, key.getPublicExponent(), key.getModulus()),
				WriteKey(true, bits, key.getModulus(), key.getPublicExponent(), key.getPrivateExponent(),
						key.getPrimeP(), key.getPrimeQ(), key.getPrimeExponentP(), key.getPrimeExponentQ(),
						key.getCrtCoefficient()) };
		}
		catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
			return null;
		}
	}

	public static byte[] RSAEncryptVersion() {
		return (RSA + " (PKCS#1 v1.5 type 2)").getBytes(StandardCharsets.US_ASCII);
	}

	private static byte[] Crypt(String strTransformation, int nMode, byte[] pbyteSource, Callable<Key> key) {
		try {
			Cipher cipher = Cipher.getInstance(strTransformation);
			// Building the key inside call() sends a malformed key array into the same catch as
			// cipher errors. A 5-byte AES key, or RSA input longer than 117 bytes (128 minus 11
			// bytes of padding), also gives null.
			cipher.init(nMode, key.call());
			return cipher.doFinal(pbyteSource);
		}
		catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	// Field widths in bytes, .bits first, in the order of the comment above fendaVo_2.GenerateKeyRSA.
	private static int[] FieldWidths(int nBits, boolean bPrivate) {
		// For 1024 bits the public widths are 4 + 4 + 128 = 136 bytes. The private widths are 4 +
		// 128 + 4 + 128 plus five 64-byte CRT fields, 584 bytes in all.
		int nFull = nBits / 8, nHalf = nFull / 2;
		return bPrivate ? new int[] { 4, nFull, 4, nFull, nHalf, nHalf, nHalf, nHalf, nHalf }
				: new int[] { 4, 4, nFull };
	}

	private static byte[] WriteKey(boolean bPrivate, BigInteger... fields) {
		int[] widths = FieldWidths(fields[0].intValue(), bPrivate);
		ByteBuffer key = ByteBuffer.allocate(java.util.Arrays.stream(widths).sum());
		for (int i = 0; i < fields.length; i++) {
			byte[] pbyte = fields[i].toByteArray();
			// A 1024-bit modulus yields 129 bytes with a leading zero, so 128 bytes are copied
			// from offset 1. An exponent of 65537 yields 3 bytes and lands after one skipped byte,
			// which stays zero from allocate.
			int nLength = Math.min(pbyte.length, widths[i]); // drops the sign byte
			key.position(key.position() + widths[i] - nLength).put(pbyte, pbyte.length - nLength, nLength);
		}
		return key.array();
	}

	private static BigInteger[] ReadKey(byte[] pbyteKey, boolean bPrivate) {
		// The first four bytes, read big-endian, give the bit count that picks the widths. An
		// array too short for them throws inside Crypt's callable and so gives null.
		int[] widths = FieldWidths(ByteBuffer.wrap(pbyteKey).getInt(), bPrivate);
		BigInteger[] fields = new BigInteger[widths.length];
		for (int i = 0, nStart = 0; i < widths.length; nStart += widths[i++]) {
			// Signum 1 reads each field as unsigned, so a set top bit is not taken as a sign.
			fields[i] = new BigInteger(1, pbyteKey, nStart, widths[i]);
		}
		return fields;
	}
}
