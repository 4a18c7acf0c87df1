/*
 * Defines a JCE message that carries one byte, `padding`, which `writeTo` and `readFrom` serialize
 * under tag 0. Equality, cloning and the two text-display forms all work from that same byte, and
 * the tag used for writing must match the one used for reading.
 */
package com.tencent.android.tpush.service.channel.protocol;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class TpnsSpeedTestReq extends JceStruct implements Cloneable {
    public byte padding = 0;

    public String className() {
        return "TPNS_CLIENT_PROTOCOL.TpnsSpeedTestReq";
    }

    public String fullClassName() {
        return "com.tencent.android.tpush.service.channel.protocol.TpnsSpeedTestReq";
    }

    public TpnsSpeedTestReq() {
    }

    public TpnsSpeedTestReq(byte padding) {
        this.padding = padding;
    }

    public byte getPadding() {
        return this.padding;
    }

    public void setPadding(byte padding) {
        this.padding = padding;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        TpnsSpeedTestReq target = (TpnsSpeedTestReq) obj;
        return JceUtil.equals(this.padding, target.padding);
    }

    @Override
    public int hashCode() {
        // Every call prints a stack trace and returns 0, so all instances share one hash value
        // whatever their `padding`.
        try {
            throw new Exception("Need define key first!");
        } catch (Exception exception) {
            exception.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        Object copy = null;
        try {
            // `Object.clone` copies the fields, so the copy gets its own `padding` byte.
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return copy;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        // Tag 0 here must stay equal to the tag in `readFrom`, or the byte will not be found.
        os.write(this.padding, 0);
    }

    @Override
    public void readFrom(JceInputStream is) {
        // The `true` flag marks tag 0 as required, and the current value serves as the type
        // template.
        this.padding = is.read(this.padding, 0, true);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        // Labels the value "padding" in the full display form.
        ds.display(this.padding, "padding");
    }

    @Override
    public void displaySimple(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.displaySimple(this.padding, false);
    }
}
