package cn.zalnovan.serviceworker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.zip.ZipFile;

import cn.zalnovan.serviceworker.fragment.HomeFragment;
import cn.zalnovan.serviceworker.fragment.MyFragment;
import cn.zalnovan.serviceworker.fragment.OrderFragment;
import cn.zalnovan.serviceworker.mvp.retrofit.UrlConfig;
import cn.zalnovan.serviceworker.server.BackendServer;
import cn.zalnovan.serviceworker.service.LocationService;
import cn.zalnovan.serviceworker.utils.SPUtils;

/** The app's start: tabs, the update check and download, the push alias. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private BackendServer server;

    @Before
    public void setUp() {
        server = TestBackend.start();
        SPUtils.setParam(TestBackend.context(), "token", "");
    }

    private MainActivity start() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        TestBackend.idle();
        return controller.get();
    }

    private static int icon(MainActivity activity, int id) {
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static boolean shown(MainActivity activity, Class<?> fragment) {
        return activity.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> fragment.isInstance(f) && f.isVisible());
    }

    @Test
    public void opensOnTheHomeTabAndTheBottomBarSwitchesTabs() {
        MainActivity activity = start();
        assertTrue(shown(activity, HomeFragment.class));
        Intent service = shadowOf(activity).getNextStartedService();
        assertEquals(LocationService.class.getName(), service.getComponent().getClassName());

        activity.findViewById(R.id.ll_order).performClick();
        TestBackend.idle();
        assertTrue(shown(activity, OrderFragment.class));
        assertFalse(shown(activity, HomeFragment.class));
        assertEquals(R.mipmap.icon_order, icon(activity, R.id.iv_order));
        assertEquals(R.mipmap.icon_main_un, icon(activity, R.id.iv_main));
        assertEquals(Color.parseColor("#0079FE"), ((TextView) activity.findViewById(R.id.tv_order)).getCurrentTextColor());

        activity.findViewById(R.id.ll_my).performClick();
        TestBackend.idle();
        assertTrue(shown(activity, MyFragment.class));
        assertEquals(R.mipmap.icon_my, icon(activity, R.id.iv_my));
        assertEquals(Color.parseColor("#808080"), ((TextView) activity.findViewById(R.id.tv_order)).getCurrentTextColor());
    }

    @Test
    public void noUpdateDialogWhenTheVersionIsCurrent() {
        start();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog == null || dialog.findViewById(R.id.btn) == null || !dialog.isShowing());
    }

    @Test
    public void aNewerVersionIsDownloadedAndHandedToTheInstaller() throws Exception {
        synchronized (server.state()) {
            server.state().config.version_title = "2.0.0";
            server.state().config.version_content = "<p>新版本说明</p>";
        }
        MainActivity activity = start();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("新版本说明", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString().trim());

        dialog.findViewById(R.id.btn).performClick();
        assertFalse(dialog.findViewById(R.id.btn).isEnabled());
        TestBackend.await(() -> !dialog.isShowing());
        File apk = new File(activity.getExternalFilesDir(null), "gujia.apk");
        try (ZipFile zip = new ZipFile(apk)) {
            assertNotNull(zip.getEntry("version.txt"));
        }
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void aFailedDownloadLetsTheWorkerTryAgain() throws Exception {
        synchronized (server.state()) {
            server.state().config.version_title = "2.0.0";
        }
        start();
        Dialog dialog = ShadowDialog.getLatestDialog();
        server.stop();
        dialog.findViewById(R.id.btn).performClick();
        TestBackend.await(() -> dialog.findViewById(R.id.btn).isEnabled());
        assertTrue(dialog.isShowing());
        assertEquals("下载失败，请重试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theLoggedInWorkerBecomesThePushAlias() {
        TestBackend.loginAs("13800000001");
        start();
        String alias = TestBackend.context().getSharedPreferences("jpush_stand_in", 0).getString("alias", null);
        assertEquals(String.valueOf(server.worker("13800000001").id), alias);
        assertEquals(0, UrlConfig.aliasSequence);
    }
}
