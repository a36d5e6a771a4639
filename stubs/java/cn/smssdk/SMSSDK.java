// Stand-in for MobTech SMSSDK: no SMS is sent; the code "sent" to a phone is generated, kept in memory (read it with getCodeSentTo) and checked by submitVerificationCode. Outcomes reach the registered EventHandlers on the main thread.
package cn.smssdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class SMSSDK {

    public static final int EVENT_GET_VERIFICATION_CODE = 2;
    public static final int EVENT_SUBMIT_VERIFICATION_CODE = 3;
    public static final int RESULT_COMPLETE = -1;
    public static final int RESULT_ERROR = 0;

    private static final List<EventHandler> handlers = new ArrayList<EventHandler>();
    private static final Map<String, String> sentCodes = new HashMap<String, String>();
    private static final Random random = new Random();

    public static void initSDK(Context context, String appKey, String appSecret) {
    }

    public static void registerEventHandler(EventHandler handler) {
        synchronized (handlers) {
            if (!handlers.contains(handler)) {
                handlers.add(handler);
            }
        }
        handler.onRegister();
    }

    public static void unregisterAllEventHandler() {
        List<EventHandler> removed;
        synchronized (handlers) {
            removed = new ArrayList<EventHandler>(handlers);
            handlers.clear();
        }
        for (EventHandler handler : removed) {
            handler.onUnregister();
        }
    }

    /** Makes a four-digit code for the phone and keeps it, replacing any earlier one. */
    public static void getVerificationCode(String country, String phone) {
        String code = String.valueOf(1000 + random.nextInt(9000));
        synchronized (sentCodes) {
            sentCodes.put(key(country, phone), code);
        }
        report(EVENT_GET_VERIFICATION_CODE, RESULT_COMPLETE, Boolean.FALSE);
    }

    /** Succeeds only with the code last made for this phone; a code is good for one success. */
    public static void submitVerificationCode(String country, String phone, String code) {
        boolean matches;
        synchronized (sentCodes) {
            String sent = sentCodes.get(key(country, phone));
            matches = sent != null && sent.equals(code);
            if (matches) {
                sentCodes.remove(key(country, phone));
            }
        }
        if (matches) {
            HashMap<String, Object> data = new HashMap<String, Object>();
            data.put("country", country);
            data.put("phone", phone);
            report(EVENT_SUBMIT_VERIFICATION_CODE, RESULT_COMPLETE, data);
        } else {
            report(EVENT_SUBMIT_VERIFICATION_CODE, RESULT_ERROR,
                    new Throwable("{\"status\":468,\"detail\":\"验证码错误\"}"));
        }
    }

    /** The code last "sent" to the phone (country "86" as the app uses), or null. */
    public static String getCodeSentTo(String country, String phone) {
        synchronized (sentCodes) {
            return sentCodes.get(key(country, phone));
        }
    }

    private static String key(String country, String phone) {
        return country + "|" + phone;
    }

    /** Delivered later on the main thread, as the real SDK answers from its own thread after the call returns. */
    private static void report(final int event, final int result, final Object data) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                List<EventHandler> current;
                synchronized (handlers) {
                    current = new ArrayList<EventHandler>(handlers);
                }
                for (EventHandler handler : current) {
                    handler.beforeEvent(event, data);
                    handler.afterEvent(event, result, data);
                }
            }
        });
    }
}
