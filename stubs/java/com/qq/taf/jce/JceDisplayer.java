// Stand-in for com.qq.taf.jce.JceDisplayer of Tencent's JCE codec in the XG push SDK (not served by any registry).
package com.qq.taf.jce;

/**
 * Appends fields as text, one "name: value" line each, indented by level.
 */
public class JceDisplayer {

    private final StringBuilder sb;
    private final int level;

    public JceDisplayer(StringBuilder sb, int level) {
        this.sb = sb;
        this.level = level;
    }

    public JceDisplayer display(byte value, String name) {
        for (int i = 0; i < level; i++) {
            sb.append('\t');
        }
        sb.append(name).append(": ").append(value).append('\n');
        return this;
    }

    public JceDisplayer displaySimple(byte value, boolean hasMore) {
        sb.append(value);
        if (hasMore) {
            sb.append('|');
        }
        return this;
    }
}
