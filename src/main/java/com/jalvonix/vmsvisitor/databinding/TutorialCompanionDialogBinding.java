/*
 * Declares the binding for the companion-question tutorial overlay, which holds the Yes and No
 * hint texts as public final references. A concrete subclass supplies them through the protected
 * constructor. The static inflate and bind overloads all resolve to
 * R.layout.tutorial_companion_dialog through DataBindingUtil, and the shorter forms use the
 * default component.
 */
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
 * Base binding for tutorial_companion_dialog, the overlay that explains the companion question.
 */
public abstract class TutorialCompanionDialogBinding extends ViewDataBinding {
    @NonNull
    public final TextView tutorialTextNo;

    @NonNull
    public final TextView tutorialTextYes;

    /**
     * Parameters are in alphabetical field order, so No comes before Yes.
     */
    protected TutorialCompanionDialogBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView tutorialTextNo, TextView tutorialTextYes) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tutorialTextNo = tutorialTextNo;
        this.tutorialTextYes = tutorialTextYes;
    }

    @NonNull
    public static TutorialCompanionDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the default component set on DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TutorialCompanionDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // DataBindingUtil picks the binding class for this layout. When attachToRoot is false, the
        // parent only supplies layout params.
        return (TutorialCompanionDialogBinding) DataBindingUtil.inflate(inflater, R.layout.tutorial_companion_dialog, root, attachToRoot, component);
    }

    @NonNull
    public static TutorialCompanionDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component to the parentless form below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TutorialCompanionDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflated without a parent, so the root's layout params are dropped.
        return (TutorialCompanionDialogBinding) DataBindingUtil.inflate(inflater, R.layout.tutorial_companion_dialog, null, false, component);
    }

    public static TutorialCompanionDialogBinding bind(@NonNull View view) {
        // Delegates to the two-argument form with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static TutorialCompanionDialogBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The view must be the root of an inflated tutorial_companion_dialog, or the cast fails.
        return (TutorialCompanionDialogBinding) bind(component, view, R.layout.tutorial_companion_dialog);
    }
}
