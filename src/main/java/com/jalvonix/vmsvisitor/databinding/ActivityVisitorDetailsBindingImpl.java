/*
 * Binds a visitor-details screen: a GetVisitorDetailsModel and a mobile-number string are pushed
 * into the screen's views, and an included error layout is carried along as a child binding. Each
 * setter stores its value, ORs a bit into mDirtyFlags and asks for a rebind. executeBindings later
 * takes and clears those bits under the object lock and updates only the views whose masks they
 * hit. Bit 1 marks a change in the included layout, bit 2 the details model, bit 4 the number
 * string and bit 8 a full invalidation.
 */
package com.jalvonix.vmsvisitor.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.jalvonix.vmsvisitor.BR;
import com.jalvonix.vmsvisitor.R;
import com.jalvonix.vmsvisitor.adapters.DataBindingAdapter;
import com.jalvonix.vmsvisitor.ccp.CountryCodePicker;
import com.jalvonix.vmsvisitor.visitor.model.GetVisitorDetailsModel;

public class ActivityVisitorDetailsBindingImpl extends ActivityVisitorDetailsBinding {

    /**
     * Describes the one included layout: the view at binding slot 1 hosts layout_error_layouts,
     * whose binding lands in slot 11 of the 23-slot array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 12 to 22 of the bindings array; the lower slots are filled by
     * mapBindings from the layout's binding tags and from the include.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Container at slot 1 for the included error layout, kept so its tag can be cleared in the
     * constructor.
     */
    @NonNull
    private final RelativeLayout mboundView1;
    /**
     * Starts with every bit set; the constructor's invalidateAll call then replaces it with 8, so
     * the first executeBindings rebinds every expression.
     */
    private long mDirtyFlags = -1L;


    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(1, new String[]{"layout_error_layouts"}, new int[]{11}, new int[]{R.layout.layout_error_layouts});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 12);
        sViewsWithIds.put(R.id.device_pic_layout, 13);
        sViewsWithIds.put(R.id.device_pic_txt_layout, 14);
        sViewsWithIds.put(R.id.device_pic_img_layout, 15);
        sViewsWithIds.put(R.id.device_pic_img, 16);
        sViewsWithIds.put(R.id.device_pic_progress, 17);
        sViewsWithIds.put(R.id.device_pic_camera, 18);
        sViewsWithIds.put(R.id.flag_img, 19);
        sViewsWithIds.put(R.id.ccp, 20);
        sViewsWithIds.put(R.id.navigation_layout, 21);
        sViewsWithIds.put(R.id.next_btn, 22);
    }

    public ActivityVisitorDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns 23 slots, which the private constructor
        // casts by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private ActivityVisitorDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observed local field, the included errorLayouts binding, which
        // onFieldChange sees as localFieldId 0. Each cast must match the view type at its slot,
        // for example slot 12 is the scroll view and slot 22 the next button, as registered in
        // sViewsWithIds.
        super(bindingComponent, root, 1, (EditText) bindings[8], (CountryCodePicker) bindings[20], (EditText) bindings[5], (TextView) bindings[3], (ImageButton) bindings[18], (ImageView) bindings[16], (RelativeLayout) bindings[15], (LinearLayout) bindings[13], (ProgressBar) bindings[17], (RelativeLayout) bindings[14], (EditText) bindings[9], (com.jalvonix.vmsvisitor.databinding.LayoutErrorLayoutsBinding) bindings[11], (EditText) bindings[2], (ImageView) bindings[19], (EditText) bindings[7], (EditText) bindings[6], (LinearLayout) bindings[0], (TextView) bindings[4], (RelativeLayout) bindings[21], (Button) bindings[22], (ScrollView) bindings[12], (EditText) bindings[10]);
        // Once the views are mapped, their binding tags are no longer needed, so each bound view,
        // the root and the include container are reset to a null tag.
        this.altMobileEdt.setTag(null);
        this.companyNameEdt.setTag(null);
        this.countryPrefix.setTag(null);
        this.emailEdt.setTag(null);
        this.firstNameEdt.setTag(null);
        this.lastNameEdt.setTag(null);
        this.locationEdt.setTag(null);
        this.mainLayout.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mobileNumEdt.setTag(null);
        this.websiteEdt.setTag(null);
        // Stores this binding on the root view so the library can find it again from that view.
        setRootTag(root);
        // Marks everything dirty so the first pass shows the current variables, which are null
        // until the setters run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8L;
        }
        errorLayouts.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (errorLayouts.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.visitorDetails == variableId) {
            setVisitorDetails((GetVisitorDetailsModel) variable);
        } else if (BR.mobileNumberCC == variableId) {
            setMobileNumberCC((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the model, sets bit 2 and notifies observers. With no other pending bits, the next
     * pass sees dirtyFlags 2: 2 & 0xa is 2, so the seven text fields are rebound, while 2 & 0xc is
     * 0, so the country and number views are left alone.
     */
    public void setVisitorDetails(@Nullable GetVisitorDetailsModel VisitorDetails) {
        this.mVisitorDetails = VisitorDetails;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.visitorDetails);
        super.requestRebind();
    }

    /**
     * Sets bit 4, which only the 0xc mask tests, so a new number string never rewrites the seven
     * details fields.
     */
    public void setMobileNumberCC(@Nullable String MobileNumberCC) {
        this.mMobileNumberCC = MobileNumberCC;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.mobileNumberCC);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The included layout is handed the same owner so both bindings follow one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        errorLayouts.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeErrorLayouts((com.jalvonix.vmsvisitor.databinding.LayoutErrorLayoutsBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeErrorLayouts(com.jalvonix.vmsvisitor.databinding.LayoutErrorLayoutsBinding ErrorLayouts, int fieldId) {
        // field id 0 means every property of the included layout changed
        if (fieldId == BR._all) {
            synchronized (this) {
                // Bit 1 is in neither mask, so this change updates none of this binding's own
                // views; the included layout is still rebound by executeBindingsOn at the end of
                // the pass.
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the flags under the lock, so a setter called while views are being
        // updated marks a new bit for the next pass instead of losing it.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are read once into locals so one pass works on a consistent pair of
        // values.
        GetVisitorDetailsModel visitorDetails = mVisitorDetails;
        java.lang.String mobileNumberCC = mMobileNumberCC;
        java.lang.String visitorDetailsDataLocationToString = null;
        java.lang.String visitorDetailsDataLocationToStringTrim = null;
        java.lang.String visitorDetailsDataFirstNameToString = null;
        java.lang.String visitorDetailsDataAltMobileNumberToString = null;
        java.lang.String visitorDetailsDataFirstNameToStringTrim = null;
        java.lang.String visitorDetailsDataEmailToStringTrim = null;
        java.lang.String visitorDetailsDataWebsiteToString = null;
        java.lang.String visitorDetailsDataCompanyNameToStringTrim = null;
        java.lang.String visitorDetailsDataAltMobileNumberToStringTrim = null;
        java.lang.String visitorDetailsDataEmailToString = null;
        java.lang.String visitorDetailsDataWebsiteToStringTrim = null;
        java.lang.String visitorDetailsDataLastNameToStringTrim = null;
        java.lang.String visitorDetailsDataCompanyNameToString = null;
        java.lang.String visitorDetailsDataLastNameToString = null;
        GetVisitorDetailsModel.GetVisitorData visitorDetailsData = null;

        // Runs when the details model changed (bit 2) or on full invalidation (bit 8).
        if ((dirtyFlags & 0xaL) != 0) {


            // A null model or null data leaves every string null, and those nulls are passed on to
            // the seven fields below.
            if (visitorDetails != null) {
                // read visitorDetails.data
                visitorDetailsData = visitorDetails.getData();
            }

            if (visitorDetailsData != null) {
                // read visitorDetails.data.location
                visitorDetailsDataLocationToString = visitorDetailsData.getLocation();
                // read visitorDetails.data.firstName
                visitorDetailsDataFirstNameToString = visitorDetailsData.getFirstName();
                // read visitorDetails.data.altMobileNumber
                visitorDetailsDataAltMobileNumberToString = visitorDetailsData.getAltMobileNumber();
                // read visitorDetails.data.email
                visitorDetailsDataEmailToString = visitorDetailsData.getEmail();
                // read visitorDetails.data.website
                visitorDetailsDataWebsiteToString = visitorDetailsData.getWebsite();
                // read visitorDetails.data.companyName
                visitorDetailsDataCompanyNameToString = visitorDetailsData.getCompanyName();
                // read visitorDetails.data.lastName
                visitorDetailsDataLastNameToString = visitorDetailsData.getLastName();
            }


            // Each non-null value is trimmed before display, so "  abc " is shown as "abc".
            if (visitorDetailsDataLocationToString != null) {
                // read visitorDetails.data.location.trim()
                visitorDetailsDataLocationToStringTrim = visitorDetailsDataLocationToString.trim();
            }
            if (visitorDetailsDataFirstNameToString != null) {
                // read visitorDetails.data.firstName.trim()
                visitorDetailsDataFirstNameToStringTrim = visitorDetailsDataFirstNameToString.trim();
            }
            if (visitorDetailsDataAltMobileNumberToString != null) {
                // read visitorDetails.data.altMobileNumber.trim()
                visitorDetailsDataAltMobileNumberToStringTrim = visitorDetailsDataAltMobileNumberToString.trim();
            }
            if (visitorDetailsDataEmailToString != null) {
                // read visitorDetails.data.email.trim()
                visitorDetailsDataEmailToStringTrim = visitorDetailsDataEmailToString.trim();
            }
            if (visitorDetailsDataWebsiteToString != null) {
                // read visitorDetails.data.website.trim()
                visitorDetailsDataWebsiteToStringTrim = visitorDetailsDataWebsiteToString.trim();
            }
            if (visitorDetailsDataCompanyNameToString != null) {
                // read visitorDetails.data.companyName.trim()
                visitorDetailsDataCompanyNameToStringTrim = visitorDetailsDataCompanyNameToString.trim();
            }
            if (visitorDetailsDataLastNameToString != null) {
                // read visitorDetails.data.lastName.trim()
                visitorDetailsDataLastNameToStringTrim = visitorDetailsDataLastNameToString.trim();
            }
        }

        // Same 0xa test as above, now writing the trimmed strings, one field per value.
        if ((dirtyFlags & 0xaL) != 0) {

            TextViewBindingAdapter.setText(this.altMobileEdt, visitorDetailsDataAltMobileNumberToStringTrim);
            TextViewBindingAdapter.setText(this.companyNameEdt, visitorDetailsDataCompanyNameToStringTrim);
            TextViewBindingAdapter.setText(this.emailEdt, visitorDetailsDataEmailToStringTrim);
            TextViewBindingAdapter.setText(this.firstNameEdt, visitorDetailsDataFirstNameToStringTrim);
            TextViewBindingAdapter.setText(this.lastNameEdt, visitorDetailsDataLastNameToStringTrim);
            TextViewBindingAdapter.setText(this.locationEdt, visitorDetailsDataLocationToStringTrim);
            TextViewBindingAdapter.setText(this.websiteEdt, visitorDetailsDataWebsiteToStringTrim);
        }
        // Runs when the number string changed (bit 4) or on full invalidation (bit 8). The same
        // string is given both to the country-prefix text view and to the mobile number field,
        // each through its own adapter.
        if ((dirtyFlags & 0xcL) != 0) {

            DataBindingAdapter.setCountryCode(this.countryPrefix, mobileNumberCC);
            DataBindingAdapter.setMobileNumber(this.mobileNumEdt, mobileNumberCC);
        }
        // Runs on every pass, whatever bits were set, so the included layout's pending expressions
        // are applied within the same call.
        executeBindingsOn(errorLayouts);
    }

}
