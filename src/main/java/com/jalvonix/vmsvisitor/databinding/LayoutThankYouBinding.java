package com.jalvonix.vmsvisitor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvonix.vmsvisitor.R;

/**
 * Base binding for layout_thank_you: the thank-you message shown at the end of a visit.
 */
public abstract class LayoutThankYouBinding extends ViewDataBinding {
    /**
     * Final; set once from the view mapped for thank_you_text.
     */
    @NonNull
    public final TextView thankYouText;

    /**
     * The Impl passes 0 local fields; the message text is set by the host screen.
     */
    protected LayoutThankYouBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView thankYouText) {
        // The TextView is assigned after super() returns, never during it.
        super(_bindingComponent, _root, _localFieldCount);
        this.thankYouText = thankYouText;
    }

    @NonNull
    public static LayoutThankYouBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, which stays null unless set through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutThankYouBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // attachToRoot true adds the tree to root; false with a root only borrows its layout
        // params.
        return (LayoutThankYouBinding) DataBindingUtil.inflate(inflater, R.layout.layout_thank_you, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutThankYouBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the parentless form with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutThankYouBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflated without a parent, so the root's layout params are dropped.
        return (LayoutThankYouBinding) DataBindingUtil.inflate(inflater, R.layout.layout_thank_you, null, false, component);
    }

    public static LayoutThankYouBinding bind(@NonNull View view) {
        // The view must be the layout's root, as in the two-argument form.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutThankYouBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The view must be the root of an inflated layout_thank_you, or the cast fails.
        return (LayoutThankYouBinding) bind(component, view, R.layout.layout_thank_you);
    }
}
