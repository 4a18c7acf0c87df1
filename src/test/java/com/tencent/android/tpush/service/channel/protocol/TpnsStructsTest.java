/*
 * Writes each push-protocol struct with writeTo into a JceOutputStream, reads the bytes back with
 * readFrom into another instance, and compares the two with equals. The read instance starts with
 * different contents, so only a working readFrom can make it equal.
 */
package com.tencent.android.tpush.service.channel.protocol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;

import org.junit.Test;

/**
 * The push-protocol structs read back with readFrom what writeTo wrote.
 */
public class TpnsStructsTest {

    @Test
    public void speedTestReqReadsBackWhatItWrote() {
        // Zero, a positive and a negative byte, so the sign of the value must survive the round
        // trip.
        for (byte padding : new byte[] {0, 7, -1}) {
            JceOutputStream out = new JceOutputStream();
            new TpnsSpeedTestReq(padding).writeTo(out);
            // It starts at 42, which is none of the values written, so a readFrom that read
            // nothing would leave 42 and fail.
            TpnsSpeedTestReq read = new TpnsSpeedTestReq((byte) 42);
            read.readFrom(new JceInputStream(out.toByteArray()));
            assertEquals(new TpnsSpeedTestReq(padding), read);
        }
    }

    @Test
    public void pushCommReportRspReadsBackWhatItWrote() {
        JceOutputStream out = new JceOutputStream();
        new TpnsPushCommReportRsp((byte) 5).writeTo(out);
        TpnsPushCommReportRsp read = new TpnsPushCommReportRsp();
        read.readFrom(new JceInputStream(out.toByteArray()));
        assertEquals(new TpnsPushCommReportRsp((byte) 5), read);
        // Shows that equals compares the field, so the assertion above is not trivially true.
        assertNotEquals(new TpnsPushCommReportRsp((byte) 6), read);
    }
}
