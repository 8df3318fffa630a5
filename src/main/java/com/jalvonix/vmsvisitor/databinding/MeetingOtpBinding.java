/*
 * Declares the meeting OTP panel's binding: the meeting list, an add-more label, six one-digit OTP
 * boxes, a submit button and the included navigation bar, each held as a public final reference. A
 * concrete subclass supplies these views through the protected constructor. The static inflate and
 * bind overloads all resolve to R.layout.meeting_otp through DataBindingUtil, and the shorter
 * forms fill in the default component.
 */
package com.jalvonix.vmsvisitor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.jalvonix.vmsvisitor.R;

/**
 * Base binding for meeting_otp: the scheduled meetings, six one-digit OTP boxes, submit, and the
 * included navigation bar.
 */
public abstract class MeetingOtpBinding extends ViewDataBinding {
    @NonNull
    public final TextView addMoreOtpTxt;

    /**
     * Each OTP box holds one digit position; the fields are declared alphabetically, so fifth
     * comes before first.
     */
    @NonNull
    public final EditText edtOtpFifth;

    @NonNull
    public final EditText edtOtpFirst;

    @NonNull
    public final EditText edtOtpFourth;

    @NonNull
    public final EditText edtOtpSecond;

    @NonNull
    public final EditText edtOtpSixth;

    @NonNull
    public final EditText edtOtpThird;

    /**
     * Held as a binding rather than a view; the navigation bar's own views are reached through
     * this object.
     */
    @NonNull
    public final LayoutNavigationBinding layoutNavigationMain;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final Button submitBtn;

    /**
     * Parameters are in alphabetical field order; the navigation include is registered as a child
     * binding.
     */
    protected MeetingOtpBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, TextView addMoreOtpTxt, EditText edtOtpFifth, EditText edtOtpFirst, EditText edtOtpFourth, EditText edtOtpSecond, EditText edtOtpSixth, EditText edtOtpThird, LayoutNavigationBinding layoutNavigationMain, RecyclerView recycler, Button submitBtn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addMoreOtpTxt = addMoreOtpTxt;
        this.edtOtpFifth = edtOtpFifth;
        this.edtOtpFirst = edtOtpFirst;
        this.edtOtpFourth = edtOtpFourth;
        this.edtOtpSecond = edtOtpSecond;
        this.edtOtpSixth = edtOtpSixth;
        this.edtOtpThird = edtOtpThird;
        this.layoutNavigationMain = layoutNavigationMain;
        // Makes this binding the parent of the navigation binding. It must follow the assignment
        // above, because it is handed the field just set.
        setContainedBinding(this.layoutNavigationMain);
        this.recycler = recycler;
        this.submitBtn = submitBtn;
    }

    @NonNull
    public static MeetingOtpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the default component set on DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MeetingOtpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // DataBindingUtil picks the binding class for this layout. When attachToRoot is false, the
        // parent only supplies layout params.
        return (MeetingOtpBinding) DataBindingUtil.inflate(inflater, R.layout.meeting_otp, root, attachToRoot, component);
    }

    @NonNull
    public static MeetingOtpBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component to the parentless form below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MeetingOtpBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflated without a parent, so the root's layout params are dropped.
        return (MeetingOtpBinding) DataBindingUtil.inflate(inflater, R.layout.meeting_otp, null, false, component);
    }

    public static MeetingOtpBinding bind(@NonNull View view) {
        // Delegates to the two-argument form with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static MeetingOtpBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The view must be the root of an inflated meeting_otp, or the cast fails.
        return (MeetingOtpBinding) bind(component, view, R.layout.meeting_otp);
    }
}
