/*
 * Holds a one-byte report response for the JCE protocol, whose only content is the padding value.
 * The value is written to and read from JCE tag 0, and equality compares only that byte.
 */
package com.tencent.android.tpush.service.channel.protocol;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TpnsPushCommReportRsp extends JceStruct
        implements Cloneable {
    /**
     * The only field, and the one JCE tag 0 carries on the wire.
     */
    public byte padding = 0;

    public String className() {
        return "TPNS_CLIENT_PROTOCOL.TpnsPushCommReportRsp";
    }

    public String fullClassName() {
        return "com.tencent.android.tpush.service.channel.protocol.TpnsPushCommReportRsp";
    }

    public TpnsPushCommReportRsp() {
        this.padding = 0;
    }

    public TpnsPushCommReportRsp(byte padding) {
        this.padding = padding;
    }

    public byte getPadding() {
        return this.padding;
    }

    public void setPadding(byte padding) {
        this.padding = padding;
    }

    public boolean equals(Object other) {
        if (other == null)
            return false;
        TpnsPushCommReportRsp rsp = (TpnsPushCommReportRsp) other;
        // Equality depends only on the padding byte, with no type check before the cast.
        return (JceUtil.equals(this.padding, rsp.padding));
    }

    /**
     * Prints a stack trace on every call and then returns 0, so all instances share one hash code.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * A shallow copy made by Object.clone; the catch branch would leave the result null.
     */
    public Object clone() {
        Object copy = null;
        try {
            copy = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert (false);
        }
        return copy;
    }

    public void writeTo(JceOutputStream out) {
        out.write(this.padding, 0);
    }

    public void readFrom(JceInputStream in) {
        // Reads tag 0 as required, passing the current padding into the read call.
        this.padding = in.read(this.padding, 0, true);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(this.padding, "padding");
    }

    public void displaySimple(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.displaySimple(this.padding, false);
    }
}
