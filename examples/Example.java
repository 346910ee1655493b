/*
 * Round-trips the file named by the first argument. It compresses the file, encrypts it under a
 * fresh random AES key and writes only the ciphertext to FILE.enc, and it wraps the AES key with a
 * new RSA public key kept in memory. It then reads FILE.enc back, unwraps the key with the private
 * key, decrypts, decompresses and compares the result with the original.
 */
import fendaVo.fendaVo_2;

/** Compresses, encrypts and writes FILE.enc, then reads it back and undoes each step. */
public class Example {
	public static void main(String[] args) {
		byte[] pbyteSource = fendaVo_2.ReadFileBytes(args[0]);
		if (pbyteSource == null) {
			System.out.println("could not read " + args[0]);
			System.exit(1);
		}
		for (byte[] pbyteVersion : new byte[][] { fendaVo_2.EncryptVersion(), fendaVo_2.RSAEncryptVersion(),
				fendaVo_2.CompressVersion(), fendaVo_2.EncodeVersion() }) {
			System.out.println("version: " + new String(pbyteVersion));
		}
		byte[] pbyteKey = fendaVo_2.GenerateKey128();
		byte[][] keys = fendaVo_2.GenerateKeyRSA();
		// Compression comes before encryption because ciphertext hardly compresses, and the
		// read-back path undoes the steps in reverse order.
		byte[] pbyteCompressed = fendaVo_2.Compress(pbyteSource);
		byte[] pbyteEncrypted = fendaVo_2.Encrypt(pbyteCompressed, pbyteKey);
		byte[] pbyteWrappedKey = fendaVo_2.RSAEncrypt(pbyteKey, keys[0]);
		fendaVo_2.WriteFileBytes(args[0] + ".enc", pbyteEncrypted);
		System.out.println("AES key: " + fendaVo_2.getX16(pbyteKey));
		System.out.println("sizes: original " + pbyteSource.length + ", compressed " + pbyteCompressed.length
				+ ", encrypted " + pbyteEncrypted.length);
		byte[] pbyteBack = fendaVo_2.Decompress(fendaVo_2.Decrypt(fendaVo_2.ReadFileBytes(args[0] + ".enc"),
				fendaVo_2.RSADecrypt(pbyteWrappedKey, keys[1])));
		System.out.println("round trip matches: " + java.util.Arrays.equals(pbyteSource, pbyteBack));
	}
}
