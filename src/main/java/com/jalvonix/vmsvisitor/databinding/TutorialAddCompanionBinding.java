/*
 * Declares the binding for the add-companion tutorial overlay, which has an arrow image, the
 * add-companion button and a hint text, each held as a public final reference. A concrete subclass
 * passes these views in through the protected constructor. The static inflate and bind overloads
 * all resolve to R.layout.tutorial_add_companion through DataBindingUtil, and the shorter forms
 * use the default component.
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
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvonix.vmsvisitor.R;

/**
 * Base binding for tutorial_add_companion, the overlay that points at the add-companion button.
 */
public abstract class TutorialAddCompanionBinding extends ViewDataBinding {
    @NonNull
    public final ImageView addCompanionArrow;

    /**
     * The overlay's own copy of the add-companion button, which the arrow and hint point at.
     */
    @NonNull
    public final ImageButton addCompanionButton;

    @NonNull
    public final TextView tutorialTextAddCompanion;

    /**
     * Parameters are in alphabetical field order, not slot order.
     */
    protected TutorialAddCompanionBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ImageView addCompanionArrow, ImageButton addCompanionButton, TextView tutorialTextAddCompanion) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addCompanionArrow = addCompanionArrow;
        this.addCompanionButton = addCompanionButton;
        this.tutorialTextAddCompanion = tutorialTextAddCompanion;
    }

    @NonNull
    public static TutorialAddCompanionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the default component set on DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TutorialAddCompanionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // DataBindingUtil picks the binding class for this layout. When attachToRoot is false, the
        // parent only supplies layout params.
        return (TutorialAddCompanionBinding) DataBindingUtil.inflate(inflater, R.layout.tutorial_add_companion, root, attachToRoot, component);
    }

    @NonNull
    public static TutorialAddCompanionBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component to the parentless form below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TutorialAddCompanionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflated without a parent, so the root's layout params are dropped.
        return (TutorialAddCompanionBinding) DataBindingUtil.inflate(inflater, R.layout.tutorial_add_companion, null, false, component);
    }

    public static TutorialAddCompanionBinding bind(@NonNull View view) {
        // Delegates to the two-argument form with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static TutorialAddCompanionBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The view must be the root of an inflated tutorial_add_companion, or the cast fails.
        return (TutorialAddCompanionBinding) bind(component, view, R.layout.tutorial_add_companion);
    }
}
