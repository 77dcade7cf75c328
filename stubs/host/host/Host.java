// Host part for runs and tests under Robolectric: starts the server replacement, points the JVM's
// http and https proxy at it (the app keeps its URLs), drives the main looper and reads what a screen shows.
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvitro.tennews.http.TenApi;
import com.elvitro.tennews.ui.login.bean.LoginBean;
import com.elvitro.tennews.utils.SpHelper;
import com.google.gson.Gson;

import java.util.concurrent.Callable;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.litepal.LitePal;
import org.litepal.LitePalDB;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import tenserver.TenServer;

public final class Host {
    private static TenServer server;

    private Host() {
    }

    /** Starts the server replacement once per JVM and routes http and https through it. */
    public static synchronized TenServer server() {
        if (server == null) {
            try {
                server = TenServer.start(0);
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
        TenServer.useAsProxy(server.port());
        return server;
    }

    /** Logs a user in by SMS code through the server replacement and stores it as LoginActivity does. */
    public static LoginBean.DataBean login(String phone) {
        TenServer s = server();
        try {
            post("app/user/smsCode", new FormBody.Builder().add("phone", phone).add("type", "1"));
            String json = post("app/user/fastLogin", new FormBody.Builder().add("phone", phone)
                    .add("code", s.lastSmsCode(phone)).add("deviceID", "host").add("deviceName", "host"));
            LoginBean.DataBean user = new Gson().fromJson(json, LoginBean.class).getData();
            SpHelper.setUserBean(user);
            LitePal.use(LitePalDB.fromDefault(user.getuId() + "pushBean"));
            return user;
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String post(String path, FormBody.Builder form) throws java.io.IOException {
        Request request = new Request.Builder().url(TenApi.BASE_URL + path).post(form.build()).build();
        return new OkHttpClient().newCall(request).execute().body().string();
    }

    /** Opens the manifest's launcher activity, lets it play, and opens the screen it starts. */
    public static Activity launch() {
        server();
        Context context = RuntimeEnvironment.getApplication();
        Activity splash = open(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
        Intent next = null;
        for (int i = 0; i < 200 && next == null; i++) {
            idle(50);
            next = shadowOf(splash).getNextStartedActivity();
        }
        if (next == null) {
            throw new AssertionError("the launcher screen opened nothing");
        }
        return open(next);
    }

    /** Creates, starts and resumes the activity an intent names. */
    public static Activity open(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the condition holds (background replies arrive meanwhile). */
    public static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 15000;
        try {
            while (!condition.call()) {
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("timed out waiting");
                }
                ShadowLooper.idleMainLooper();
                Thread.sleep(10);
            }
        } catch (AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Advances the main looper's clock, as time passes on a device. */
    public static void idle(long millis) {
        for (long t = 0; t < millis; t += 50) {
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
    }

    /** The texts of the visible TextViews on the screen, one per line. */
    public static String screenText(Activity activity) {
        StringBuilder sb = new StringBuilder();
        collect(activity.getWindow().getDecorView(), sb);
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            sb.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), sb);
            }
        }
    }
}
