/*
 * Forwards visitor-detail fetches and logout requests to a GetVisitorInteractorImpl and routes its
 * callbacks back to the hosting screen. The presenter registers itself as the interactor's finish
 * listener. The isLogout flag it stores before each request decides which success handler runs.
 * Results are dispatched by checking the concrete Activity type; any other Activity receives
 * nothing.
 */
package com.jalvonix.vmsvisitor.visitor.presenter;

import android.app.Activity;

import com.jalvonix.vmsvisitor.devices.ElectronicDeviceActivity;
import com.jalvonix.vmsvisitor.visitor.interactor.GetVisitorInteractorImpl;
import com.jalvonix.vmsvisitor.visitor.interactor.GetVisitorInteractorInterface;
import com.jalvonix.vmsvisitor.visitor.model.GetVisitorDetailsModel;
import com.jalvonix.vmsvisitor.visitor.ui.VisitorDetailsActivity;

public class GetVisitorPresenter implements GetVisitorInteractorInterface.OnFinishedListener {

    private final String TAG = getClass().getSimpleName();
    private Activity activity;
    private GetVisitorInteractorImpl interactorImpl;

    // Decides whether a successful response is handled as a details fetch or a logout
    private boolean isLogout;

    /**
     * The interactor is created here and reused for every request this presenter makes.
     */
    public GetVisitorPresenter(Activity activity) {
        this.activity = activity;
        this.interactorImpl = new GetVisitorInteractorImpl();
    }

    /**
     * Stores the flag before the call so that onSuccess can route the response.
     */
    public void getVisitorDetails(boolean isLogout) {
        this.isLogout = isLogout;
        interactorImpl.getVisitorDetails(activity, this);
    }

    /**
     * The flag is read only when the callback arrives, so it reflects whichever call ran last.
     */
    public void logout(boolean isLogout) {
        this.isLogout = isLogout;
        interactorImpl.logout(activity, this);
    }

    @Override
    public void onSuccess(GetVisitorDetailsModel model) {
        // On a VisitorDetailsActivity the flag picks between the details and logout handlers. An
        // ElectronicDeviceActivity always gets onLogoutSuccess, whatever the flag says.
        if (activity instanceof VisitorDetailsActivity) {
            if (!isLogout){
                ((VisitorDetailsActivity) activity).onGetVisitorSuccess(model);
            }else {
                ((VisitorDetailsActivity) activity).onLogoutSuccess(model);

            }
        } else if (activity instanceof ElectronicDeviceActivity) {
            ((ElectronicDeviceActivity) activity).onLogoutSuccess(model);
        }
    }

    @Override
    public void onError(String errorMessage, int errorCode) {
        // Errors go to the same onAPIError handler whichever request failed.
        if (activity instanceof VisitorDetailsActivity) {
            ((VisitorDetailsActivity) activity).onAPIError(errorMessage, errorCode);
        } else if (activity instanceof ElectronicDeviceActivity) {
            ((ElectronicDeviceActivity) activity).onAPIError(errorMessage, errorCode);
        }
    }
}
