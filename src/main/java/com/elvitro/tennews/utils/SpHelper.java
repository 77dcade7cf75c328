/*
 * Stores the logged-in user's fields and a separate auth key in SharedPreferences, reached through
 * the application context. setUserBean writes ten values to the "loginUserInfo" file in a single
 * edit, and getUserBean rebuilds a fresh DataBean from the same keys. The auth key lives alone in
 * its own file, "appAuthkey", under the key of the same name.
 */
package com.elvitro.tennews.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.elvitro.tennews.common.AppUtils;
import com.elvitro.tennews.ui.login.bean.LoginBean;

public class SpHelper {
	/**
	 * File name for the user fields; the constants below are the keys within it.
	 */
	private static final String LOGIN_USER_INFO = "loginUserInfo";
	private static final String phone = "phone";
	private static final String host = "host";
	private static final String deviceName = "deviceName";
	private static final String token = "token";
	private static final String status = "status";
	private static final String nickName = "nickName";
	private static final String createdate = "createdate";
	private static final String uId = "uId";
	private static final String headUrl = "headUrl";
	private static final String deviceId = "deviceId";
	
	public static void setUserBean(LoginBean.DataBean loginBean) {
		SharedPreferences pref = AppUtils.getContext().getSharedPreferences(LOGIN_USER_INFO, Context.MODE_APPEND);
		SharedPreferences.Editor editor = pref.edit();
		editor.putString(phone, loginBean.getPhone());
		editor.putString(host, loginBean.getHost());
		editor.putString(deviceName, loginBean.getDeviceName());
		editor.putString(token, loginBean.getToken());
		// status is the only value kept as an int; createdate and uId are turned into Strings here
		// and parsed back when read.
		editor.putInt(status, loginBean.getStatus());
		editor.putString(nickName, loginBean.getNickName());
		editor.putString(createdate, "" + loginBean.getCreatedate());
		editor.putString(uId, "" + loginBean.getuId());
		editor.putString(headUrl, loginBean.getHeadUrl());
		editor.putString(deviceId, loginBean.getDeviceId());
		// apply updates the in-memory preferences at once and writes to disk in the background, so
		// a getUserBean call right after sees the new values.
		editor.apply();
	}
	
	public static LoginBean.DataBean getUserBean() {
		SharedPreferences pref = AppUtils.getContext().getSharedPreferences(LOGIN_USER_INFO, Context.MODE_APPEND);
		LoginBean.DataBean loginBean = new LoginBean.DataBean();
		try {
			loginBean.setPhone(pref.getString(phone, ""));
			loginBean.setHost(pref.getString(host, ""));
			loginBean.setDeviceName(pref.getString(deviceName, ""));
			loginBean.setToken(pref.getString(token, ""));
			loginBean.setStatus(pref.getInt(status, 0));
			loginBean.setNickName(pref.getString(nickName, ""));
			// When no user has been saved, createdate reads as "" and Long.valueOf throws. The
			// catch then returns the bean with uId, headUrl and deviceId never set.
			loginBean.setCreatedate(Long.valueOf(pref.getString(createdate, "")));
			loginBean.setuId(Integer.valueOf(pref.getString(uId, "")));
			loginBean.setHeadUrl(pref.getString(headUrl, ""));
			loginBean.setDeviceId(pref.getString(deviceId, ""));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return loginBean;
	}
	
	/**
	 * 保存或获取AuthKey
	 */
	
	
	private static final String APP_AUTH_KEY = "appAuthkey";
	
	/**
	 * 获取AuthKey
	 */
	public static String getAppAuthKey() {
		SharedPreferences pref = AppUtils.getContext().getSharedPreferences(APP_AUTH_KEY, Context.MODE_APPEND);
		return pref.getString(APP_AUTH_KEY, "");
	}
	
	/**
	 * Returns the same authKey it stored, so a caller can save and use the key in one expression.
	 */
	public static String setAppAuthKey(String authKey) {
		SharedPreferences pref = AppUtils.getContext().getSharedPreferences(APP_AUTH_KEY, Context.MODE_APPEND);
		SharedPreferences.Editor editor = pref.edit();
		editor.putString(APP_AUTH_KEY, authKey);
		editor.apply();
		return authKey;
	}
	
}
