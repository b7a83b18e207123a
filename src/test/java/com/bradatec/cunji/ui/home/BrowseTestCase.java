package com.bradatec.cunji.ui.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradatec.cunji.AppTestCase;
import com.bradatec.cunji.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.robolectric.annotation.Config;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the browse tests: a tall screen shows every row of a page. */
@Config(qualifiers = "w360dp-h8000dp")
abstract class BrowseTestCase extends AppTestCase {

    /** The product names the list shows, top down. */
    static List<String> names(View list) {
        layout();
        List<String> out = new ArrayList<>();
        ViewGroup group = (ViewGroup) list;
        for (int i = 0; list.isShown() && i < group.getChildCount(); i++) {
            TextView name = group.getChildAt(i).findViewById(R.id.tv_pruduct_name);
            if (name != null) {
                out.add(name.getText().toString());
            }
        }
        return out;
    }

    /** The row showing that product name. */
    protected static View row(View list, String name) {
        layout();
        ViewGroup group = (ViewGroup) list;
        for (int i = 0; i < group.getChildCount(); i++) {
            TextView text = group.getChildAt(i).findViewById(R.id.tv_pruduct_name);
            if (text != null && name.equals(text.getText().toString())) {
                return group.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + name + " in " + names(list));
    }

    /** Whether the row's shop icon is the remove one. */
    static boolean inShop(View list, String name) {
        ImageView icon = row(list, name).findViewById(R.id.iv_add_cart);
        return shadowOf(icon.getDrawable()).getCreatedFromResId() == R.mipmap.icon_remove_shop;
    }

    /** The threads that the list's rows change on from now on. */
    static List<Thread> changeThreads(View list) {
        final List<Thread> threads = new ArrayList<>();
        ((RecyclerView) list).getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                threads.add(Thread.currentThread());
            }
        });
        return threads;
    }

    /** The stock the backend holds now (other tests buy too): of the goods, or of the SKU with those value ids. */
    static String stock(String goodsId, String... valueIds) throws IOException {
        String body = valueIds.length == 0 ? post("Goods/getGoodsDetail", "goods_id", goodsId)
                : post("Goods/getGoodsSkuInfo", "goods_id", goodsId, "attr_value_ids", valueIds[0]);
        Matcher m = Pattern.compile("\"number\":(\\d+)").matcher(body);
        assertTrue(body, m.find());
        return m.group(1);
    }

    static String footer(XRecyclerView list) {
        layout();
        View last = list.getChildAt(list.getChildCount() - 1);
        assertNotNull(last);
        return last instanceof TextView ? ((TextView) last).getText().toString() : "";
    }
}
