/*
 * Exposes the views of the companion attachment layout as final typed fields, in two parallel sets
 * of six: one prefixed govnId and one prefixed photo. Each set has an ImageButton, an ImageView, a
 * ProgressBar, two RelativeLayouts and a LinearLayout. The protected constructor receives the
 * twelve views already resolved by a subclass. The static inflate and bind overloads produce a
 * binding for R.layout.layout_companion_attachment through DataBindingUtil, using the default
 * component when none is given. No nested bindings are registered.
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

public abstract class LayoutCompanionAttachmentBinding extends ViewDataBinding {
    /**
     * The photo set mirrors each govnId field with the same view type, so code written for one set
     * carries over to the other.
     */
    @NonNull
    public final ImageButton govnIdCamera;

    @NonNull
    public final ImageView govnIdImg;

    /**
     * One of two RelativeLayouts in the govnId set, alongside govnIdTxtLayout.
     */
    @NonNull
    public final RelativeLayout govnIdImgLayout;

    /**
     * The only LinearLayout in the govnId set; photoLayout is its counterpart.
     */
    @NonNull
    public final LinearLayout govnIdLayout;

    /**
     * ProgressBar of the govnId set, separate from photoProgress, so each set shows its own
     * progress.
     */
    @NonNull
    public final ProgressBar govnIdProgress;

    @NonNull
    public final RelativeLayout govnIdTxtLayout;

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
    public final RelativeLayout photoTxtLayout;

    /**
     * Parameters arrive with the govnId set first and then the photo set, alphabetical within
     * each. Several share a type, such as the two RelativeLayouts in each set, so a swapped
     * argument compiles and silently binds the wrong view.
     */
    protected LayoutCompanionAttachmentBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                               ImageButton govnIdCamera, ImageView govnIdImg, RelativeLayout govnIdImgLayout,
                                               LinearLayout govnIdLayout, ProgressBar govnIdProgress, RelativeLayout govnIdTxtLayout,
                                               ImageButton photoCamera, ImageView photoImg, RelativeLayout photoImgLayout,
                                               LinearLayout photoLayout, ProgressBar photoProgress, RelativeLayout photoTxtLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.govnIdCamera = govnIdCamera;
        this.govnIdImg = govnIdImg;
        this.govnIdImgLayout = govnIdImgLayout;
        this.govnIdLayout = govnIdLayout;
        this.govnIdProgress = govnIdProgress;
        this.govnIdTxtLayout = govnIdTxtLayout;
        this.photoCamera = photoCamera;
        this.photoImg = photoImg;
        this.photoImgLayout = photoImgLayout;
        this.photoLayout = photoLayout;
        this.photoProgress = photoProgress;
        this.photoTxtLayout = photoTxtLayout;
    }

    /**
     * Supplies the default component set through DataBindingUtil. With attachToRoot false, root
     * only provides layout parameters.
     */
    @NonNull
    public static LayoutCompanionAttachmentBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast relies on the layout id being R.layout.layout_companion_attachment.
     */
    @NonNull
    public static LayoutCompanionAttachmentBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup root, boolean attachToRoot,
                                                           @Nullable DataBindingComponent component) {
        return (LayoutCompanionAttachmentBinding) DataBindingUtil.inflate(inflater, R.layout.layout_companion_attachment, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so the result is detached.
     */
    @NonNull
    public static LayoutCompanionAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutCompanionAttachmentBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable DataBindingComponent component) {
        return (LayoutCompanionAttachmentBinding) DataBindingUtil.inflate(inflater, R.layout.layout_companion_attachment, null, false, component);
    }

    /**
     * The view must come from a layout_companion_attachment inflation for the cast to hold.
     */
    public static LayoutCompanionAttachmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutCompanionAttachmentBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (LayoutCompanionAttachmentBinding) bind(component, view, R.layout.layout_companion_attachment);
    }
}
