/*
 * Builds JSON request bodies for the service calls by nesting every parameter under a single BM
 * key.
 */
package com.dormera.teacher.api;

import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RequestParams {

    public static RequestBody getRequestParam(Map<String, Object> params) {
        JSONObject paramsObject = new JSONObject();
        JSONObject rootObject = new JSONObject();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            paramsObject.put(entry.getKey(), entry.getValue());
        }
        // For a map holding token "a" and page 1, the body is an object whose BM entry holds token
        // and page, sent as application/json.
        rootObject.put("BM", paramsObject);
        return RequestBody.create(MediaType.parse("application/json"), rootObject.toString());
    }

    public static RequestBody getRequestParam(Bundle params) {
        JSONObject paramsObject = new JSONObject();
        JSONObject rootObject = new JSONObject();

        // Values are taken as Bundle objects, so numbers and booleans keep their JSON types rather
        // than becoming strings.
        for (String key : params.keySet()) {
            paramsObject.put(key, params.get(key));
        }
        rootObject.put("BM", paramsObject);

        return RequestBody.create(MediaType.parse("application/json"), rootObject.toString());
    }

}
