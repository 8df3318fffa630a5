/*
 * Gives typed access to a list screen's views. These are a RecyclerView, a Spinner, three
 * TextViews, two Buttons, an ImageButton and several RelativeLayout and LinearLayout containers.
 * It also exposes two nested bindings, one for the error layouts and one for a tutorial layout.
 * This class declares no bindable variables, so it only exposes views. Instances come from the
 * inflate overloads, which create the tree from activity_companion_list, or from bind on a tree
 * already inflated from it. DataBindingUtil picks the concrete subclass that fills the fields.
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
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.jalvonix.vmsvisitor.R;

public abstract class ActivityCompanionListBinding extends ViewDataBinding {

    @NonNull
    public final ImageButton addCompanionButton;
    /**
     * Same nested binding type as the errorLayouts field of the other screen bindings in this
     * package.
     */
    @NonNull
    public final LayoutErrorLayoutsBinding errorLayouts;
    @NonNull
    public final TutorialAddCompanionBinding layoutTutorialAddCompanion;
    @NonNull
    public final RelativeLayout mainLayout;
    @NonNull
    public final RelativeLayout navigationLayout;
    @NonNull
    public final Button nextBtn;
    @NonNull
    public final TextView noCompanionsText;
    @NonNull
    public final Button previousBtn;
    @NonNull
    public final LinearLayout recommendationLayout;
    @NonNull
    public final Spinner recommendationSpinner;
    @NonNull
    public final TextView recommendationsText;
    @NonNull
    public final RecyclerView recycler;
    @NonNull
    public final RelativeLayout topLayout;
    @NonNull
    public final LinearLayout tutorialLayout;
    @NonNull
    public final TextView viewCompanionDetailsText;

    /**
     * Only subclasses call this constructor. They pass the root, the count of observed local
     * fields and the fifteen located views, in this parameter order.
     */
    protected ActivityCompanionListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ImageButton addCompanionButton, LayoutErrorLayoutsBinding errorLayouts, TutorialAddCompanionBinding layoutTutorialAddCompanion, RelativeLayout mainLayout, RelativeLayout navigationLayout, Button nextBtn, TextView noCompanionsText, Button previousBtn, LinearLayout recommendationLayout, Spinner recommendationSpinner, TextView recommendationsText, RecyclerView recycler, RelativeLayout topLayout, LinearLayout tutorialLayout, TextView viewCompanionDetailsText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addCompanionButton = addCompanionButton;
        this.errorLayouts = errorLayouts;
        // Both nested bindings are registered as contained, so their rebind requests are routed
        // through this binding; the tutorial binding is registered next.
        setContainedBinding(this.errorLayouts);
        this.layoutTutorialAddCompanion = layoutTutorialAddCompanion;
        setContainedBinding(this.layoutTutorialAddCompanion);
        this.mainLayout = mainLayout;
        this.navigationLayout = navigationLayout;
        this.nextBtn = nextBtn;
        this.noCompanionsText = noCompanionsText;
        this.previousBtn = previousBtn;
        this.recommendationLayout = recommendationLayout;
        this.recommendationSpinner = recommendationSpinner;
        this.recommendationsText = recommendationsText;
        this.recycler = recycler;
        this.topLayout = topLayout;
        this.tutorialLayout = tutorialLayout;
        this.viewCompanionDetailsText = viewCompanionDetailsText;
    }

    @NonNull
    public static ActivityCompanionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCompanionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<com.jalvonix.vmsvisitor.databinding.ActivityCompanionListBinding>inflate(inflater, R.layout.activity_companion_list, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityCompanionListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCompanionListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<com.jalvonix.vmsvisitor.databinding.ActivityCompanionListBinding>inflate(inflater, R.layout.activity_companion_list, null, false, component);
    }

    /**
     * Returns the binding for a tree inflated from activity_companion_list, using the default
     * component.
     */
    public static ActivityCompanionListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Looks up the binding by the activity_companion_list layout id and casts the general result
     * to this type.
     */
    public static ActivityCompanionListBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (ActivityCompanionListBinding)bind(component, view, R.layout.activity_companion_list);
    }
}
