// Stand-in for com.qq.taf.jce.JceStruct of Tencent's JCE (TARS) codec in the XG push SDK (not served by any registry).
package com.qq.taf.jce;

import java.io.Serializable;

/**
 * A struct that writes its fields as tagged values to a JceOutputStream and reads them back from a
 * JceInputStream.
 */
public abstract class JceStruct implements Serializable {

    public abstract void writeTo(JceOutputStream out);

    public abstract void readFrom(JceInputStream in);

    public void display(StringBuilder sb, int level) {
    }

    public void displaySimple(StringBuilder sb, int level) {
    }
}
