/*
 * Decodes a response body into the model type that the listener's class names for
 * ResponseListener, then calls exactly one of the listener's three callbacks.
 * onResponseGeneralDataList sends a body starting with "[" down a List path and passes any other
 * body to onResponseGeneralData. That method first shows any error message and then lets Gson map
 * the whole body, envelope included, into T. Every decode, JSON or Gson failure, and a null
 * result, ends in onResponserError, and no exception reaches the caller.
 */
package com.peldelia.returntrip.http.otherhttp.net;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.json.JSONObject;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

import cz.msebera.android.httpclient.Header;

/**
 * Reads answers of the second envelope ({"msgCode": 0, "rows": [...]} or {"msgCode": 0, "data": {...}}) into the
 * listener's model type; msgCode != 0 is an error whose "msg" is shown
 */
public class ResponseHelper {

    public static <T> void onResponseGeneralData(Context context, int statusCode, Header[] headers, byte[] bytes,
                                                 ResponseListener<T> listener) {
        T t;
        try {
            // A null bytes array throws here, and the catch turns that into onResponserError.
            String text = new String(bytes, "UTF-8");
            // The JSONObject in showError throws on any body that is not a JSON object, so such a
            // body fails here before Gson sees it. A non-zero msgCode only adds the toast: parsing
            // goes on, and onResponseData can still fire.
            showError(context, text);
            t = new Gson().fromJson(text, modelType(listener));
        } catch (Exception e) {
            listener.onResponserError();
            return;
        }
        // A null result counts as a failure, so onResponseData never receives null.
        if (t == null) {
            listener.onResponserError();
            return;
        }
        listener.onResponseData(t);
    }

    /**
     * Like onResponseGeneralData; an answer that is a bare array goes to onResponseBeforeData as a list
     */
    public static <T> void onResponseGeneralDataList(Context context, int statusCode, Header[] headers, byte[] bytes,
                                                     ResponseListener<T> listener) {
        String text;
        try {
            // Trimming keeps leading whitespace from hiding the "[" that the next check looks for.
            text = new String(bytes, "UTF-8").trim();
        } catch (Exception e) {
            listener.onResponserError();
            return;
        }
        if (text.startsWith("[")) {
            List<T> list;
            try {
                list = new Gson().fromJson(text, TypeToken.getParameterized(List.class, modelType(listener)).getType());
            } catch (Exception e) {
                listener.onResponserError();
                return;
            }
            // This path skips showError, so an array body never shows a toast.
            listener.onResponseBeforeData(list);
        } else {
            onResponseGeneralData(context, statusCode, headers, bytes, listener);
        }
    }

    private static void showError(Context context, String text) throws Exception {
        JSONObject json = new JSONObject(text);
        // optInt gives 0 when msgCode is missing or not a number, so such bodies never show a
        // toast. A null context also skips the toast.
        if (json.optInt("msgCode") != 0 && !TextUtils.isEmpty(json.optString("msg")) && context != null) {
            Toast.makeText(context, json.optString("msg"), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The T of the listener's class (an anonymous ResponseListener<T>)
     */
    private static Type modelType(ResponseListener<?> listener) {
        // Only interfaces that the listener's own class declares directly are searched. A listener
        // that gets ResponseListener through a superclass falls through to Object.
        for (Type type : listener.getClass().getGenericInterfaces()) {
            if (type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == ResponseListener.class) {
                return ((ParameterizedType) type).getActualTypeArguments()[0];
            }
        }
        // With Object, Gson yields generic maps and lists in place of the model.
        return Object.class;
    }
}
