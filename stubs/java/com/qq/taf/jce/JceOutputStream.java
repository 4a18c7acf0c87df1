// Stand-in for com.qq.taf.jce.JceOutputStream of Tencent's JCE codec in the XG push SDK (not served by any registry).
package com.qq.taf.jce;

import java.io.ByteArrayOutputStream;

/**
 * Writes tagged values: a head byte (tag << 4 | type), then the value. A zero byte is written
 * as type ZERO with no value, as JCE does.
 */
public class JceOutputStream {

    static final int TYPE_BYTE = 0;
    static final int TYPE_ZERO = 12;

    private final ByteArrayOutputStream buffer = new ByteArrayOutputStream();

    public void write(byte value, int tag) {
        if (value == 0) {
            writeHead(TYPE_ZERO, tag);
        } else {
            writeHead(TYPE_BYTE, tag);
            buffer.write(value);
        }
    }

    public byte[] toByteArray() {
        return buffer.toByteArray();
    }

    private void writeHead(int type, int tag) {
        if (tag < 15) {
            buffer.write(tag << 4 | type);
        } else {
            buffer.write(0xF0 | type);
            buffer.write(tag);
        }
    }
}
