package android.viewbinding;

import android.view.View;

/**
 * Stand-in for the view-binding interface that the data-binding runtime's ViewDataBinding
 * implements; its artifact is not served, so only the one member the runtime declares is here.
 */
public interface ViewBinding {
    View getRoot();
}
