/*
 * Checks the start-up path Robolectric takes from the manifest. The Application it creates must be
 * the instance both static accessors return, and it must have its component. The activity the
 * package manager resolves as launcher must show a tab layout and a pager whose titles match PAGES
 * in order.
 */
package com.like.cdxm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.example.baocar.app.AppApplication;
import com.like.cdxm.app.CDXMAPPApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The app starts as the manifest says: its Application, then its launcher, the home. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /** The home's pages that have landed, in their order. */
    private static final String[] PAGES = {"调度", "任务", "账单", "客户账单", "营收", "收支", "行程", "顺风车", "乘客"};

    @Test
    public void launcherShowsTheHomeTabsOverItsPages() throws Exception {
        TestServer.fresh();
        CDXMAPPApplication app = (CDXMAPPApplication) RuntimeEnvironment.getApplication();
        assertSame(app, CDXMAPPApplication.getAppContext());
        assertSame(app, AppApplication.getContext());
        assertNotNull(app.getAppComponent());

        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo launcher = app.getPackageManager().resolveActivity(launch, 0);
        // The launcher class is resolved by name from the package manager, so the test follows
        // whatever activity the manifest declares.
        Class<? extends Activity> home = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(home, launch).setup();
        Activity activity = controller.get();

        TabLayout tabs = activity.findViewById(R.id.stl_home_tab);
        ViewPager pager = activity.findViewById(R.id.vp_home_pagers);
        // Both the adapter count and the tab count must equal PAGES.length, and each tab must
        // carry a custom view.
        assertEquals(PAGES.length, pager.getAdapter().getCount());
        assertEquals(PAGES.length, tabs.getTabCount());
        for (int i = 0; i < PAGES.length; i++) {
            assertEquals(PAGES[i], pager.getAdapter().getPageTitle(i));
            assertTrue(tabs.getTabAt(i).getCustomView() != null);
        }
        // its pages listen on EventBus, which outlives the test
        controller.pause().stop().destroy();
    }
}
