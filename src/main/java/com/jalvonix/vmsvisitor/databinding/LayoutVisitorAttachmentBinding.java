/*
 * Holds typed references to fourteen views of the visitor attachment layout, in a govnId group and
 * a photo group of seven views each, plus the static factories that create or look up the binding.
 * Each inflate overload ends in DataBindingUtil.inflate with R.layout.layout_visitor_attachment
 * and casts the result. The bind overloads map an already inflated view through ViewDataBinding's
 * bind. Overloads without a component use DataBindingUtil.getDefaultComponent(). A subclass must
 * pass all fourteen views to the protected constructor, which stores each one in its matching
 * final field.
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
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.jalvonix.vmsvisitor.R;

/**
 * Base binding for layout_visitor_attachment: government ID and photo areas, each with an add area,
 * image, progress bar, camera and remove buttons.
 */
public abstract class LayoutVisitorAttachmentBinding extends ViewDataBinding {
    /**
     * First of the govnId group's seven fields: camera and remove image buttons, an image, a
     * progress bar, two relative layouts and a linear layout.
     */
    @NonNull
    public final ImageButton govnIdCamera;

    @NonNull
    public final ImageView govnIdImg;

    @NonNull
    public final RelativeLayout govnIdImgLayout;

    @NonNull
    public final LinearLayout govnIdLayout;

    @NonNull
    public final ProgressBar govnIdProgress;

    @NonNull
    public final ImageButton govnIdRemove;

    @NonNull
    public final RelativeLayout govnIdTxtLayout;

    /**
     * The photo group mirrors the govnId group field for field, with the same seven view types in
     * the same roles.
     */
    @NonNull
    public final ImageButton photoCamera;

    @NonNull
    public final ImageView photoImg;

    @NonNull
    public final RelativeLayout photoImgLayout;

    @NonNull
    public final LinearLayout photoLayout;

    @NonNull
    public final ProgressBar photoProgress;

    @NonNull
    public final ImageButton photoRemove;

    @NonNull
    public final RelativeLayout photoTxtLayout;

    /**
     * Parameters come in two groups of seven, ID fields then photo fields, each in alphabetical
     * order.
     */
    protected LayoutVisitorAttachmentBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ImageButton govnIdCamera, ImageView govnIdImg, RelativeLayout govnIdImgLayout, LinearLayout govnIdLayout, ProgressBar govnIdProgress, ImageButton govnIdRemove, RelativeLayout govnIdTxtLayout, ImageButton photoCamera, ImageView photoImg, RelativeLayout photoImgLayout, LinearLayout photoLayout, ProgressBar photoProgress, ImageButton photoRemove, RelativeLayout photoTxtLayout) {
        // The local field count goes to the base class to size its observed-field table before any
        // views are stored.
        super(_bindingComponent, _root, _localFieldCount);
        // Each parameter goes to the field of the same name. Swapping two arguments of the same
        // type, such as the two ImageButtons, would compile but wire the wrong view.
        this.govnIdCamera = govnIdCamera;
        this.govnIdImg = govnIdImg;
        this.govnIdImgLayout = govnIdImgLayout;
        this.govnIdLayout = govnIdLayout;
        this.govnIdProgress = govnIdProgress;
        this.govnIdRemove = govnIdRemove;
        this.govnIdTxtLayout = govnIdTxtLayout;
        this.photoCamera = photoCamera;
        this.photoImg = photoImg;
        this.photoImgLayout = photoImgLayout;
        this.photoLayout = photoLayout;
        this.photoProgress = photoProgress;
        this.photoRemove = photoRemove;
        this.photoTxtLayout = photoTxtLayout;
    }

    @NonNull
    public static LayoutVisitorAttachmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutVisitorAttachmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // With attachToRoot true the layout is added under root, but the binding still wraps the
        // layout's own root view.
        return (LayoutVisitorAttachmentBinding) DataBindingUtil.inflate(inflater, R.layout.layout_visitor_attachment, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutVisitorAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent given, this delegates to the parentless overload with the default
        // component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutVisitorAttachmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflated without a parent, so the root's layout params are dropped.
        return (LayoutVisitorAttachmentBinding) DataBindingUtil.inflate(inflater, R.layout.layout_visitor_attachment, null, false, component);
    }

    public static LayoutVisitorAttachmentBinding bind(@NonNull View view) {
        // Delegates with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout id lets the binding machinery pick this layout's concrete subclass for the view.
     */
    public static LayoutVisitorAttachmentBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The view must be the root of an inflated layout_visitor_attachment, or the cast fails.
        return (LayoutVisitorAttachmentBinding) bind(component, view, R.layout.layout_visitor_attachment);
    }
}
