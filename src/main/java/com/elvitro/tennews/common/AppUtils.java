/*
 * Static helpers that reach system services through the application instance or a given Context.
 * They cover a login check against the saved user, copying to the clipboard, and two scans of the
 * running process list, one matched by pid and one by package name.
 */
package com.elvitro.tennews.common;

import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Process;
import android.text.TextUtils;

import com.elvitro.tennews.base.BaseApplication;
import com.elvitro.tennews.ui.login.bean.LoginBean;
import com.elvitro.tennews.utils.SpHelper;

public class AppUtils {

    public static Context getContext() {
        return BaseApplication.getInstance();
    }

    public static Object getSystemService(String name) {
        return getContext().getSystemService(name);
    }

    /**
     * 已保存登录用户（uId 有效且有 token）
     */
    public static boolean checkIsLogin() {
        LoginBean.DataBean user = SpHelper.getUserBean();
        // Both conditions must hold. For example, uId 0 with any token counts as logged out, and
        // so does uId 5 with a null or empty token.
        return user.getuId() > 0 && !TextUtils.isEmpty(user.getToken());
    }

    /**
     * 复制到剪贴板
     */
    public static void clipBoard(Context context, String content) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("text", content));
    }

    /**
     * 当前进程是否为应用主进程
     */
    public static boolean isMainProcess(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        int pid = Process.myPid();
        // Finds this process by pid, then compares its name with the package name, so a secondary
        // process of the same app gives false. If no entry matches, the result is also false.
        for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
            if (info.pid == pid) {
                return context.getPackageName().equals(info.processName);
            }
        }
        return false;
    }

    /**
     * 应用是否不在前台
     */
    public static boolean isBackground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
            // Uses the first process whose name equals the package name. Any importance other than
            // IMPORTANCE_FOREGROUND, such as visible or service, counts as background, and if no
            // entry is found the result is false.
            if (info.processName.equals(context.getPackageName())) {
                return info.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }
}
