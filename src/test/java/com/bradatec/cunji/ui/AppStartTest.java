/*
 * Runs the app's start path against the backend that AppTestCase starts. It registers a member and
 * checks that the launcher intent resolves to LoginActivity. It then logs in through that screen's
 * fields and button, and follows the Intent it started to MainActivity. Next it clicks each bottom
 * tab button in turn and checks that the matching fragment is the visible one. It ends by checking
 * that home is hidden.
 */
package com.bradatec.cunji.ui;

import android.content.Intent;

import com.bradatec.cunji.AppTestCase;
import com.bradatec.cunji.R;
import com.bradatec.cunji.ui.home.NewHomeFragment;
import com.bradatec.cunji.ui.login.LoginActivity;
import com.bradatec.cunji.ui.me.MeFragment;
import com.bradatec.cunji.ui.shop.ShopFragment;
import com.bradatec.cunji.ui.task.TaskFragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** S0: the launcher opens, a member logs in and reaches the four tabs. */
public class AppStartTest extends AppTestCase {

    @Test
    public void memberLogsInAndOpensEveryTab() throws Exception {
        String mobile = registerMember();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage("com.bradatec.cunji");
        assertEquals(LoginActivity.class.getName(), org.robolectric.RuntimeEnvironment.getApplication()
                .getPackageManager().resolveActivity(launch, 0).activityInfo.name);
        LoginActivity login = start(LoginActivity.class);
        type(login.findViewById(R.id.et_mobile), mobile);
        type(login.findViewById(R.id.et_password), "123456");
        click(login.findViewById(R.id.login_comfirm_button));
        MainActivity main = (MainActivity) follow(login, MainActivity.class);
        // The login screen must have closed itself after starting MainActivity.
        assertTrue(login.isFinishing());

        assertTrue(visible(main, NewHomeFragment.class));
        click(main.findViewById(R.id.rb_task));
        assertTrue(visible(main, TaskFragment.class));
        click(main.findViewById(R.id.rb_shop));
        assertTrue(visible(main, ShopFragment.class));
        click(main.findViewById(R.id.rb_me));
        assertTrue(visible(main, MeFragment.class));
        // Switching tabs has to hide home, not leave it showing under the "me" tab.
        assertTrue(!visible(main, NewHomeFragment.class));
    }

    /**
     * Looks only at top-level fragments, not at child fragments as fragment() does. It reports the
     * first one of the class, and false if none is added.
     */
    private static boolean visible(MainActivity main, Class<?> cls) {
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return f.isVisible();
            }
        }
        return false;
    }
}
