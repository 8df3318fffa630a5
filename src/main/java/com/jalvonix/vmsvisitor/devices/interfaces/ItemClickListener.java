/*
 * Callback that a list hands a delete tap to, with the tapped row's position and its device.
 */
package com.jalvonix.vmsvisitor.devices.interfaces;

import android.view.View;

import com.jalvonix.vmsvisitor.devices.model.DeviceDetail;

public interface ItemClickListener {
    void onDeleteClick(View view, int position, DeviceDetail model);
}
