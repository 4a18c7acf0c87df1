// Stand-in for cn.smssdk.EventHandler of the MobTech SMS SDK (not served by any registry).
package cn.smssdk;

/**
 * Receives the SDK's answers, on a worker thread.
 */
public class EventHandler {

    /**
     * event: SMSSDK.EVENT_*; result: SMSSDK.RESULT_COMPLETE or RESULT_ERROR; data: on error a
     * Throwable whose message is JSON with "detail".
     */
    public void afterEvent(int event, int result, Object data) {
    }
}
