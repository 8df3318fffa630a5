/*
 * Drives the options screen, showing either its normal data layout or the tutorial options overlay
 * depending on isTutorial. setIsTutorial stores the value, sets dirty bit 0x2 and requests a
 * rebind. A whole change in the nested tutorial binding sets bit 0x1 through onFieldChange, and
 * invalidateAll sets 0x4. executeBindings takes the bits and, when isTutorial changed or a full
 * rebind is pending, shows exactly one of the two layouts; it then runs the nested binding.
 */
package com.jalvonix.vmsvisitor.databinding;

import android.support.annotation.Nullable;
import android.view.View;

import com.jalvonix.vmsvisitor.BR;

public class ActivityOptionsBindingImpl extends ActivityOptionsBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots: 0 is the root, 1 the data layout, 2 the tutorial container, 3 the nested
        // binding, and 4 to 7 the four texts found by id.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(2, 
            new String[] {"tutorial_options"},
            new int[] {3},
            new int[] {com.jalvonix.vmsvisitor.R.layout.tutorial_options});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.jalvonix.vmsvisitor.R.id.select_option_txt, 4);
        sViewsWithIds.put(com.jalvonix.vmsvisitor.R.id.schedule_meeting_txt, 5);
        sViewsWithIds.put(com.jalvonix.vmsvisitor.R.id.gate_pass_txt, 6);
        sViewsWithIds.put(com.jalvonix.vmsvisitor.R.id.exit_txt, 7);
    }
    @android.support.annotation.NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityOptionsBindingImpl(@android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityOptionsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (com.jalvonix.vmsvisitor.databinding.TutorialOptionsBinding) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            );
        this.dataLayout.setTag(null);
        // The root RelativeLayout is kept only so that its tag can be cleared.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tutorialLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        layoutTutorialOptions.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutTutorialOptions.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.isTutorial is accepted; any other id returns false. A value that is not a
        // Boolean throws a ClassCastException on the cast.
        if (BR.isTutorial == variableId) {
            setIsTutorial((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsTutorial(@Nullable java.lang.Boolean IsTutorial) {
        // The value is stored before the bit is set, so the next executeBindings reads it.
        // notifyPropertyChanged tells observers, and requestRebind schedules the pass.
        this.mIsTutorial = IsTutorial;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isTutorial);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@android.support.annotation.Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutTutorialOptions.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutTutorialOptions((com.jalvonix.vmsvisitor.databinding.TutorialOptionsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutTutorialOptions(com.jalvonix.vmsvisitor.databinding.TutorialOptionsBinding LayoutTutorialOptions, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int isTutorialViewVISIBLEViewGONE = 0;
        int isTutorialViewGONEViewVISIBLE = 0;
        boolean isTutorialJavaLangBoolean = false;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read outside the lock, so the pass uses whatever value is current at this
        // moment.
        java.lang.Boolean isTutorial = mIsTutorial;

        // 0x6 is 0x2 (isTutorial) together with 0x4 (full rebind). If only the nested binding
        // changed (0x1), the visibility code is skipped.
        if ((dirtyFlags & 0x6L) != 0) {



                    // read isTutorial
                    isTutorialJavaLangBoolean = android.databinding.ViewDataBinding.safeUnbox(isTutorial);
                // Bits 0x8 to 0x40 only mark the chosen branch in the local copy; they are never
                // written back to mDirtyFlags.
                if((dirtyFlags & 0x6L) != 0) {
                    if(isTutorialJavaLangBoolean) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                }


                // read isTutorial ? View.GONE : View.VISIBLE
                isTutorialViewGONEViewVISIBLE = ((isTutorialJavaLangBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read isTutorial ? View.VISIBLE : View.GONE
                isTutorialViewVISIBLEViewGONE = ((isTutorialJavaLangBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.dataLayout.setVisibility(isTutorialViewGONEViewVISIBLE);
            // Visibility is set on the nested binding's root, not on the tutorialLayout container.
            this.layoutTutorialOptions.getRoot().setVisibility(isTutorialViewVISIBLEViewGONE);
        }
        // The nested binding is executed on every pass, whichever bits were set.
        executeBindingsOn(layoutTutorialOptions);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutTutorialOptions
        flag 1 (0x2L): isTutorial
        flag 2 (0x4L): null
    flag mapping end*/
}
