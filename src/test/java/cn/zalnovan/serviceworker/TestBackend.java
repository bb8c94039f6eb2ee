package cn.zalnovan.serviceworker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import butterknife.internal.DebouncingOnClickListener;

import cn.zalnovan.serviceworker.mvp.retrofit.UrlConfig;
import cn.zalnovan.serviceworker.server.BackendServer;
import cn.zalnovan.serviceworker.utils.SPUtils;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/**
 * Test helper: a fresh server replacement for each test, always on the same loopback port (the
 * app's Retrofit is built once), requests run at once on the calling thread, answers delivered
 * by idling the main looper.
 */
public final class TestBackend {
    private static int port;
    private static BackendServer server;

    private TestBackend() {
    }

    /** Starts a fresh server (seed state), resets the app's shared flags; returns the server. */
    public static BackendServer start() {
        // ButterKnife blocks taps until the main looper runs its re-enable; a test that ended
        // before that would leave the next test's first tap dropped.
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        if (server != null) {
            server.stop();
        }
        server = new BackendServer().start(port);
        port = server.getPort();
        UrlConfig.baseUrl = server.baseUrl();
        UrlConfig.isOpen = false;
        UrlConfig.canShowExpiredDialog = true;
        UrlConfig.canShowLoginDialog = true;
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        return server;
    }

    /** Saves a login token for {@code phone} as the app would after logging in. */
    public static void loginAs(String phone) {
        SPUtils.setParam(context(), "token", server.login(phone));
    }

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Taps a view and delivers what the tap asked of the server. */
    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Runs what is waiting on the main looper (the answers of finished requests). */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until {@code condition} holds, for work on other threads. */
    public static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in 10 s");
            }
            Thread.sleep(20);
            idle();
        }
    }
}
