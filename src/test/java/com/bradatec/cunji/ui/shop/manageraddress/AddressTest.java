/*
 * UI tests for the member's delivery addresses. Each test seeds addresses at the backend with
 * post, then drives AddressListActivity and AddNewAddressActivity through clicks, typing and
 * dialog choices. It then checks both the screen and the address JSON the backend reports.
 * addresses() must run first in every test, because it logs in, fills the uid field and opens the
 * list; saved() and isDefault() rely on that. Rows are found by the consignee name they show.
 */
package com.bradatec.cunji.ui.shop.manageraddress;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;

import com.bradatec.cunji.AppTestCase;
import com.bradatec.cunji.R;
import com.bradatec.cunji.ui.MainActivity;
import com.bradatec.cunji.ui.shop.ShopFragment;
import com.bradatec.cunji.utils.Utils;

import org.junit.Test;

import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** J34-J37: the delivery addresses, added, edited, deleted and made the default. */
public class AddressTest extends AppTestCase {

    /**
     * Set by addresses() from the uid stored at login; saved() posts with it, so it is null until
     * addresses() has run.
     */
    private String uid;

    /** A new member holding addresses with these names (the first is the default), on the list opened from the Shop tab. */
    private AddressListActivity addresses(String... names) throws IOException {
        MainActivity main = loginAsMember();
        // The uid is read back after the UI login because the seeding posts and saved() need it.
        uid = Utils.getSpUtils().getString("SP_UID");
        for (String name : names) {
            // Every seeded address is posted with is_default 0. The first still becomes the
            // default because Api.saveAddress makes a member's only address the default, and the
            // later ones stay non-default.
            post("User/addOrUpdAddress", "uid", uid, "consignee_name", name, "mobile", "13800000000", "province", "410000",
                    "city", "410100", "county", "410105", "address", "花园路1号", "is_default", "0", "status", "1");
        }
        // The list is reached as a user reaches it, from the address entry of the Shop tab, so
        // seeding has to happen before this point for the list to load it.
        ShopFragment shop = openTab(main, R.id.rb_shop, ShopFragment.class);
        click(shop.getView().findViewById(R.id.item_address));
        return (AddressListActivity) follow(main, AddressListActivity.class);
    }

    /**
     * Reads the default checkbox of the row showing name; if no row shows that name this throws a
     * NullPointerException rather than returning false.
     */
    private static boolean isDefault(Activity activity, String name) {
        return ((CheckBox) row(activity, name).findViewById(R.id.cb_default)).isChecked();
    }

    /**
     * The member's addresses as raw backend JSON, so tests can check what was stored and not only
     * what the list draws.
     */
    private String saved() throws IOException {
        return post("User/getMemberAddress", "uid", uid);
    }

    @Test
    public void listsAndAddsAnAddress() throws Exception {
        AddressListActivity list = addresses();
        assertNotNull(withText(list.getWindow().getDecorView(), "收货地址"));
        // With nothing seeded, the empty view is visible.
        assertEquals(View.VISIBLE, list.findViewById(R.id.in_empty_view).getVisibility());
        click(list.findViewById(R.id.tv_right));
        AddNewAddressActivity add = (AddNewAddressActivity) follow(list, AddNewAddressActivity.class);
        // An empty form must stop at the first check, the consignee name.
        click(add.findViewById(R.id.btn_sure));
        assertEquals("请填写收货人", lastToast());

        type(add.findViewById(R.id.edit_receiver_name), "王五");
        type(add.findViewById(R.id.edt_contact_mobile), "13911112222");
        type(add.findViewById(R.id.edit_detail_address), "中州路8号");
        // The region is chosen level by level (province, city, district) and then confirmed; the
        // label shows the three names joined with no separator.
        click(add.findViewById(R.id.tv_select_address));
        clickInDialog("河南省");
        clickInDialog("洛阳市");
        clickInDialog("涧西区");
        clickInDialog("确定");
        assertEquals("河南省洛阳市涧西区", text(add, R.id.tv_select_address));
        click(add.findViewById(R.id.btn_sure));
        assertEquals("创建成功", lastToast());
        assertTrue(add.isFinishing());

        // The new row appears on the list activity that was already open, so the list must reload
        // after the add screen finishes.
        View row = row(list, "王五");
        assertNotNull(withText(row, "13911112222"));
        assertNotNull(withText(row, "河南省洛阳市涧西区中州路8号"));
        // It is the member's only address, so it comes back as the default although the form never
        // set it.
        assertTrue(isDefault(list, "王五"));
        // The chosen district must be stored by its id; the JSON is the failure message so a
        // mismatch shows what was saved.
        assertTrue(saved(), saved().contains("\"county\":\"410305\""));
    }

    @Test
    public void editsAnAddress() throws Exception {
        AddressListActivity list = addresses("张三");
        click(row(list, "张三").findViewById(R.id.ll_EditAddress));
        AddNewAddressActivity edit = (AddNewAddressActivity) follow(list, AddNewAddressActivity.class);
        assertNotNull(withText(edit.getWindow().getDecorView(), "修改地址"));
        // The edit screen is prefilled from the saved address, with the seeded district ids shown
        // as names.
        assertEquals("河南省郑州市金水区", text(edit, R.id.tv_select_address));
        assertEquals("花园路1号", text(edit, R.id.edit_detail_address));
        // Clearing the detail field must block saving with the detail-address prompt.
        type(edit.findViewById(R.id.edit_detail_address), "");
        click(edit.findViewById(R.id.btn_sure));
        assertEquals("请填写详细地址", lastToast());

        type(edit.findViewById(R.id.edit_receiver_name), "张三丰");
        type(edit.findViewById(R.id.edit_detail_address), "花园路2号");
        click(edit.findViewById(R.id.btn_sure));
        assertEquals("修改成功", lastToast());
        assertTrue(edit.isFinishing());
        assertNotNull(withText(row(list, "张三丰"), "河南省郑州市金水区花园路2号"));
        // The closing quote in the pattern keeps the new name 张三丰 from matching, so this passes
        // only if the old name is gone at the backend.
        assertFalse(saved().contains("\"consignee_name\":\"张三\""));
    }

    @Test
    public void deletesAnAddress() throws Exception {
        AddressListActivity list = addresses("张三", "李四");
        // Cancel in the confirm dialog must leave the row in place; only the delete button removes
        // it.
        click(row(list, "李四").findViewById(R.id.ll_DelAddress));
        clickInDialog("取消");
        assertNotNull(row(list, "李四"));
        click(row(list, "李四").findViewById(R.id.ll_DelAddress));
        clickInDialog("删除");
        assertEquals("删除成功", lastToast());
        assertNull(row(list, "李四"));
        // Deleting one address leaves the other one on the list.
        assertNotNull(row(list, "张三"));
        assertFalse(saved().contains("李四"));
    }

    @Test
    public void setsTheDefaultAddress() throws Exception {
        AddressListActivity list = addresses("张三", "李四");
        assertTrue(isDefault(list, "张三"));
        assertFalse(isDefault(list, "李四"));
        // Tapping another row's checkbox moves the default, so exactly one row stays checked.
        click(row(list, "李四").findViewById(R.id.cb_default));
        assertEquals("设置成功", lastToast());
        assertTrue(isDefault(list, "李四"));
        assertFalse(isDefault(list, "张三"));
        // [^}]* keeps the match inside one address object, so this passes only when 李四's own entry
        // carries is_default 1.
        assertTrue(saved(), saved().matches(".*\"consignee_name\":\"李四\"[^}]*\"is_default\":1.*"));
    }
}
