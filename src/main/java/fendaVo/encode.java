/*
 * Converts text between UTF-16LE bytes and UTF-8 bytes by decoding to a String and re-encoding it.
 */
package fendaVo;

import static java.nio.charset.StandardCharsets.UTF_16LE;
import static java.nio.charset.StandardCharsets.UTF_8;

import java.nio.charset.StandardCharsets;

/**
 * Unicode text as UTF-16LE bytes (the Windows wide-character form) to UTF-8 bytes and back.
 */
public class encode {
	public static byte[] EncodeU(byte[] pbyteSource) {
		// Malformed input, such as an odd trailing byte or an unpaired surrogate, becomes U+FFFD,
		// so DecodeU restores the exact bytes only for well-formed text.
		return new String(pbyteSource, UTF_16LE).getBytes(UTF_8);
	}

	public static byte[] DecodeU(byte[] pszSource) {
		return new String(pszSource, UTF_8).getBytes(UTF_16LE);
	}

	public static byte[] EncodeVersion() {
		return "UTF-16LE <-> UTF-8".getBytes(StandardCharsets.US_ASCII);
	}
}
