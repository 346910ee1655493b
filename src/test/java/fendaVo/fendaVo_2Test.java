/*
 * JUnit 4 tests that each fendaVo_2 operation round-trips, that key and output sizes match the
 * fixed formats, and that failures come back as null.
 */
package fendaVo;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.charset.StandardCharsets;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class fendaVo_2Test {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * The text is repeated 20 times so that compression has redundancy to exploit, and it mixes
	 * ASCII with multi-byte UTF-8 characters.
	 */
	private final byte[] pbyteText = "Security 中文".repeat(20).getBytes(StandardCharsets.UTF_8);

	@Test
	public void AESRoundTrip() {
		byte[] pbyteKey = fendaVo_2.GenerateKey128();
		assertEquals(16, pbyteKey.length);
		assertArrayEquals(pbyteText, fendaVo_2.Decrypt(fendaVo_2.Encrypt(pbyteText, pbyteKey), pbyteKey));
		assertArrayEquals(new byte[0], fendaVo_2.Decrypt(fendaVo_2.Encrypt(new byte[0], pbyteKey), pbyteKey));
	}

	@Test
	public void RSAKeyLayoutAndRoundTrip() {
		byte[][] keys = fendaVo_2.GenerateKeyRSA();
		// 136 and 584 are the public and private layouts for 1024 bits, and the private key starts
		// with 1024 as four big-endian bytes.
		assertEquals(136, keys[0].length);
		assertEquals(584, keys[1].length);
		assertEquals("00000400", fendaVo_2.getX16(java.util.Arrays.copyOf(keys[1], 4)));
		byte[] pbyteKey = fendaVo_2.GenerateKey128();
		byte[] pbyteSealed = fendaVo_2.RSAEncrypt(pbyteKey, keys[0]);
		// RSA output has the modulus length, 1024 / 8 = 128 bytes.
		assertEquals(128, pbyteSealed.length);
		assertArrayEquals(pbyteKey, fendaVo_2.RSADecrypt(pbyteSealed, keys[1]));
	}

	@Test
	public void CompressRoundTripShrinks() {
		byte[] pbyteCompressed = fendaVo_2.Compress(pbyteText);
		assertTrue(pbyteCompressed.length < pbyteText.length / 4);
		assertArrayEquals(pbyteText, fendaVo_2.Decompress(pbyteCompressed));
	}

	@Test
	public void EncodeUAndDecodeU() {
		byte[] pbyteWide = "中a\uD83D\uDE00".getBytes(StandardCharsets.UTF_16LE);
		// The expected UTF-8 bytes are three for the CJK character, one for the ASCII letter and
		// four for the surrogate pair.
		assertEquals("e4b8ad61f09f9880", fendaVo_2.getX16(fendaVo_2.EncodeU(pbyteWide)));
		assertArrayEquals(pbyteWide, fendaVo_2.DecodeU(fendaVo_2.EncodeU(pbyteWide)));
	}

	@Test
	public void VersionDescriptors() {
		assertEquals("AES/ECB/PKCS5Padding", new String(fendaVo_2.EncryptVersion(), StandardCharsets.US_ASCII));
		assertTrue(new String(fendaVo_2.RSAEncryptVersion(), StandardCharsets.US_ASCII).startsWith("RSA/"));
		assertTrue(new String(fendaVo_2.CompressVersion(), StandardCharsets.US_ASCII).startsWith("zlib"));
		assertTrue(new String(fendaVo_2.EncodeVersion(), StandardCharsets.US_ASCII).contains("UTF-8"));
	}

	@Test
	public void Hex() {
		// Each byte becomes two lower-case hex digits read as unsigned, so -1 prints ff and -128
		// prints 80.
		assertEquals("000aff7f80", fendaVo_2.getX16(new byte[] { 0, 10, -1, 127, -128 }));
	}

	@Test
	public void WriteThenReadFile() throws Exception {
		String strPath = new File(folder.getRoot(), "data.bin").getPath();
		fendaVo_2.WriteFileBytes(strPath, pbyteText);
		assertArrayEquals(pbyteText, fendaVo_2.ReadFileBytes(strPath));
		// Counts this process's open descriptors through Linux /proc before and after a write to
		// /dev/full, which fails for lack of space. This checks that the failed write leaves no
		// stream open.
		int nOpen = new File("/proc/self/fd").list().length;
		fendaVo_2.WriteFileBytes("/dev/full", pbyteText);
		assertEquals(nOpen, new File("/proc/self/fd").list().length);
	}

	@Test
	public void FailuresGiveNull() {
		assertNull(fendaVo_2.Encrypt(pbyteText, new byte[5]));
		// 118 bytes is one more than a 1024-bit PKCS#1 v1.5 block can carry.
		assertNull(fendaVo_2.RSAEncrypt(new byte[118], fendaVo_2.GenerateKeyRSA()[0]));
		assertNull(fendaVo_2.Decompress(pbyteText));
		assertNull(fendaVo_2.ReadFileBytes(new File(folder.getRoot(), "missing").getPath()));
	}
}
