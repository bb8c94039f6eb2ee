/*
 * Checks how BaseObserver routes a response body to its callbacks, through a subclass that records
 * each callback as text in calls. run subscribes on the io scheduler, observes on the main thread
 * and then waits on TestBackend.idle, so the callbacks have run before a test reads calls. Bodies
 * come either from the Retrofit service aimed at the test backend or straight from
 * Observable.just. The tests cover the success code, other codes with their toast, a body that is
 * not JSON, the 300 and 100 login cases with their dialogs and UrlConfig flags, and a stopped
 * server.
 */
package cn.zalnovan.serviceworker.mvp.retrofit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import cn.zalnovan.serviceworker.R;
import cn.zalnovan.serviceworker.TestBackend;
import cn.zalnovan.serviceworker.mvp.error.ExceptionHandle;
import cn.zalnovan.serviceworker.ui.LoginCenterActivity;
import cn.zalnovan.serviceworker.utils.SPUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

@RunWith(RobolectricTestRunner.class)
public class BaseObserverTest {
    /**
     * Callbacks in arrival order; JUnit makes a new instance per test method, so the list starts
     * empty in each test.
     */
    private final List<String> calls = new ArrayList<>();
    private Activity activity;

    @Before
    public void setUp() {
        TestBackend.start();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Any Observable of bodies works here, which lets tests feed bodies the backend never sends.
     */
    private void run(Observable<ResponseBody> request) {
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(activity, false) {
                    @Override
                    public void OnSuccess(String json) {
                        calls.add("success " + json);
                    }

                    @Override
                    public void onFail(int code) {
                        calls.add("fail " + code);
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        calls.add("error " + e.code);
                    }

                    // Completion is not recorded, so calls holds only the outcome of each request.
                    @Override
                    public void OnCompleted() {
                    }
                });
        TestBackend.idle();
    }

    private static Apiservice api() {
        return RetrofitManager.getSingleton().Apiservice();
    }

    @Test
    public void codeOneGoesToOnSuccessWithTheWholeBody() {
        run(api().agreement());
        assertEquals(1, calls.size());
        assertTrue(calls.get(0), calls.get(0).startsWith("success {\"code\":1,"));
    }

    @Test
    public void anotherCodeGoesToOnFailAndToastsItsMessage() {
        // A wrong password makes the backend answer code 0; BaseObserver passes that code to
        // onFail and shows a non-empty toast.
        run(api().loginPwd("1", "13800000001", "wrong1"));
        assertEquals("[fail 0]", calls.toString());
        assertFalse(ShadowToast.getTextOfLatestToast().isEmpty());
    }

    @Test
    public void aFailureWithoutMessageOrABodyThatIsNotJsonStillReachesTheCaller() {
        // A code-0 body without a message still reaches onFail, and a body that is not JSON
        // reaches onError with PARSE_ERROR instead of being lost; both runs append to the same
        // list.
        run(Observable.just(ResponseBody.create(null, "{\"code\":0}")));
        run(Observable.just(ResponseBody.create(null, "<html>bad gateway</html>")));
        assertEquals("[fail 0, error " + ExceptionHandle.PARSE_ERROR + "]", calls.toString());
    }

    @Test
    public void code300ClearsTheTokenAndOffersTheLoginOnce() {
        // A stored token sets up the 300 case: BaseObserver blanks the token, shows the expiry
        // dialog, opens LoginCenterActivity on confirm and clears canShowExpiredDialog.
        SPUtils.setParam(activity, "token", "stale-token");
        run(api().memberInfo());
        assertEquals("[fail 300]", calls.toString());
        assertEquals("", SPUtils.getParam(activity, "token", "x"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("登录已过期，请重新登录", ((TextView) dialog.findViewById(R.id.text)).getText().toString());
        dialog.findViewById(R.id.sure).performClick();
        assertEquals(LoginCenterActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(UrlConfig.canShowExpiredDialog);
    }

    @Test
    public void code100WithoutTokenAsksToLogIn() {
        // No token is set in this test, so memberInfo ends in code 100, the login prompt, and
        // canShowLoginDialog cleared.
        run(api().memberInfo());
        assertEquals("[fail 100]", calls.toString());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("未登录，是否登录？", ((TextView) dialog.findViewById(R.id.text)).getText().toString());
        assertFalse(UrlConfig.canShowLoginDialog);
    }

    @Test
    public void unreachableServerEndsInOnError() {
        // A backend that was started and then stopped refuses the connection, which BaseObserver
        // reports through onError as NETWORK_ERROR.
        TestBackend.start().stop();
        run(api().agreement());
        assertEquals("[error " + ExceptionHandle.NETWORK_ERROR + "]", calls.toString());
    }
}
