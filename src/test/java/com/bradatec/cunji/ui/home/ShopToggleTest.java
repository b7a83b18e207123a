/*
 * Toggles the shop mark on product rows of the home feed, the block list, the older category list
 * and the search list. Each toggle checks the toast, the row's mark and the backend's shop list.
 * One row button both adds and removes, depending on what the row currently shows, so the order of
 * toggles matters.
 */
package com.bradatec.cunji.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.bradatec.cunji.R;
import com.bradatec.cunji.ui.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J18: add a product to my shop and remove it again, from the home rows, the block lists and the search list. */
public class ShopToggleTest extends BrowseTestCase {

    @Test
    public void homeRowsAddAndRemove() throws Exception {
        MainActivity main = loginAsMember();
        View list = fragment(main, NewHomeFragment.class).getView().findViewById(R.id.recyclerview);
        toggle(list, "新疆红枣", "加入店铺成功");
        assertTrue(inShop(list, "新疆红枣"));
        assertTrue(shopHolds("新疆红枣"));
        toggle(list, "新疆红枣", "取消成功");
        assertFalse(inShop(list, "新疆红枣"));
        assertFalse(shopHolds("新疆红枣"));

        // the row still shows "in my shop" while the backend no longer holds it
        toggle(list, "土蜂蜜 500g", "加入店铺成功");
        // Removes 509 on the backend without the screen knowing. The next click tries to remove
        // it, and the server answers that it is not in the shop.
        post("VipGoods/cancelVipGoods", "uid", uid(), "goods_id", "509");
        toggle(list, "土蜂蜜 500g", "该商品不在店铺中");
    }

    @Test
    public void blockListAddAndRemove() throws Exception {
        MainActivity main = loginAsMember();
        click(main.findViewById(R.id.iv_left_category));
        Activity block = follow(main, CategoryListActivity.class);
        View list = block.findViewById(R.id.recyclerview);
        toggle(list, "烟台富士苹果", "加入店铺成功");
        assertTrue(inShop(list, "烟台富士苹果"));
        assertTrue(shopHolds("烟台富士苹果"));
        toggle(list, "烟台富士苹果", "取消成功");
        assertFalse(shopHolds("烟台富士苹果"));
        assertFalse(inShop(list, "烟台富士苹果"));

        // the older category list: its own subscriber must not mark a removed product again
        Activity cate = start(CategoryProductActivity.class, new Intent().putExtra("cate_id", "3").putExtra("category_name", "酒水饮料"));
        list = cate.findViewById(R.id.recyclerview);
        toggle(list, "纯牛奶 250ml×12", "加入店铺成功");
        toggle(list, "纯牛奶 250ml×12", "取消成功");
        assertFalse(shopHolds("纯牛奶 250ml×12"));
        // Settles before the check so that a late event from the list's own subscriber would
        // already have been applied.
        settleFor(300);
        assertFalse(inShop(list, "纯牛奶 250ml×12"));

        // the search list too
        SearchProductListActivity search = start(SearchProductListActivity.class);
        type(search.findViewById(R.id.edt_search_product), "挂面");
        settle();
        list = search.findViewById(R.id.recyclerview);
        toggle(list, "手工挂面", "加入店铺成功");
        assertTrue(inShop(list, "手工挂面"));
        toggle(list, "手工挂面", "取消成功");
        assertFalse(shopHolds("手工挂面"));
        assertFalse(inShop(list, "手工挂面"));
    }

    /**
     * Clicks the row's shop icon and expects the given toast.
     */
    private static void toggle(View list, String name, String toast) {
        click(row(list, name).findViewById(R.id.iv_add_cart));
        assertEquals(toast, lastToast());
    }

    /**
     * Searches the first page of the member's shop on the backend for an exact name field in the
     * JSON.
     */
    private static boolean shopHolds(String name) throws Exception {
        return post("Shop/shopGoodsList", "uid", uid(), "p", "1").contains("\"name\":\"" + name + "\"");
    }
}
