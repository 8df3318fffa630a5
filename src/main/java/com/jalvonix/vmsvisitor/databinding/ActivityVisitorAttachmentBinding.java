/*
 * Abstract binding for the activity_visitor_attachment layout. It holds final references to three
 * views and two included child bindings. Its static inflate and bind overloads have
 * DataBindingUtil create the concrete subclass for that layout. Overloads with no component
 * argument use the default component, and those with no parent view return an unattached root.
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
import android.widget.Button;
import android.widget.RelativeLayout;

import com.jalvonix.vmsvisitor.R;

public abstract class ActivityVisitorAttachmentBinding extends ViewDataBinding {
    @NonNull
    public final LayoutVisitorAttachmentBinding attachmentLayout;
    @NonNull
    public final LayoutErrorLayoutsBinding errorLayouts;
    @NonNull
    public final RelativeLayout mainAttachmentLayout;
    @NonNull
    public final Button nextBtn;
    @NonNull
    public final Button previousBtn;
    protected ActivityVisitorAttachmentBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , LayoutVisitorAttachmentBinding attachmentLayout
        , LayoutErrorLayoutsBinding errorLayouts
        , RelativeLayout mainAttachmentLayout
        , Button nextBtn
        , Button previousBtn
        ) {
        // localFieldCount comes from the subclass and sets how many observed local fields the base
        // class tracks.
        super(bindingComponent, root, localFieldCount);
        this.attachmentLayout = attachmentLayout;
        // Registers this binding as the container of the child, so the child's rebind requests go
        // through this binding.
        setContainedBinding(this.attachmentLayout);
        this.errorLayouts = errorLayouts;
        setContainedBinding(this.errorLayouts);
        this.mainAttachmentLayout = mainAttachmentLayout;
        this.nextBtn = nextBtn;
        this.previousBtn = previousBtn;
    }

    //binders
    @NonNull
    public static ActivityVisitorAttachmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses whatever default component DataBindingUtil holds, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityVisitorAttachmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityVisitorAttachmentBinding>inflate(inflater, R.layout.activity_visitor_attachment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityVisitorAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityVisitorAttachmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passes a null parent and false, so the returned root is not attached to any view group.
        return DataBindingUtil.<ActivityVisitorAttachmentBinding>inflate(inflater, R.layout.activity_visitor_attachment, null, false, bindingComponent);
    }
    public static ActivityVisitorAttachmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityVisitorAttachmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Wraps a view that is already inflated; the layout id tells DataBindingUtil which binding
        // class to build.
        return (ActivityVisitorAttachmentBinding)bind(bindingComponent, view, R.layout.activity_visitor_attachment);
    }
}
