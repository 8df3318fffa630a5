/*
 * Shows the signed-in visitor's devices in a RecyclerView, with one data-bound cell per
 * DeviceDetail. onBindViewHolder binds the model to the layout, shows or hides the picture, fades
 * the cell in and stores the detail on the holder. The holder's onClick later reads that stored
 * detail. Taps on a cell's delete button are forwarded with the adapter position and the bound
 * detail to the ItemClickListener set through setItemClickListener.
 */
package com.jalvonix.vmsvisitor.devices;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.jalvonix.vmsvisitor.BR;
import com.jalvonix.vmsvisitor.R;
import com.jalvonix.vmsvisitor.databinding.CellUserDeviceListBinding;
import com.jalvonix.vmsvisitor.devices.interfaces.ItemClickListener;
import com.jalvonix.vmsvisitor.devices.model.DeviceDetail;
import com.jalvonix.vmsvisitor.utils.Utils;

import java.util.List;

public class UserDeviceListAdapter extends RecyclerView.Adapter<UserDeviceListAdapter.DeviceViewHolder> {

    private static final String TAG = UserDeviceListAdapter.class.getSimpleName();
    /**
     * The list is kept by reference, not copied, so the caller's later changes to it show up after
     * the adapter is notified; a null list counts as empty in getItemCount.
     */
    private List<DeviceDetail> deviceDetailList;
    /**
     * Stays null until setItemClickListener is called; while null, delete taps do nothing.
     */
    private ItemClickListener itemClickListener;
    private Context context;
    private ElectronicDeviceActivity activity;

    UserDeviceListAdapter(Context context, List<DeviceDetail> deviceDetailList, ElectronicDeviceActivity activity) {
        this.context = context;
        this.deviceDetailList = deviceDetailList;
        this.activity = activity;
    }

    @NonNull
    @Override
    public DeviceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CellUserDeviceListBinding mBinding;
        // attachToRoot is false because RecyclerView attaches the cell's root view itself.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.cell_user_device_list, parent, false);
        return new DeviceViewHolder(mBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull DeviceViewHolder holder, int position) {
        DeviceDetail deviceDetail = deviceDetailList.get(position);

        // bind runs executePendingBindings, so the new values are on screen at once instead of on
        // the next frame.
        holder.bind(deviceDetail);

        // Holders are recycled, so both branches are needed: without the GONE branch, a cell
        // reused for a device with a null or empty picture URL would still show the previous
        // device's picture.
        if (deviceDetail.getDevicePic() != null && !deviceDetail.getDevicePic().equalsIgnoreCase("")) {
            holder.mBinding.devicePicLayout.setVisibility(View.VISIBLE);
            Utils.loadImgFromUrl(holder.mBinding.devicePicImg, deviceDetail.getDevicePic());
        } else {
            holder.mBinding.devicePicLayout.setVisibility(View.GONE);
        }

        // Runs on every bind, including when recycled cells scroll back into view, fading alpha
        // from 0.3 to 1.0 over 1000 ms.
        animateFade(holder.mBinding.mainCellLayout);

        // Keeps the detail that is shown now, so a tap on a recycled holder reports this item and
        // not the one it showed before.
        holder.deviceDetail = deviceDetail;

    }

    private SpannableString setSpannable(String string, String postFix) {
        int whiteColor_code = context.getResources().getColor(R.color.next_button);
        String txt = String.format(string, postFix);
        SpannableString str = new SpannableString(txt);
        str.setSpan(new ForegroundColorSpan(whiteColor_code), string.trim().length() - 2, txt.length(), 0);
        return str;
    }

    private String makeFirstCharCap(String string) {
        String first = string.substring(0, 1);
        String after = string.substring(1);
        first = first.toUpperCase();
        return first + after;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        if (deviceDetailList != null) {
            return deviceDetailList.size();
        }
        return 0;
    }

    private void animateFade(View view) {
        AlphaAnimation anim = new AlphaAnimation(0.3f, 1.0f);
        anim.setDuration(1000);
        view.startAnimation(anim);
    }

    /**
     * One holder per visible cell; it owns the binding and is the click listener for that cell's
     * delete button.
     */
    public class DeviceViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private CellUserDeviceListBinding mBinding;
        private DeviceDetail deviceDetail;

        DeviceViewHolder(CellUserDeviceListBinding mBinding) {
            super(mBinding.getRoot());
            this.mBinding = mBinding;

            // setting item click listener
            mBinding.deleteDevice.setOnClickListener(this);
        }

        /**
         * The layout reads the model through the deviceDetail binding variable.
         */
        public void bind(DeviceDetail detail) {
            mBinding.setVariable(BR.deviceDetail, detail);
            mBinding.executePendingBindings();
        }

        @Override
        public void onClick(View v) {
            // Only the delete button has this listener, so this check just guards against other
            // views.
            if (v == mBinding.deleteDevice) {
                if (itemClickListener != null) {
                    Log.e(TAG, "onClick: deviceDetail: " + deviceDetail);
                    // getAdapterPosition can return RecyclerView.NO_POSITION (-1) if the item was
                    // removed and the layout has not yet run, so the listener should also use the
                    // passed detail.
                    itemClickListener.onDeleteClick(v, getAdapterPosition(), deviceDetail);
                }
            }
        }
    }
}
