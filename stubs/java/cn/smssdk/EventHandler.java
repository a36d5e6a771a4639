// Stand-in for MobTech SMSSDK: receives the outcome of SMSSDK calls once registered with SMSSDK.registerEventHandler.
package cn.smssdk;

public class EventHandler {

    public void onRegister() {
    }

    public void beforeEvent(int event, Object data) {
    }

    /** event is SMSSDK.EVENT_*; result is SMSSDK.RESULT_COMPLETE, or RESULT_ERROR with a Throwable as data. */
    public void afterEvent(int event, int result, Object data) {
    }

    public void onUnregister() {
    }
}
