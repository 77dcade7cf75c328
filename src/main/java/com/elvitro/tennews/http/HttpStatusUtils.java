/*
 * Turns a server JSON reply into a success or an error callback by comparing its status field with
 * ResponseCode.SUCCESS; one overload maps the whole object into a Gson bean, the other hands back
 * the raw JSON text.
 */
package com.elvitro.tennews.http;

import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * Description : 根据状态码设置状态
 */
public class HttpStatusUtils {

    /**
     * 解析Json弄对应的bean回调
     * @param jsonObject
     * @param clazz
     * @param listener 监听
     */
    public static void onStatus(JSONObject jsonObject, Class clazz, OnStatusListener listener) {
        // optInt yields 0 when status is missing or not numeric, so such replies go to onError.
        int code = jsonObject.optInt("status");
        String msg = jsonObject.optString("msg");
        if (code == ResponseCode.SUCCESS.getCode()) {//成功获取bean数据
            Gson gson = new Gson();
            // Gson maps the whole reply, status and msg included, so clazz must mirror the
            // top-level JSON.
            Object data = gson.fromJson(jsonObject.toString(), clazz);
            listener.onSuccess(data);

        } else {
            listener.onError(code, msg);

        }
    }

    public static void onStatus(JSONObject jsonObject, OnStatusListener listener){
        int code = jsonObject.optInt("status");
        String msg = jsonObject.optString("msg");
        if (code == ResponseCode.SUCCESS.getCode()) {//成功获取bean数据
            listener.onSuccess(jsonObject.toString());

        } else {
            listener.onError(code, msg);

        }
    }

    public interface OnStatusListener {
        void onSuccess(Object object);
        void onError(int code, String msg);
    }
}
