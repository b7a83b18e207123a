/*
 * Checks the product list screens reached from the home blocks, categories and special-offer
 * entries. It covers their titles, rows and row buttons, paging after a failed load, following
 * shop changes posted on the event bus, and the search screen's keyboard. Screens are opened
 * either by clicking the main screen's block images or by starting them with category or block
 * extras. Row clicks are checked through the next intent started from the list.
 */
package com.bradatec.cunji.ui.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.bradatec.cunji.R;
import com.bradatec.cunji.event.AddVipGoodsEvent;
import com.bradatec.cunji.ui.MainActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J14 block lists from the home blocks, J15 category products, J16 special-offer lists, J13 the search screen. */
public class ProductListsTest extends BrowseTestCase {

    @Test
    public void centreBlocksOpenTheirListsWithTitleAndRows() throws Exception {
        MainActivity main = loginAsMember();
        click(main.findViewById(R.id.iv_left_category));
        // The left block list is titled 限时抢购 and holds three goods.
        Activity left = follow(main, CategoryListActivity.class);
        assertNotNull(withText(left.getWindow().getDecorView(), "限时抢购"));
        View list = left.findViewById(R.id.recyclerview);
        assertEquals(Arrays.asList("新疆红枣", "烟台富士苹果", "散养土鸡蛋 30枚"), names(list));
        View apple = row(list, "烟台富士苹果");
        assertEquals("库存：" + stock("502"), text(apple, R.id.tv_stock));
        assertEquals("¥39.90", text(apple, R.id.tv_sales_money));
        assertEquals("市场价: ¥49.90", text(apple, R.id.tv_market_price));
        // Both the row's cart icon and the row itself open the detail for 502. detailId takes the
        // started intent each time, so the second check sees only the second click.
        click(apple.findViewById(R.id.iv_shopping_cart));
        assertEquals("502", detailId(left));
        click(apple);
        assertEquals("502", detailId(left));

        click(main.findViewById(R.id.iv_right_category));
        Activity right = follow(main, CategoryListActivity.class);
        assertNotNull(withText(right.getWindow().getDecorView(), "发现好货"));
        assertEquals(Arrays.asList("新疆红枣", "赤霞珠干红葡萄酒 750ml", "土蜂蜜 500g"), names(right.findViewById(R.id.recyclerview)));
    }

    @Test
    public void olderCategoryAndSpecialOfferLists() throws Exception {
        loginAsMember();
        // The older category screen takes cate_id and category_name, and the title it shows is
        // that name.
        Activity cate = start(CategoryProductActivity.class,
                new Intent().putExtra("cate_id", "2").putExtra("category_name", "粮油副食"));
        assertNotNull(withText(cate.getWindow().getDecorView(), "粮油副食"));
        assertEquals(Arrays.asList("东北大米 5kg", "手工挂面", "土蜂蜜 500g"), names(cate.findViewById(R.id.recyclerview)));

        // offers starts a list screen with a block type, and each block type brings its own set of
        // goods.
        assertEquals(Arrays.asList("烟台富士苹果", "东北大米 5kg", "纯牛奶 250ml×12"),
                offers(ProductsBuyListActivity.class, "4", "必买清单"));
        assertEquals(Arrays.asList("新疆红枣", "赤霞珠干红葡萄酒 750ml", "土蜂蜜 500g"),
                offers(ProductsLimitListActivity.class, "2", "发现好货"));
        assertEquals(Arrays.asList("纯棉短袖T恤", "纯牛奶 250ml×12"), offers(ProductsBoonListActivity.class, "5", "热销排行榜"));
    }

    @Test
    public void failedLoadMoreKeepsItsPage() throws Exception {
        loginAsMember();
        for (Class<? extends Activity> cls : Arrays.asList(CategoryListActivity.class, CategoryProductActivity.class,
                ProductsBuyListActivity.class, ProductsLimitListActivity.class, ProductsBoonListActivity.class)) {
            // no category or block: all 12 goods, on two pages
            XRecyclerView list = start(cls, new Intent().putExtra("category_name", "全部")).findViewById(R.id.recyclerview);
            // Offline, the first load-more fails with a toast and ends loading. Online, the next
            // one must bring page two, which holds 竹纤维抹布 10条, so the failed page was not skipped.
            offline();
            loadMore(list);
            assertEquals("获取数据失败", lastToast());
            assertFalse(loading(list));
            online();
            loadMore(list);
            assertTrue(cls.getSimpleName(), names(list).contains("竹纤维抹布 10条"));
        }
    }

    /** Another screen puts a product into my shop: each list follows it on the main thread. */
    @Test
    public void listsFollowShopChangesOnTheMainThread() throws Exception {
        loginAsMember();
        for (Class<? extends Activity> cls : Arrays.asList(CategoryProductActivity.class, ProductsBuyListActivity.class,
                ProductsBoonListActivity.class, SearchProductListActivity.class)) {
            Activity screen = start(cls, new Intent().putExtra("category_name", "全部"));
            // The search screen has no rows until a term is typed, so 苹 is searched first.
            if (screen instanceof SearchProductListActivity) {
                type(screen.findViewById(R.id.edt_search_product), "苹");
                settle();
            }
            List<Thread> changedOn = changeThreads(screen.findViewById(R.id.recyclerview));
            // Posts the shop event for 502 on the default EventBus, as another screen would, then
            // settles for 300. The set must equal the main thread alone, so at least one change is
            // required and all of them must run on the main looper's thread.
            EventBus.getDefault().post(new AddVipGoodsEvent("502"));
            settleFor(300);
            assertEquals(cls.getSimpleName(), Collections.singleton(Looper.getMainLooper().getThread()), new HashSet<>(changedOn));
        }
    }

    @Test
    public void searchKeepsTheKeyboardWhileTyping() {
        // The search screen opens with the soft keyboard shown, and typing and the search that
        // follows must not hide it.
        SearchProductListActivity search = start(SearchProductListActivity.class);
        InputMethodManager keyboard = (InputMethodManager) search.getSystemService(Context.INPUT_METHOD_SERVICE);
        assertTrue(shadowOf(keyboard).isSoftInputVisible());
        type(search.findViewById(R.id.edt_search_product), "苹");
        settle();
        assertTrue(shadowOf(keyboard).isSoftInputVisible());
    }

    /**
     * Starts the screen with block_type and a title and checks that the title is shown. It clicks
     * the first row, checks that this opens the detail screen, then returns the row names. The
     * click's intent is taken here.
     */
    private List<String> offers(Class<? extends Activity> cls, String block, String title) {
        Activity offers = start(cls, new Intent().putExtra("block_type", block).putExtra("category_name", title));
        assertNotNull(withText(offers.getWindow().getDecorView(), title));
        View list = offers.findViewById(R.id.recyclerview);
        click(row(list, names(list).get(0)));
        assertEquals(ProductDetailActivity.class.getName(), shadowOf(offers).getNextStartedActivity().getComponent().getClassName());
        return names(list);
    }

    /**
     * Takes the next intent started from the given activity, checks that it targets the detail
     * screen and returns its goodsId. A second call sees only a later start.
     */
    static String detailId(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), next.getComponent().getClassName());
        return next.getStringExtra("goodsId");
    }
}
