// Stand-in for com.qq.taf.jce.JceInputStream of Tencent's JCE codec in the XG push SDK (not served by any registry).
package com.qq.taf.jce;

/**
 * Reads back by tag what JceOutputStream wrote.
 */
public class JceInputStream {

    private final byte[] data;

    public JceInputStream(byte[] data) {
        this.data = data;
    }

    /**
     * The byte under tag, or defaultValue when it is missing and not required.
     */
    public byte read(byte defaultValue, int tag, boolean required) {
        int pos = 0;
        while (pos < data.length) {
            int head = data[pos++] & 0xFF;
            int type = head & 0x0F;
            int valueTag = head >> 4;
            if (valueTag == 15) {
                valueTag = data[pos++] & 0xFF;
            }
            // Any other field type throws here, unlike JCE, which skips fields it is not reading.
            if (type != JceOutputStream.TYPE_BYTE && type != JceOutputStream.TYPE_ZERO) {
                throw new IllegalStateException("unsupported type " + type);
            }
            byte value = type == JceOutputStream.TYPE_ZERO ? 0 : data[pos++];
            if (valueTag == tag) {
                return value;
            }
        }
        if (required) {
            throw new IllegalStateException("require field not exist, tag " + tag);
        }
        return defaultValue;
    }
}
