/*
 * Maps the root RelativeLayout and twenty id-carrying views of the fragment_me_copy layout onto
 * typed final fields, with no includes and no variables. The static SparseIntArray assigns every
 * layout id a slot. The constructor asks mapBindings for a 21-element array in one pass over the
 * view tree and casts each slot into its field. After construction, invalidateAll, requestRebind
 * and executeBindings only flip mDirtyFlags between 1 and 0. The inflate overloads differ in
 * whether a parent and a DataBindingComponent are supplied; the parentless ones finish in bind,
 * which accepts only a root carrying the expected layout tag.
 */
package com.bradatec.cunji.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bradatec.cunji.R;
import com.bradatec.cunji.view.customview.CustomImageItem;

import de.hdodenhof.circleimageview.CircleImageView;

public class FragmentMeCopyBinding extends ViewDataBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	@NonNull
	public final Button btnExit;
	@NonNull
	public final CircleImageView civHeadView;
	@NonNull
	public final CustomImageItem itemClassAdviser;
	@NonNull
	public final CustomImageItem itemCoupon;
	@NonNull
	public final CustomImageItem itemInviteVip;
	@NonNull
	public final CustomImageItem itemMyStuden;
	@NonNull
	public final CustomImageItem itemTaskIntegration;
	@NonNull
	public final ImageView ivMeCart;
	@NonNull
	public final ImageView ivMeMessage;
	@NonNull
	public final LinearLayout llCanvas;
	@NonNull
	public final LinearLayout llEarningsPending;
	@NonNull
	public final LinearLayout llInpourMoney;
	@NonNull
	public final LinearLayout llManagerOrder;
	@NonNull
	public final LinearLayout llMoneyDetail;
	@NonNull
	public final LinearLayout llWithdrawsCash;
	@NonNull
	private final RelativeLayout mboundView0;
	private long mDirtyFlags;
	@NonNull
	public final TextView tvAvailableBalance;
	@NonNull
	public final TextView tvEarningsPending;
	@NonNull
	public final TextView tvShopName;
	@NonNull
	public final TextView tvShopNo;
	@NonNull
	public final TextView tvTotalIncome;

	static {
		// No included layouts exist, so null is passed straight through to mapBindings.
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		// Slot numbers here drive every cast below. For example, R.id.item_class_adviser maps to
		// slot 14, so bindings[14] becomes itemClassAdviser. Moving an id to another slot without
		// changing its cast throws ClassCastException.
		sViewsWithIds.put(R.id.civ_head_view, 1);
		sViewsWithIds.put(R.id.iv_me_cart, 2);
		sViewsWithIds.put(R.id.iv_me_message, 3);
		sViewsWithIds.put(R.id.tv_shop_name, 4);
		sViewsWithIds.put(R.id.tv_shop_no, 5);
		sViewsWithIds.put(R.id.ll_manager_order, 6);
		sViewsWithIds.put(R.id.tv_total_income, 7);
		sViewsWithIds.put(R.id.tv_available_balance, 8);
		sViewsWithIds.put(R.id.ll_earnings_pending, 9);
		sViewsWithIds.put(R.id.tv_earnings_pending, 10);
		sViewsWithIds.put(R.id.ll_inpour_money, 11);
		sViewsWithIds.put(R.id.ll_withdraws_cash, 12);
		sViewsWithIds.put(R.id.ll_money_detail, 13);
		sViewsWithIds.put(R.id.item_class_adviser, 14);
		sViewsWithIds.put(R.id.item_my_studen, 15);
		sViewsWithIds.put(R.id.item_task_integration, 16);
		sViewsWithIds.put(R.id.item_invite_vip, 17);
		sViewsWithIds.put(R.id.item_coupon, 18);
		sViewsWithIds.put(R.id.btn_exit, 19);
		sViewsWithIds.put(R.id.ll_canvas, 20);
	}

	public FragmentMeCopyBinding(
			@NonNull
			DataBindingComponent bindingComponent, @NonNull View root) {
		// Zero local observable fields, so onFieldChange is never given a field of its own.
		super(bindingComponent, root, 0);
		// 21 covers slot 0 for the root plus slots 1 to 20 from the table. Every index read below
		// must stay under this count.
		Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes,
				sViewsWithIds);
		// Temporary value; invalidateAll at the end of the constructor resets it to 1.
		this.mDirtyFlags = -1;
		this.btnExit = (Button) bindings[19];
		this.civHeadView = (CircleImageView) bindings[1];
		this.itemClassAdviser = (CustomImageItem) bindings[14];
		this.itemCoupon = (CustomImageItem) bindings[18];
		this.itemInviteVip = (CustomImageItem) bindings[17];
		this.itemMyStuden = (CustomImageItem) bindings[15];
		this.itemTaskIntegration = (CustomImageItem) bindings[16];
		this.ivMeCart = (ImageView) bindings[2];
		this.ivMeMessage = (ImageView) bindings[3];
		this.llCanvas = (LinearLayout) bindings[20];
		this.llEarningsPending = (LinearLayout) bindings[9];
		this.llInpourMoney = (LinearLayout) bindings[11];
		this.llManagerOrder = (LinearLayout) bindings[6];
		this.llMoneyDetail = (LinearLayout) bindings[13];
		this.llWithdrawsCash = (LinearLayout) bindings[12];
		this.mboundView0 = (RelativeLayout) bindings[0];
		// Clears the layout tag that bind tested, so a second bind on this same root throws.
		this.mboundView0.setTag(null);
		this.tvAvailableBalance = (TextView) bindings[8];
		this.tvEarningsPending = (TextView) bindings[10];
		this.tvShopName = (TextView) bindings[4];
		this.tvShopNo = (TextView) bindings[5];
		this.tvTotalIncome = (TextView) bindings[7];
		// Records this binding on the root view so it can be fetched from the view later.
		setRootTag(root);
		invalidateAll();
	}

	public void invalidateAll() {
		synchronized (this) {
			// Bit 1 is the only flag; requestRebind then queues executeBindings to clear it.
			this.mDirtyFlags = 1;
		}
		requestRebind();
	}

	public boolean hasPendingBindings() {
		synchronized (this) {
			if (this.mDirtyFlags != 0) {
				return true;
			}
			// No nested bindings exist, so nonzero flags are the only sign of pending work.
			return false;
		}
	}

	protected boolean onFieldChange(int localFieldId, Object object,
			int fieldId) {
		// Nothing is observed, so a change for any id is reported as not handled.
		return false;
	}

	protected void executeBindings() {
		synchronized (this) {
			// Reading and clearing the flags under the lock completes the rebind. The local value
			// goes unused because no view reads from an expression.
			long dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0;
		}
	}

	@NonNull
	public static FragmentMeCopyBinding inflate(
			@NonNull
			LayoutInflater inflater, @Nullable
			ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot,
				DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static FragmentMeCopyBinding inflate(
			@NonNull
			LayoutInflater inflater, @Nullable
			ViewGroup root, boolean attachToRoot, @Nullable
			DataBindingComponent bindingComponent) {
		// Inflates against root so it can supply layout params; attachToRoot decides whether the
		// view is added to it.
		return (FragmentMeCopyBinding) DataBindingUtil.inflate(inflater,
				R.layout.fragment_me_copy, root, attachToRoot,
				bindingComponent);
	}

	@NonNull
	public static FragmentMeCopyBinding inflate(
			@NonNull
			LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static FragmentMeCopyBinding inflate(
			@NonNull
			LayoutInflater inflater, @Nullable
			DataBindingComponent bindingComponent) {
		// Inflates with a null parent and attachToRoot false, then hands the detached root to bind
		// for the tag check.
		return bind(inflater.inflate(R.layout.fragment_me_copy, null, false),
				bindingComponent);
	}

	@NonNull
	public static FragmentMeCopyBinding bind(
			@NonNull
			View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static FragmentMeCopyBinding bind(
			@NonNull
			View view, @Nullable
			DataBindingComponent bindingComponent) {
		// Only an exact match on this tag string builds the binding; a null or different tag
		// throws RuntimeException with the tag in its message.
		if ("layout/fragment_me_copy_0".equals(view.getTag())) {
			return new FragmentMeCopyBinding(bindingComponent, view);
		}
		throw new RuntimeException("view tag isn't correct on view:"
				+ view.getTag());
	}

	public boolean setVariable(int variableId, @Nullable
			Object variable) {
		// Any variable id gets true and is ignored, as no variable fields exist to receive it.
		return true;
	}
}
