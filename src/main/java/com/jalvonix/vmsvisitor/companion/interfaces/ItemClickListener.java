/*
 * Contract for row actions in a companion list: each callback receives the tapped view, the row
 * position and that row's companion record.
 */
package com.jalvonix.vmsvisitor.companion.interfaces;

import android.view.View;

import com.jalvonix.vmsvisitor.companion.model.CompanionData;

public interface ItemClickListener {
    void onEditClick(View v, int position, CompanionData data);
    void onDeleteClick(View v, int position, CompanionData data);
}
