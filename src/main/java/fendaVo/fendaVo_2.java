package fendaVo;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Static entry points only; each method passes its arguments unchanged to encrypt, compress or
 * encode, so null or wrong-length input is not checked here.
 */
public class fendaVo_2 {
	// 错误代码 
	public final static int ERROR_OK = 0;
	public final static int ERROR_UNKNOWN = -1;
	public final static int ERROR_MEMORY = -2;
	public final static int ERROR_INVALIDKEY = -3;
	
	///
	/// 字节加密
	///
	/// 源码
	/// 密钥 16 字节
	/// 
	public static byte[] Encrypt(byte[] pbyteSource, byte[] pbyteKey) {
		return encrypt.Encrypt(pbyteSource, pbyteKey);
	}
	
	///
	/// 字节解密
	///
	/// 源码
	/// 密钥 16 字节
	/// 
	public static byte[] Decrypt(byte[] pbyteSource, byte[] pbyteKey) {
		return encrypt.Decrypt(pbyteSource, pbyteKey);
	}	
	
	///
	/// 随机生成 128 bits AES 密钥
	///
	/// byte array contains the AES key (16 bytes)
	/// 
	public static byte[] GenerateKey128() {
		return encrypt.GenerateKey128();
	}
	
	///
	/// 获取加密算法的版本描述
	///
	/// byte array contains the version descriptor (ASCII string)
	/// 
	public static byte[] EncryptVersion() {
		return encrypt.EncryptVersion();  
	}
	
	///
	/// RSA模式加密，padding PKCS#1 v1.5 type 2
	///
	/// 待加密数据
	/// 加密公钥
	/// byte array contains the corresponding encrypted data
	/// 
	public static byte[] RSAEncrypt(byte[] pbyteSource, byte[] pbytePublicKey) {
		return encrypt.RSAEncrypt(pbyteSource, pbytePublicKey);
	}
	
	///
	/// RSA模式解密，padding PKCS#1 v1.5 type 2
	///
	/// 待解密数据
	/// 解密私钥，该私钥由 GenerateKeyRSA() 函数生成, 具体数据结构，参考该函数的解释
	/// byte array contains the corresponding decrypted data
	/// 
	public static byte[] RSADecrypt(byte[] pbyteSource, byte[] pbytePrivateKey) {
		return encrypt.RSADecrypt(pbyteSource, pbytePrivateKey);
	}
	
	///
	/// 随机生成RSA加密/解密密钥
	///
	/// 返回两个密钥，首先是公钥，然后是私钥。
	/// 公钥结构如下：
	/// .bits : 模数bits的数量 (如 1024)
	/// .expon : 指数 (4 字节)
	/// .modulus : 模数 (由 .bits 指定具体的 bytes 数量)
	/// 
	/// 私钥结构如下：
	/// .bits : 模数bits的数量 (如 1024)
	/// .modulus : 模数 (由 .bits 指定具体的 bytes 数量)
	/// .publicExpon : 公钥指数 (4 字节)
	/// .privateExpon : 私钥指数 (由 .bits 指定具体的 bytes 数量)
	/// .prime1 : prime1 (p) (由 (.bits 指定具体的 bytes 数量) / 2 的 bytes 字节数)
	/// .prime2 : prime2 (q) (由 (.bits 指定具体的 bytes 数量) / 2 的 bytes 字节数)
	/// .prime1Exponent : 指数 1 (由 (.bits 指定具体的 bytes 数量) / 2 的 bytes 字节数)
	/// .prime2Exponent : 指数 2 (由 (.bits 指定具体的 bytes 数量) / 2 的 bytes 字节数)
	/// .coefficient : 倍数 (由 (.bits 指定具体的 bytes 数量) / 2 的 bytes 字节数)
	/// 
	public static byte[][] GenerateKeyRSA() {
		return encrypt.GenerateKeyRSA();
	}
	
	///
	/// RSA 加密、解密库版本描述
	///
	/// byte array contains the version descriptor (ASCII string)
	/// 
	public static byte[] RSAEncryptVersion() {
		return encrypt.RSAEncryptVersion();
	}
	
	///
	/// 字节压缩
	///
	/// 待压缩数据
	/// byte array contains the corresponding compressed data
	/// 
	public static byte[] Compress(byte[] pbyteSource) {
		return compress.Compress(pbyteSource);
	}
	
	///
	/// 字节解压缩
	///
	/// 待解压缩数据
	/// byte array contains the corresponding decompressed data
	/// 
	public static byte[] Decompress(byte[] pbyteSource) {
		return compress.Decompress(pbyteSource);
	}
	
	///
	/// 压缩库版本描述
	///
	/// byte array contains the version descriptor (ASCII string)
	/// 
	public static byte[] CompressVersion() {
		return compress.CompressVersion();
	}
	
	///
	/// unicode数据编码
	///
	/// 编码数据，采用UTF-8编码
	/// byte array contains the encoded data
	/// 
	public static byte[] EncodeU(byte[] pbyteSource) {
		return encode.EncodeU(pbyteSource);
	}
	
	///
	/// unicode数据解码
	///
	/// 解码数据，采用UTF-8解码
	/// byte array contains the decoded data
	/// 
	public static byte[] DecodeU(byte[] pszSource) {
		return encode.DecodeU(pszSource);
	}
	
	///
	/// unicode库版本描述
	///
	/// byte array contains the version descriptor (ASCII string)
	/// 
	public static byte[] EncodeVersion() {
		return encode.EncodeVersion();
	}
	
    //二进制字节码转换成为16进制字符串 
    public static String getX16(byte[] pbyteSource) { 
    	// Two hex digits per byte, so the buffer never grows; an empty array gives "" and a null
    	// array throws.
    	StringBuffer sb = new StringBuffer(pbyteSource.length * 2);  
        for (int i = 0; i < pbyteSource.length; i++) {  
            int temp = pbyteSource[i];  
            // Java bytes are signed, so -128..-1 are shifted to 128..255; for example -1 becomes
            // 255 and prints as "ff".
            if (temp < 0) {  
                temp += 256;  
            }  
            // Values below 16 have one hex digit, so a zero is padded to keep every byte at two
            // characters; for example 10 becomes "0a".
            if (temp < 16) {  
                sb.append("0");  
            }  
            // Integer.toString with radix 16 yields lowercase digits.
            sb.append(Integer.toString(temp, 16));  
        }  
        return sb.toString();  
    }  
	
    /**
     * Returns null if the file cannot be opened or read; the exception is only printed, so callers
     * must check for null.
     */
    public static byte[] ReadFileBytes(String strFilePath) {
		byte[] outByte = null;
		try (FileInputStream fis = new FileInputStream(strFilePath)) {
			outByte = new byte[fis.available()];
			fis.read(outByte);
		}
		catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		catch (IOException e) {
			e.printStackTrace();
			outByte = null;
		}
		return outByte;
    	
    }

    /**
     * Replaces any existing file at this path; open or write failures are only printed, and the
     * caller gets no signal of them.
     */
    public static void WriteFileBytes(String strFilePath, byte[] pbyte) {
		try (FileOutputStream out = new FileOutputStream(strFilePath)) {
			out.write(pbyte);
		}
		catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		catch (IOException e) {
			e.printStackTrace();
		}
    }	
}
