/*
 * Gives typed, final references to the root RelativeLayout and twenty id-carrying views of the
 * fragment_me layout: buttons, images, text fields, row containers and CustomImageItem entries.
 * Construction runs mapBindings over the view tree once. It uses the static id-to-slot table to
 * fill a 21-element array, then casts each slot into its field. There are no variables, includes
 * or observed fields, so the binding cycle only sets and clears mDirtyFlags. Callers reach the
 * binding through the inflate or bind factories; both checked paths end in the tag test inside
 * bind or DataBindingUtil.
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

public class FragmentMeBinding extends ViewDataBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	@NonNull
	public final Button btnExit;
	@NonNull
	public final CircleImageView civHeadView;
	@NonNull
	public final CustomImageItem itemAttendance;
	@NonNull
	public final CustomImageItem itemCoupon;
	@NonNull
	public final CustomImageItem itemInviteVip;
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
	public final LinearLayout llPickingTicket;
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
	public final TextView tvPickingTicket;
	@NonNull
	public final TextView tvShopName;
	@NonNull
	public final TextView tvShopNo;
	@NonNull
	public final TextView tvTotalIncome;

	static {
		// There are no included layouts, so mapBindings receives null for them.
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		// Each view id maps to its array slot. For example, R.id.tv_shop_name maps to slot 4, so
		// bindings[4] becomes tvShopName. A slot whose view type differs from its cast fails with
		// ClassCastException in the constructor.
		sViewsWithIds.put(R.id.civ_head_view, 1);
		sViewsWithIds.put(R.id.iv_me_cart, 2);
		sViewsWithIds.put(R.id.iv_me_message, 3);
		sViewsWithIds.put(R.id.tv_shop_name, 4);
		sViewsWithIds.put(R.id.tv_shop_no, 5);
		sViewsWithIds.put(R.id.ll_manager_order, 6);
		sViewsWithIds.put(R.id.tv_total_income, 7);
		sViewsWithIds.put(R.id.tv_available_balance, 8);
		sViewsWithIds.put(R.id.ll_picking_ticket, 9);
		sViewsWithIds.put(R.id.tv_picking_ticket, 10);
		sViewsWithIds.put(R.id.ll_earnings_pending, 11);
		sViewsWithIds.put(R.id.tv_earnings_pending, 12);
		sViewsWithIds.put(R.id.ll_inpour_money, 13);
		sViewsWithIds.put(R.id.ll_withdraws_cash, 14);
		sViewsWithIds.put(R.id.ll_money_detail, 15);
		sViewsWithIds.put(R.id.item_attendance, 16);
		sViewsWithIds.put(R.id.item_invite_vip, 17);
		sViewsWithIds.put(R.id.item_coupon, 18);
		sViewsWithIds.put(R.id.btn_exit, 19);
		sViewsWithIds.put(R.id.ll_canvas, 20);
	}

	public FragmentMeBinding(
			@NonNull
			DataBindingComponent bindingComponent, @NonNull View root) {
		// Zero observable local fields, which is why onFieldChange never has anything to handle.
		super(bindingComponent, root, 0);
		// 21 is slot 0 (the root) plus the twenty ids above. A smaller count would leave the
		// highest slots out of the array.
		Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes,
				sViewsWithIds);
		// Replaced by invalidateAll at the end of the constructor, which sets it to 1.
		this.mDirtyFlags = -1;
		this.btnExit = (Button) bindings[19];
		this.civHeadView = (CircleImageView) bindings[1];
		this.itemAttendance = (CustomImageItem) bindings[16];
		this.itemCoupon = (CustomImageItem) bindings[18];
		this.itemInviteVip = (CustomImageItem) bindings[17];
		this.ivMeCart = (ImageView) bindings[2];
		this.ivMeMessage = (ImageView) bindings[3];
		this.llCanvas = (LinearLayout) bindings[20];
		this.llEarningsPending = (LinearLayout) bindings[11];
		this.llInpourMoney = (LinearLayout) bindings[13];
		this.llManagerOrder = (LinearLayout) bindings[6];
		this.llMoneyDetail = (LinearLayout) bindings[15];
		this.llPickingTicket = (LinearLayout) bindings[9];
		this.llWithdrawsCash = (LinearLayout) bindings[14];
		this.mboundView0 = (RelativeLayout) bindings[0];
		// Removes the layout tag that bind matched on, so bind on this same root afterwards throws
		// RuntimeException.
		this.mboundView0.setTag(null);
		this.tvAvailableBalance = (TextView) bindings[8];
		this.tvEarningsPending = (TextView) bindings[12];
		this.tvPickingTicket = (TextView) bindings[10];
		this.tvShopName = (TextView) bindings[4];
		this.tvShopNo = (TextView) bindings[5];
		this.tvTotalIncome = (TextView) bindings[7];
		// Attaches this binding to the root so it can be looked up from the view later.
		setRootTag(root);
		invalidateAll();
	}

	public void invalidateAll() {
		synchronized (this) {
			// The single dirty bit 1 means rebind everything. requestRebind then schedules
			// executeBindings.
			this.mDirtyFlags = 1;
		}
		requestRebind();
	}

	public boolean hasPendingBindings() {
		synchronized (this) {
			if (this.mDirtyFlags != 0) {
				return true;
			}
			// With no child bindings, the answer depends on mDirtyFlags alone.
			return false;
		}
	}

	protected boolean onFieldChange(int localFieldId, Object object,
			int fieldId) {
		// No observable fields are registered, so every change reports false and requests no
		// rebind.
		return false;
	}

	protected void executeBindings() {
		synchronized (this) {
			// Clearing the flags under the lock is the whole cycle: no view takes a value from an
			// expression, so nothing else runs.
			long dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0;
		}
	}

	@NonNull
	public static FragmentMeBinding inflate(
			@NonNull
			LayoutInflater inflater, @Nullable
			ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot,
				DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static FragmentMeBinding inflate(
			@NonNull
			LayoutInflater inflater, @Nullable
			ViewGroup root, boolean attachToRoot, @Nullable
			DataBindingComponent bindingComponent) {
		// Inflates with the given parent, letting attachToRoot decide whether the view is added to
		// it.
		return (FragmentMeBinding) DataBindingUtil.inflate(inflater,
				R.layout.fragment_me, root, attachToRoot, bindingComponent);
	}

	@NonNull
	public static FragmentMeBinding inflate(
			@NonNull
			LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static FragmentMeBinding inflate(
			@NonNull
			LayoutInflater inflater, @Nullable
			DataBindingComponent bindingComponent) {
		// Inflated without a parent, so the root gets no parent layout params before bind wraps
		// it.
		return bind(inflater.inflate(R.layout.fragment_me, null, false),
				bindingComponent);
	}

	@NonNull
	public static FragmentMeBinding bind(
			@NonNull
			View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static FragmentMeBinding bind(
			@NonNull
			View view, @Nullable
			DataBindingComponent bindingComponent) {
		// The tag must equal this string exactly; any other tag, or none, throws.
		if ("layout/fragment_me_0".equals(view.getTag())) {
			return new FragmentMeBinding(bindingComponent, view);
		}
		throw new RuntimeException("view tag isn't correct on view:"
				+ view.getTag());
	}

	public boolean setVariable(int variableId, @Nullable
			Object variable) {
		// Returns true for any variable id without storing anything, since this binding has no
		// fields for variables.
		return true;
	}
}
