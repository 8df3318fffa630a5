/*
 * Abstract binding for the activity_visitor_details layout. It exposes final references to the
 * form's EditText fields, the CountryCodePicker, the devicePic views and the navigation views, and
 * it wraps the included error layout as a child binding. Two @Bindable values, a
 * GetVisitorDetailsModel and the mobileNumberCC string, live in protected fields. A subclass must
 * implement their setters, while the getters here just read the fields. The static inflate and
 * bind overloads pass the activity_visitor_details layout id to DataBindingUtil, which builds the
 * concrete subclass.
 */
package com.jalvonix.vmsvisitor.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.jalvonix.vmsvisitor.R;
import com.jalvonix.vmsvisitor.ccp.CountryCodePicker;
import com.jalvonix.vmsvisitor.visitor.model.GetVisitorDetailsModel;

public abstract class ActivityVisitorDetailsBinding extends ViewDataBinding {
    @NonNull
    public final EditText altMobileEdt;
    @NonNull
    public final CountryCodePicker ccp;
    @NonNull
    public final EditText companyNameEdt;
    @NonNull
    public final TextView countryPrefix;
    @NonNull
    public final ImageButton devicePicCamera;
    @NonNull
    public final ImageView devicePicImg;
    @NonNull
    public final RelativeLayout devicePicImgLayout;
    @NonNull
    public final LinearLayout devicePicLayout;
    @NonNull
    public final ProgressBar devicePicProgress;
    @NonNull
    public final RelativeLayout devicePicTxtLayout;
    @NonNull
    public final EditText emailEdt;
    /**
     * This is the only member that is a binding rather than a view, and the constructor registers
     * it as contained.
     */
    @NonNull
    public final LayoutErrorLayoutsBinding errorLayouts;
    @NonNull
    public final EditText firstNameEdt;
    @NonNull
    public final ImageView flagImg;
    @NonNull
    public final EditText lastNameEdt;
    @NonNull
    public final EditText locationEdt;
    @NonNull
    public final LinearLayout mainLayout;
    /**
     * Declared as a TextView, unlike altMobileEdt and the other EditText fields.
     */
    @NonNull
    public final TextView mobileNumEdt;
    @NonNull
    public final RelativeLayout navigationLayout;
    @NonNull
    public final Button nextBtn;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final EditText websiteEdt;
    @Bindable
    protected GetVisitorDetailsModel mVisitorDetails;
    @Bindable
    protected String mMobileNumberCC;
    protected ActivityVisitorDetailsBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , EditText altMobileEdt
        , CountryCodePicker ccp
        , EditText companyNameEdt
        , TextView countryPrefix
        , ImageButton devicePicCamera
        , ImageView devicePicImg
        , RelativeLayout devicePicImgLayout
        , LinearLayout devicePicLayout
        , ProgressBar devicePicProgress
        , RelativeLayout devicePicTxtLayout
        , EditText emailEdt
        , LayoutErrorLayoutsBinding errorLayouts
        , EditText firstNameEdt
        , ImageView flagImg
        , EditText lastNameEdt
        , EditText locationEdt
        , LinearLayout mainLayout
        , TextView mobileNumEdt
        , RelativeLayout navigationLayout
        , Button nextBtn
        , ScrollView scrollView
        , EditText websiteEdt
        ) {
        // The base class receives the subclass's observed-field count; the view references are
        // then stored exactly as passed in.
        super(bindingComponent, root, localFieldCount);
        this.altMobileEdt = altMobileEdt;
        this.ccp = ccp;
        this.companyNameEdt = companyNameEdt;
        this.countryPrefix = countryPrefix;
        this.devicePicCamera = devicePicCamera;
        this.devicePicImg = devicePicImg;
        this.devicePicImgLayout = devicePicImgLayout;
        this.devicePicLayout = devicePicLayout;
        this.devicePicProgress = devicePicProgress;
        this.devicePicTxtLayout = devicePicTxtLayout;
        this.emailEdt = emailEdt;
        this.errorLayouts = errorLayouts;
        // errorLayouts is the only constructor argument registered with setContainedBinding, so
        // only its rebind requests go through this binding.
        setContainedBinding(this.errorLayouts);
        this.firstNameEdt = firstNameEdt;
        this.flagImg = flagImg;
        this.lastNameEdt = lastNameEdt;
        this.locationEdt = locationEdt;
        this.mainLayout = mainLayout;
        this.mobileNumEdt = mobileNumEdt;
        this.navigationLayout = navigationLayout;
        this.nextBtn = nextBtn;
        this.scrollView = scrollView;
        this.websiteEdt = websiteEdt;
    }
    /**
     * Abstract, so the subclass decides how the model is stored and bound; getVisitorDetails reads
     * mVisitorDetails directly.
     */
    public abstract void setVisitorDetails(@Nullable GetVisitorDetailsModel visitorDetails);
    @Nullable
    public GetVisitorDetailsModel getVisitorDetails() {
        // Returns the value last assigned to the field, or null if nothing was assigned.
        return mVisitorDetails;
    }
    public abstract void setMobileNumberCC(@Nullable String mobileNumberCC);
    @Nullable
    public String getMobileNumberCC() {
        // Returns the value last assigned to the field, or null if nothing was assigned.
        return mMobileNumberCC;
    }
    //binders
    @NonNull
    public static ActivityVisitorDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityVisitorDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates activity_visitor_details and returns the binding DataBindingUtil creates for
        // it; the view is attached to root only when attachToRoot is true.
        return DataBindingUtil.<ActivityVisitorDetailsBinding>inflate(inflater, R.layout.activity_visitor_details, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityVisitorDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityVisitorDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passes a null parent and false, so the root view comes back unattached.
        return DataBindingUtil.<ActivityVisitorDetailsBinding>inflate(inflater, R.layout.activity_visitor_details, null, false, bindingComponent);
    }
    public static ActivityVisitorDetailsBinding bind(@NonNull View view) {
        // Uses the default component held by DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityVisitorDetailsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binds an existing view inflated from activity_visitor_details, and the cast narrows the
        // generic binding result to this type.
        return (ActivityVisitorDetailsBinding)bind(bindingComponent, view, R.layout.activity_visitor_details);
    }
}
