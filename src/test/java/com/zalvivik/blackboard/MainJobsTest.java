/*
 * Checks the app's first screen for a user who hasn't signed in. It builds MainActivity with
 * Robolectric and calls settle() after each step. It clicks the four tab views in order and
 * asserts that the fragment then visible has the expected class. It ends on the "mine" tab and
 * reads two of its text views.
 */
package com.zalvivik.blackboard;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.zalvivik.blackboard.fragment.ClassFragment;
import com.zalvivik.blackboard.fragment.HomeFragment;
import com.zalvivik.blackboard.fragment.SiXinFragment;
import com.zalvivik.blackboard.fragment.WodeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 1: the app starts on its main screen, and each of the four tabs opens its fragment; a guest
 * sees the guest text on the "mine" tab.
 */
@RunWith(RobolectricTestRunner.class)
public class MainJobsTest extends AppTestBase {

    @Test
    public void job1_startAsGuestAndOpenEachTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        // tabs and shown are parallel arrays: the click on tabs[i] must make an instance of
        // shown[i] the visible fragment.
        int[] tabs = {R.id.tab_home, R.id.tab_class, R.id.tab_sixin, R.id.tab_wode};
        Class<?>[] shown = {HomeFragment.class, ClassFragment.class, SiXinFragment.class, WodeFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            settle();
            // Of the fragments the manager holds, the last one reporting isVisible() is kept; if
            // none is visible, visible stays null and the next assertion throws a
            // NullPointerException instead of failing.
            Fragment visible = null;
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f.isVisible()) visible = f;
            }
            assertEquals(shown[i], visible.getClass());
        }
        // These views are found through the activity because the loop ended on tab_wode, so
        // WodeFragment is the one on screen.
        assertEquals("游客您好！", ((TextView) main.findViewById(R.id.wode_tv_nickname)).getText().toString());
        assertEquals("点击登录", ((TextView) main.findViewById(R.id.wode_tv_phonenum)).getText().toString());
    }
}
