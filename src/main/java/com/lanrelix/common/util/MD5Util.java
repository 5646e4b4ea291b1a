/*
 * Returns the 32-character lowercase hex MD5 digest of a string encoded with the platform default
 * charset. On any exception, including a null argument, it prints the stack trace and returns
 * null.
 */
package com.lanrelix.common.util;

import java.security.MessageDigest;

public class MD5Util {
	private static char[] sHexDigits = { '0', '1', '2', '3', '4', '5', '6',
			'7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };

	public static String getMD5(String para) {
		try {
			byte[] strTemp = para.getBytes();
			MessageDigest mdTemp = MessageDigest.getInstance("MD5");
			mdTemp.update(strTemp);
			byte[] mdRetByte = mdTemp.digest();
			int nLen = mdRetByte.length;
			char cRetStr[] = new char[nLen * 2];
			int k = 0;
			for (int i = 0; i < nLen; i++) {
				byte byte0 = mdRetByte[i];
				// Each byte becomes two characters, the high nibble and then the low nibble, each
				// used as an index into the hex table. For example, byte 0xA5 becomes "a5".
				cRetStr[k++] = sHexDigits[byte0 >>> 4 & 0xf];
				cRetStr[k++] = sHexDigits[byte0 & 0xf];
			}
			return new String(cRetStr);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
