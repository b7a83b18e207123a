/*
 * Binds the activity_attendance layout's LinearLayout root, title bar, ticket text and sign-in
 * button to typed fields. The constructor fills a four-slot array, casts the slots into fields,
 * and marks the binding dirty. Without variables or expressions, setVariable, onFieldChange and
 * executeBindings change no views, and the dirty flag only shows whether a rebind is still
 * pending. The static methods inflate the layout or bind an existing view tagged for it.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradatec.cunji.R;
import com.bradatec.cunji.view.customview.CustomTitlebar;

/**
 * Views of activity_attendance: its title bar, the sign ticket and the 签到 button.
 */
public class ActivityAttendanceBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, so rlTitleBar gets 1, tv_sign_ticket gets 2 and btn_sign_in gets 3.
        sViewsWithIds.put(R.id.rlTitleBar, 1);
        sViewsWithIds.put(R.id.tv_sign_ticket, 2);
        sViewsWithIds.put(R.id.btn_sign_in, 3);
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final CustomTitlebar rlTitleBar;
    @NonNull
    public final TextView tvSignTicket;
    @NonNull
    public final Button btnSignIn;
    /**
     * Every bit is set at the start, so a rebind is pending until executeBindings first runs.
     */
    private long mDirtyFlags = -1L;

    public ActivityAttendanceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots hold the root plus the three ids; the count and the id table must change
        // together.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag now that mapping is finished.
        this.mboundView0.setTag(null);
        this.rlTitleBar = (CustomTitlebar) bindings[1];
        this.tvSignTicket = (TextView) bindings[2];
        // The cast to Button fails with ClassCastException if the layout's view at btn_sign_in is
        // not a Button.
        this.btnSignIn = (Button) bindings[3];
        // Ties this binding to the root view so it can be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks bit 0, the only flag, and then asks for a rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while an invalidation is waiting for executeBindings to clear it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Keeps nothing and returns true whatever variableId is passed.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so this always reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock stops a concurrent invalidateAll from
            // being lost; nothing else runs after that.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    @NonNull
    public static ActivityAttendanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAttendanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil, which can attach the view to root when attachToRoot is
        // true.
        return DataBindingUtil.<ActivityAttendanceBinding>inflate(inflater, R.layout.activity_attendance, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAttendanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then binds the result, so the root's layout params from
        // the XML are not applied here.
        return bind(inflater.inflate(R.layout.activity_attendance, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityAttendanceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAttendanceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws for any view whose tag does not match this layout, including views from other
        // layouts.
        if (!"layout/activity_attendance_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAttendanceBinding(bindingComponent, view);
    }
}
