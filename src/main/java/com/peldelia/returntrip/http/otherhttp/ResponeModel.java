package com.peldelia.returntrip.http.otherhttp;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.peldelia.returntrip.utils.JsonUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * Server answer: {"status": true|false, "resultMessage": "success" | text, "data": object | array | string | null}
 */
public class ResponeModel {

    private boolean status;
    private String resultMessage;
    private String resultData;
    private Object resultObject;
    private JSONObject json;
    private Class cls;

    /**
     * Reads the answer text; the data is parsed into cls when getResultObject is first called
     */
    public void parse(String text, Class cls) throws JSONException {
        json = new JSONObject(text);
        this.cls = cls;
        status = json.optBoolean("status");
        Object message = getPropertyInJson("resultMessage");
        resultMessage = message == null ? null : message.toString();
        Object data = getPropertyInJson("data");
        resultData = data == null ? null : data.toString();
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getResultMessage() {
        return resultMessage;
    }

    public String getMsg() {
        return resultMessage;
    }

    /**
     * The data as JSON text (a string data is given as it is)
     */
    public String getResultData() {
        return resultData;
    }

    /**
     * The data parsed into the request's class: a List when the data is an array, an object when it is an object
     */
    public Object getResultObject() {
        if (resultObject == null && cls != null) {
            Object data = getPropertyInJson("data");
            if (data instanceof JSONArray) {
                resultObject = JsonUtils.parseArray(resultData, cls);
            } else if (data instanceof JSONObject) {
                resultObject = JsonUtils.parseObject(resultData, cls);
            }
        }
        return resultObject;
    }

    public void setResultObject(Object resultObject) {
        this.resultObject = resultObject;
    }

    /**
     * A value of the answer by its key; null when missing or null
     */
    public Object getPropertyInJson(String key) {
        if (json == null) {
            return null;
        }
        Object value = json.opt(key);
        return value == JSONObject.NULL ? null : value;
    }
}
