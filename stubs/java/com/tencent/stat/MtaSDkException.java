// Stand-in for com.tencent.stat.MtaSDkException of the Tencent MTA analytics SDK (not served by any registry).
package com.tencent.stat;

public class MtaSDkException extends Exception {
}
