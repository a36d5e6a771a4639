package com.peldelia.returntrip.http.otherhttp.net;

import java.util.List;

/**
 * Receives an answer of the second envelope ({"msgCode": 0, "rows": [...]} or {"msgCode": 0, "data": {...}})
 */
public interface ResponseListener<T> {

    void onResponseData(T t);

    void onResponseBeforeData(List<T> t);

    void onResponserError();
}
