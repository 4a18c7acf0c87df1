// Stand-in for com.qq.taf.jce.JceUtil of Tencent's JCE codec in the XG push SDK (not served by any registry).
package com.qq.taf.jce;

public class JceUtil {

    public static boolean equals(byte a, byte b) {
        return a == b;
    }
}
