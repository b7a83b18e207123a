/*
 * Adds the older home screens as fragments in MainActivity's content frame and checks their lists.
 * It covers failed refresh and load-more ending the loading state without moving the page on, a
 * category page following a shop change made on the main feed, and the category tabs showing goods
 * again after their view is rebuilt.
 */
package com.bradatec.cunji.ui.home;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import com.bradatec.cunji.R;
import com.bradatec.cunji.ui.MainActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.Test;

import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The older home variants (NewHomeFragment20180609, HomeCategoryFragment with HomeFragment), hosted in MainActivity. */
public class OlderHomeTest extends BrowseTestCase {

    /**
     * Adds the fragment with commitNow so its view exists on return, then settles so its first
     * load has finished. The page is added on top of the home feed, so the feed fragment stays
     * findable.
     */
    private static <T extends Fragment> T host(MainActivity main, T page) {
        main.getSupportFragmentManager().beginTransaction().add(R.id.fl_content, page).commitNow();
        settle();
        return page;
    }

    /**
     * Only usable after host, since it reads the fragment's view.
     */
    private static XRecyclerView list(Fragment page) {
        return page.getView().findViewById(R.id.recyclerview);
    }

    @Test
    public void dated20180609HomeEndsFailedRefreshAndLoadMore() throws Exception {
        NewHomeFragment20180609 home = host(loginAsMember(), new NewHomeFragment20180609());
        XRecyclerView list = list(home);
        assertTrue(names(list).contains("烟台富士苹果"));
        offline();
        pull(list);
        assertEquals("获取数据失败", lastToast());
        assertFalse(loading(list));
        loadMore(list);
        assertFalse(loading(list));
        // page reads the fragment's page counter, which must still be 1 after the failed
        // load-more.
        assertEquals(1, page(home));
    }

    @Test
    public void categoryPageFollowsShopAndTakesBackFailedPage() throws Exception {
        MainActivity main = loginAsMember();
        HomeFragment page = host(main, HomeFragment.newInstance("1", "生鲜水果"));
        XRecyclerView list = list(page);
        assertFalse(inShop(list, "烟台富士苹果"));
        // After the click below, the returned list is expected to hold exactly one entry, the main
        // looper's thread.
        List<Thread> changedOn = changeThreads(list);
        // put into my shop from the home feed: this page follows on the main thread
        click(row(list(fragment(main, NewHomeFragment.class)), "烟台富士苹果").findViewById(R.id.iv_add_cart));
        assertEquals("加入店铺成功", lastToast());
        assertEquals(Collections.singletonList(Looper.getMainLooper().getThread()), changedOn);
        assertTrue(inShop(list, "烟台富士苹果"));

        offline();
        // An offline load-more on the category page must likewise leave its page at 1.
        loadMore(list);
        assertFalse(loading(list));
        assertEquals(1, page(page));
    }

    @Test
    public void categoryTabsShowAgainWhenRecreated() throws Exception {
        MainActivity main = loginAsMember();
        HomeCategoryFragment tabs = host(main, new HomeCategoryFragment());
        assertTrue(names(pageList(tabs)).contains("烟台富士苹果"));
        // Detaching and attaching again tears down and rebuilds the fragment's view, so the check
        // below shows the tabs and pager are filled again rather than left empty.
        main.getSupportFragmentManager().beginTransaction().detach(tabs).commitNow();
        main.getSupportFragmentManager().beginTransaction().attach(tabs).commitNow();
        settle();
        assertTrue(names(pageList(tabs)).contains("烟台富士苹果"));
    }

    /** The list of the first category page that the pager shows. */
    private static View pageList(HomeCategoryFragment tabs) {
        // Lays out first so the pager's children exist. It returns the first child whose list is
        // shown and has rows, because the pager can hold neighbour pages that are off screen.
        layout();
        ViewGroup pager = tabs.getView().findViewById(R.id.view_pager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View list = pager.getChildAt(i).findViewById(R.id.recyclerview);
            if (list != null && list.isShown() && names(list).size() > 0) {
                return list;
            }
        }
        // Reached when no shown page has rows, which is the state the recreate test guards
        // against.
        throw new AssertionError("no page in the pager");
    }
}
