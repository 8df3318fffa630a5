package android.viewbinding;

import android.view.View;

/**
 * Stand-in for the viewbinding artifact, which is not served here: the data-binding runtime's
 * ViewDataBinding implements this one-method interface.
 */
public interface ViewBinding {
    View getRoot();
}
