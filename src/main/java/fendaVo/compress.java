/*
 * Wraps byte arrays in zlib streams: Compress deflates into an in-memory buffer, and Decompress
 * inflates an in-memory stream to its end. Each prints any IOException and returns null.
 */
package fendaVo;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.InflaterInputStream;

/**
 * zlib streams on the JDK's java.util.zip. A failure the JDK reports is printed and gives null.
 */
public class compress {
	public static byte[] Compress(byte[] pbyteSource) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try (DeflaterOutputStream zip = new DeflaterOutputStream(out)) {
			zip.write(pbyteSource);
		}
		catch (IOException e) {
			e.printStackTrace();
			return null;
		}
		// The buffer is read only after try-with-resources has closed the deflater, which writes
		// the final block and checksum; reading it inside the try would give a truncated stream.
		return out.toByteArray();
	}

	public static byte[] Decompress(byte[] pbyteSource) {
		try (InflaterInputStream zip = new InflaterInputStream(new ByteArrayInputStream(pbyteSource))) {
			return zip.readAllBytes();
		}
		catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}

	public static byte[] CompressVersion() {
		return "zlib (java.util.zip)".getBytes(StandardCharsets.US_ASCII);
	}
}
