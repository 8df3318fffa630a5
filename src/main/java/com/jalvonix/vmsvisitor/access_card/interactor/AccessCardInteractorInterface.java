/*
 * Contract for submitting an access card number; the result comes back through OnFinishedListener
 * instead of a return value.
 */
package com.jalvonix.vmsvisitor.access_card.interactor;

import android.app.Activity;

import com.jalvonix.vmsvisitor.access_card.model.AccessCardModel;

public interface AccessCardInteractorInterface {

    void addAccessCardNumber(Activity activity, String accessCard, String mobileNumber, String cNameCode, String lat, String lng, OnFinishedListener listener);

    /**
     * onError receives either a reply body with its HTTP status or a failure text.
     */
    interface OnFinishedListener {
        void onSuccess(AccessCardModel accessCardModel);

        void onError(String error, int statusCode);
    }
}
