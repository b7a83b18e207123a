/*
 * Drives the home feed fragment inside MainActivity for a logged-in member and checks its list,
 * banner, search box and title button against the backend's catalogue. Rows are found by product
 * name, so the expected results depend on the fixed catalogue order held in PAGE_ONE. The network
 * is switched with offline and online, and backend state is changed directly through post before a
 * pull. This lets the tests check that the feed shows what the server holds, not only what the
 * screen did locally.
 */
package com.bradatec.cunji.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.bradatec.cunji.R;
import com.bradatec.cunji.ui.MainActivity;
import com.bradatec.cunji.ui.WebViewActivity;
import com.bradatec.cunji.ui.me.MessageActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J11 home feed, J12 banner targets, J13 search, J22 messages. */
public class HomeFeedTest extends BrowseTestCase {

    /**
     * The ten product names of the first feed page, in display order. The initial feed, a pull
     * after changes and a cleared home search are all expected to show exactly this list.
     */
    private static final String[] PAGE_ONE = {"新疆红枣", "烟台富士苹果", "东北大米 5kg", "纯棉短袖T恤", "赤霞珠干红葡萄酒 750ml",
            "手工挂面", "有机复合肥 40kg", "浓缩洗衣液 2kg", "土蜂蜜 500g", "散养土鸡蛋 30枚"};

    /**
     * Finds the feed's list inside the NewHomeFragment hosted by the given MainActivity. The
     * fragment must already have a view, so this is only usable after login has shown the main
     * screen.
     */
    private XRecyclerView list(MainActivity main) {
        return fragment(main, NewHomeFragment.class).getView().findViewById(R.id.recyclerview);
    }

    @Test
    public void feedShowsBannerAndLoadsMoreAndRefreshes() throws Exception {
        MainActivity main = loginAsMember();
        XRecyclerView list = list(main);
        // The banner container holds its ViewPager as the first child, and three pages are
        // expected.
        ViewPager banner = (ViewPager) ((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0);
        assertEquals(3, banner.getAdapter().getCount());
        assertEquals(Arrays.asList(PAGE_ONE), names(list));
        View apple = row(list, "烟台富士苹果");
        assertEquals("¥39.90 / ", ((TextView) apple.findViewById(R.id.tv_sales_money)).getText().toString());
        assertEquals("脆甜多汁，当季现摘", ((TextView) apple.findViewById(R.id.tv_pruduct_desc)).getText().toString());

        // Scrolling to the end triggers one load-more: rows 10 and 11 come from page two, making
        // twelve, and the footer then reports that nothing more is left.
        scrollToEnd(list);
        assertEquals(Arrays.asList("纯牛奶 250ml×12", "竹纤维抹布 10条"), names(list).subList(10, 12));
        assertEquals("没有更多了", footer(list));

        // what the backend now holds shows after a pull
        post("VipGoods/addVipGoods", "uid", uid(), "goods_id", "502");
        // Adding 502 on the backend does not touch the row already on screen, so it still shows as
        // not in the shop here.
        assertTrue(!inShop(list, "烟台富士苹果"));
        pull(list);
        // The refresh replaces all twelve rows with page one alone, in the same order, while the
        // apple row now carries the shop mark.
        assertEquals(Arrays.asList(PAGE_ONE), names(list));
        assertTrue(inShop(list, "烟台富士苹果"));

        // With the network down, a pull ends with the failure toast and the list leaves its
        // loading state instead of spinning.
        offline();
        pull(list);
        assertEquals("获取数据失败", lastToast());
        assertFalse(loading(list));
        // a failed load-more takes its page back: the next one brings page 2
        loadMore(list);
        assertFalse(loading(list));
        online();
        loadMore(list);
        // Back online, the next load-more brings page two, giving 10 + 2 = 12 rows, so the failed
        // attempt did not move the page counter on.
        assertEquals(12, names(list).size());
    }

    @Test
    public void bannerOpensProductOrPage() throws Exception {
        MainActivity main = loginAsMember();
        ViewPager banner = (ViewPager) ((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0);
        // The first banner page opens the detail of 新疆红枣, and follow returns the activity started
        // from main.
        click(banner.getChildAt(0));
        ProductDetailActivity detail = (ProductDetailActivity) follow(main, ProductDetailActivity.class);
        assertEquals("新疆红枣", ((TextView) detail.findViewById(R.id.tv_product_name)).getText().toString());

        // Jumps to page 1 without animation and lays the pager out again, so that the view clicked
        // below is the second page's.
        banner.setCurrentItem(1, false);
        layout();
        click(banner.getChildAt(1));
        // This banner page has a web target: the intent names WebViewActivity and passes the title
        // and address as mTitle and mUrl.
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("关于我们", page.getStringExtra("mTitle"));
        assertTrue(page.getStringExtra("mUrl").endsWith("/h5/page/about"));
    }

    @Test
    public void searchFromHomeBoxAndSearchScreen() throws Exception {
        MainActivity main = loginAsMember();
        XRecyclerView list = list(main);
        EditText box = main.findViewById(R.id.edit_Search);
        // The home box searches only on the IME search action. settle lets the request and the
        // list update finish before names are read.
        type(box, "枣");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        assertEquals(Collections.singletonList("新疆红枣"), names(list));
        type(box, "没有这个");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        // A term that matches nothing empties the list instead of keeping the earlier rows.
        assertEquals(0, names(list).size());
        // Clearing the box restores page one with no search action, so the home box also reacts to
        // the text becoming empty.
        type(box, "");
        settle();
        assertEquals(Arrays.asList(PAGE_ONE), names(list));

        // The separate search screen searches as text is typed. Clearing its box leaves the list
        // empty and shows the empty view, rather than listing all goods.
        SearchProductListActivity search = start(SearchProductListActivity.class);
        XRecyclerView found = search.findViewById(R.id.recyclerview);
        type(search.findViewById(R.id.edt_search_product), "苹果");
        settle();
        assertEquals(Collections.singletonList("烟台富士苹果"), names(found));
        type(search.findViewById(R.id.edt_search_product), "");
        settle();
        assertEquals(0, names(found).size());
        assertEquals(View.VISIBLE, search.findViewById(R.id.in_empty_view).getVisibility());
    }

    @Test
    public void messagesFromTitleButtonWithPaging() throws Exception {
        MainActivity main = loginAsMember();
        // Eleven recharges of 1.00 to 11.00 are made. The order number is taken from the results
        // field of each reply and passed to the backend's paid notification, which yields one
        // message per recharge.
        for (int i = 1; i <= 11; i++) {
            Matcher sn = Pattern.compile("\"results\":\"(\\w+)\"").matcher(
                    post("Account/subRecharge", "uid", uid(), "amount", i + ".00", "pay_code", "alipay"));
            assertTrue(sn.find());
            backend.notifyPaid(sn.group(1));
        }
        click(main.findViewById(R.id.title_right_button));
        Activity messages = follow(main, MessageActivity.class);
        XRecyclerView list = messages.findViewById(R.id.recyclerview);
        assertNotNull(withText(messages.getWindow().getDecorView(), "我的消息"));
        layout();
        // The adapter counts two items of the XRecyclerView's own besides the rows, so ten
        // messages show as 12. The newest recharge is on this page, and the registration welcome
        // is not.
        assertEquals(10 + 2, list.getAdapter().getItemCount());
        assertNotNull(withText(list, "充值11.00元已到账。"));
        assertNull(withText(list, "欢迎注册！开通会员后即可开店分享赚收益。"));

        scrollToEnd(list);
        // The second page adds the remaining two messages: 12 rows plus the same two extra items,
        // ending with the welcome message.
        assertEquals(12 + 2, list.getAdapter().getItemCount());
        assertNotNull(withText(list, "欢迎注册！开通会员后即可开店分享赚收益。"));
        assertEquals("没有更多了", footer(list));
    }
}
