/*
 * Binds the views of the homepage list layout to typed fields and nests a child binding for the
 * included empty-view layout. The static tables tell mapBindings which array slot each view
 * belongs in, and the constructor then casts each slot to its field. No variables are bound, so
 * the only state is mDirtyFlags plus the child's own flags. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each pass through to inEmptyView, and a whole-object
 * change reported by the child sets bit 1 so that a rebind is scheduled.
 */
package com.bradatec.cunji.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.bradatec.cunji.BR;
import com.bradatec.cunji.R;

public class FragmentHomepageRecyclerviewBinding extends ViewDataBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	@NonNull
	public final EditText editSearch;
	@Nullable
	public final IncludeEmptyViewBinding inEmptyView;
	@NonNull
	public final LinearLayout llSearchLayout;
	@NonNull
	private final LinearLayout mboundView0;
	private long mDirtyFlags;
	@NonNull
	public final XRecyclerView recyclerview;
	@NonNull
	public final RelativeLayout searchBoxLayout;
	@NonNull
	public final LinearLayout titleRightButton;

	static {
		// Seven slots: 0 is the root LinearLayout, 1 the included binding, and 2 to 6 the views
		// with ids. The same count 7 must be passed to mapBindings.
		sIncludes = new ViewDataBinding.IncludedLayouts(7);
		// The include sits under slot 0 and its binding lands in slot 1. Slot numbers here and in
		// sViewsWithIds must match the casts in the constructor, or a cast fails at construction.
		sIncludes.setIncludes(0, new String[]{"include_empty_view"},
				new int[]{1}, new int[]{R.layout.include_empty_view});
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.search_box_layout, 2);
		sViewsWithIds.put(R.id.ll_search_layout, 3);
		sViewsWithIds.put(R.id.edit_Search, 4);
		sViewsWithIds.put(R.id.title_right_button, 5);
		sViewsWithIds.put(R.id.recyclerview, 6);
	}

	public FragmentHomepageRecyclerviewBinding(
			@NonNull
			DataBindingComponent bindingComponent, @NonNull View root) {
		// The final 1 reserves one observable local field, which onFieldChange receives as
		// localFieldId 0.
		super(bindingComponent, root, 1);
		Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes,
				sViewsWithIds);
		// Overwritten by invalidateAll at the end of the constructor, which sets the flags to 2.
		this.mDirtyFlags = -1;
		this.editSearch = (EditText) bindings[4];
		this.inEmptyView = (IncludeEmptyViewBinding) bindings[1];
		// Links the child to this binding, so a rebind the child asks for is routed through this
		// one.
		setContainedBinding(this.inEmptyView);
		this.llSearchLayout = (LinearLayout) bindings[3];
		this.mboundView0 = (LinearLayout) bindings[0];
		// Clears the plain tag that bind checked on this root, so calling bind again on the same
		// view throws.
		this.mboundView0.setTag(null);
		this.recyclerview = (XRecyclerView) bindings[6];
		this.searchBoxLayout = (RelativeLayout) bindings[2];
		this.titleRightButton = (LinearLayout) bindings[5];
		// Stores this binding on the root so DataBindingUtil.getBinding can retrieve it from the
		// view.
		setRootTag(root);
		invalidateAll();
	}

	public void invalidateAll() {
		synchronized (this) {
			// Bit 2 marks a full invalidate; bit 1 is set separately by onChangeInEmptyView. The
			// child is invalidated too, because executeBindings is what runs its bindings.
			this.mDirtyFlags = 2L;
		}
		this.inEmptyView.invalidateAll();
		requestRebind();
	}

	public boolean hasPendingBindings() {
		synchronized (this) {
			if (this.mDirtyFlags != 0) {
				return true;
			}
		}
		// Even when this binding's flags are clear, work may still be pending in the included
		// layout.
		return this.inEmptyView.hasPendingBindings();
	}

	public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		this.inEmptyView.setLifecycleOwner(lifecycleOwner);
	}

	protected boolean onFieldChange(int localFieldId, Object object,
			int fieldId) {
		// Only local field 0, the included binding, is observed; any other id reports no change.
		switch (localFieldId) {
		case 0:
			return onChangeInEmptyView(
					(IncludeEmptyViewBinding) object, fieldId);
		}
		return false;
	}

	private boolean onChangeInEmptyView(
			IncludeEmptyViewBinding InEmptyView, int fieldId) {
		// Only a whole-object change (BR._all) from the child marks this binding dirty and returns
		// true. A single property id returns false and causes nothing here.
		if (fieldId == BR._all) {
			synchronized (this) {
				this.mDirtyFlags |= 1;
			}
			return true;
		}
		return false;
	}

	protected void executeBindings() {
		synchronized (this) {
			long dirtyFlags = this.mDirtyFlags;
			// Flags are read and cleared under the lock. No view here depends on them, so the only
			// work is running the child's pending bindings.
			this.mDirtyFlags = 0;
		}
		ViewDataBinding.executeBindingsOn(this.inEmptyView);
	}

	@NonNull
	public static FragmentHomepageRecyclerviewBinding inflate(
			@NonNull
			LayoutInflater inflater, @Nullable
			ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot,
				DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static FragmentHomepageRecyclerviewBinding inflate(
			@NonNull
			LayoutInflater inflater, @Nullable
			ViewGroup root, boolean attachToRoot, @Nullable
			DataBindingComponent bindingComponent) {
		// Inflates against the given parent so that layout params come from root. The cast holds
		// because this layout resolves to this class.
		return (FragmentHomepageRecyclerviewBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_homepage_recyclerview,
				root, attachToRoot, bindingComponent);
	}

	@NonNull
	public static FragmentHomepageRecyclerviewBinding inflate(
			@NonNull
			LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static FragmentHomepageRecyclerviewBinding inflate(
			@NonNull
			LayoutInflater inflater, @Nullable
			DataBindingComponent bindingComponent) {
		// With no parent, the view is inflated detached and then wrapped through bind, which
		// checks its tag.
		return bind(inflater.inflate(R.layout.fragment_homepage_recyclerview,
				null, false), bindingComponent);
	}

	@NonNull
	public static FragmentHomepageRecyclerviewBinding bind(
			@NonNull
			View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static FragmentHomepageRecyclerviewBinding bind(
			@NonNull
			View view, @Nullable
			DataBindingComponent bindingComponent) {
		// A view whose tag is not exactly this string, null included, throws RuntimeException.
		if ("layout/fragment_homepage_recyclerview_0".equals(view.getTag())) {
			return new FragmentHomepageRecyclerviewBinding(
					bindingComponent, view);
		}
		throw new RuntimeException("view tag isn't correct on view:"
				+ view.getTag());
	}

	public boolean setVariable(int variableId, @Nullable
			Object variable) {
		// No variables are held; every id returns true and nothing is stored.
		return true;
	}
}
