/*
 * Holds the views of the shared error-layouts layout. It has four nested bindings (no-internet,
 * request-timeout retry, server-error and thank-you), a LinearLayout field for each of those
 * states, and a progress LinearLayout with a ContentLoadingProgressBar. The protected constructor
 * stores them and registers each nested binding as contained, so their rebind requests reach this
 * binding. Through this binding they reach a binding that includes it, such as the QR scanner
 * fragment's. The static inflate and bind overloads create or attach a binding for
 * R.layout.layout_error_layouts through DataBindingUtil.
 */
package com.jalvonix.vmsvisitor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.jalvonix.vmsvisitor.R;

public abstract class LayoutErrorLayoutsBinding extends ViewDataBinding {
    /**
     * Nested binding of an included layout; its inner views are reached through this object.
     */
    @NonNull
    public final LayoutNoInternetConnectionBinding noInternetConnection;

    @NonNull
    public final LinearLayout noInternetLayout;

    /**
     * ContentLoadingProgressBar delays show and hide calls by a short minimum time, so it may not
     * appear for very quick operations.
     */
    @NonNull
    public final ContentLoadingProgressBar progressCircular;

    @NonNull
    public final LinearLayout progressLayout;

    @NonNull
    public final LinearLayout requestTimeoutLayout;

    /**
     * Nested binding alongside requestTimeoutLayout, which is a plain LinearLayout.
     */
    @NonNull
    public final LayoutRequestTimeOutRetryBinding requestTimeoutRetryLayout;

    @NonNull
    public final LayoutServerErrorBinding serverError;

    @NonNull
    public final LinearLayout serverErrorLayout;

    /**
     * Nested binding; thankYouLayout is the matching LinearLayout field.
     */
    @NonNull
    public final LayoutThankYouBinding thankYou;

    @NonNull
    public final LinearLayout thankYouLayout;

    /**
     * Four of the ten view arguments are nested bindings, and each is passed to
     * setContainedBinding right after it is stored. A new include added here needs the same call,
     * or its rebind requests would not pass through this binding.
     */
    protected LayoutErrorLayoutsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                        LayoutNoInternetConnectionBinding noInternetConnection, LinearLayout noInternetLayout,
                                        ContentLoadingProgressBar progressCircular, LinearLayout progressLayout,
                                        LinearLayout requestTimeoutLayout,
                                        LayoutRequestTimeOutRetryBinding requestTimeoutRetryLayout,
                                        LayoutServerErrorBinding serverError, LinearLayout serverErrorLayout,
                                        LayoutThankYouBinding thankYou, LinearLayout thankYouLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.noInternetConnection = noInternetConnection;
        setContainedBinding(this.noInternetConnection);
        this.noInternetLayout = noInternetLayout;
        this.progressCircular = progressCircular;
        this.progressLayout = progressLayout;
        this.requestTimeoutLayout = requestTimeoutLayout;
        this.requestTimeoutRetryLayout = requestTimeoutRetryLayout;
        setContainedBinding(this.requestTimeoutRetryLayout);
        this.serverError = serverError;
        setContainedBinding(this.serverError);
        this.serverErrorLayout = serverErrorLayout;
        this.thankYou = thankYou;
        setContainedBinding(this.thankYou);
        this.thankYouLayout = thankYouLayout;
    }

    /**
     * Uses the default component. When attachToRoot is false, root only supplies layout
     * parameters.
     */
    @NonNull
    public static LayoutErrorLayoutsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                    boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast holds because the layout id is fixed to R.layout.layout_error_layouts.
     */
    @NonNull
    public static LayoutErrorLayoutsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                    boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (LayoutErrorLayoutsBinding) DataBindingUtil.inflate(inflater, R.layout.layout_error_layouts, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so the returned root is detached.
     */
    @NonNull
    public static LayoutErrorLayoutsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutErrorLayoutsBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable DataBindingComponent component) {
        return (LayoutErrorLayoutsBinding) DataBindingUtil.inflate(inflater, R.layout.layout_error_layouts, null, false, component);
    }

    /**
     * The view must be the root of a layout_error_layouts inflation, such as the include in slot 1
     * of the fragment bindings.
     */
    public static LayoutErrorLayoutsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutErrorLayoutsBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (LayoutErrorLayoutsBinding)bind(component, view, R.layout.layout_error_layouts);
    }
}
