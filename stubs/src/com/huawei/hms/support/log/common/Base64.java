// Stand-in for Huawei HMS (no registry here serves it): Base64 decoding, handed on to java.util.Base64.
package com.huawei.hms.support.log.common;

public class Base64 {
	public static byte[] decode(String s) {
		return java.util.Base64.getDecoder().decode(s);
	}
}
