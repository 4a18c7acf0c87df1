package com.tencent.android.tpush.service.channel.protocol;

import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.b;
import com.qq.taf.jce.c;
import com.qq.taf.jce.d;
import com.qq.taf.jce.e;

/**
 * Single-field message whose only content is padding, so equals, writeTo and readFrom all cover
 * just that byte.
 */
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

    public TpnsSpeedTestReq(byte panding) {
        this.padding = panding;
    }

    public byte getPadding() {
        return this.padding;
    }

    public void setPadding(byte panding) {
        this.padding = panding;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        TpnsSpeedTestReq traget = (TpnsSpeedTestReq) obj;
        return e.equals(this.padding, traget.padding);
    }

    @Override
    public int hashCode() {
        // Always prints a stack trace and returns 0, so every instance hashes alike whatever its
        // padding.
        try {
            throw new Exception("Need define key first!");
        } catch (Exception exception) {
            exception.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e2) {
            // super.clone() cannot throw here because the class implements Cloneable, and the copy
            // is shallow.
            assert false;
        }
        return o;
    }

    @Override
    public void writeTo(d os) {
        // The 0 here must match the 0 in readFrom, or padding is not read back.
        os.write(this.padding, 0);
    }

    @Override
    public void readFrom(c is) {
        this.padding = is.read(this.padding, 0, true);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        b ds = new b(sb, level);
        ds.display(this.padding, "padding");
    }

    @Override
    public void displaySimple(StringBuilder sb, int level) {
        b ds = new b(sb, level);
        ds.displaySimple(this.padding, false);
    }
}
