/*
 * Shows companions in a RecyclerView by binding each CompanionData to a cell through data binding
 * and fading the cell in on every bind. The adapter keeps the list reference it was given. Each
 * view holder stores the item it last bound, so its edit and delete buttons can pass that item,
 * with the row's current adapter position, to the listener set through setItemClickListener.
 */
package com.jalvonix.vmsvisitor.companion;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.jalvonix.vmsvisitor.BR;
import com.jalvonix.vmsvisitor.R;
import com.jalvonix.vmsvisitor.companion.interfaces.ItemClickListener;
import com.jalvonix.vmsvisitor.companion.model.CompanionData;
import com.jalvonix.vmsvisitor.databinding.CellCompanionListBinding;

import java.util.List;

public class CompanionsListAdapter extends RecyclerView.Adapter<CompanionsListAdapter.CompanionViewHolder> {

    // A menu item view type.
    private static final int VIEW_TYPE_ITEM = 1;

    // The loading view type.
    private static final int VIEW_TYPE_LOADING = 0;
    private Animation anim_fadeIn;
    private List<CompanionData> companionList;
    private final int ANIM_DURATION = 1000;
    private Context context;
    private ItemClickListener itemClickListener;
    private CompanionListActivity activity;


    CompanionsListAdapter(Context context, List<CompanionData> companionList, CompanionListActivity activity) {
        this.context = context;
        // The list is kept as given, and later changes to it appear only after a notify call.
        this.companionList = companionList;
        this.activity = activity;
    }

    @NonNull
    @Override
    public CompanionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            CellCompanionListBinding binding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()),
                    R.layout.cell_companion_list, parent, false);
            return new CompanionViewHolder(binding);

    }


    @Override
    public void onBindViewHolder(@NonNull CompanionViewHolder holder, int position) {
        // Storing the item on the holder keeps its click callbacks pointing at the row's current
        // data after the view is recycled.
        final CompanionData companionData = companionList.get(position);
        holder.bind(companionData);
        // The fade from 30% to full opacity reruns on every bind, including rebinds while
        // scrolling.
        animateFade(holder.mBinding.mainCellLayout);
        holder.companionData = companionData;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return (companionList != null) ? companionList.size() : 0;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    private void animateFade(View view) {
        anim_fadeIn = new AlphaAnimation(0.3f, 1.0f);
        anim_fadeIn.setDuration(ANIM_DURATION);
        view.startAnimation(anim_fadeIn);
    }

    public class CompanionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private CellCompanionListBinding mBinding;
        private CompanionData companionData;

        CompanionViewHolder(final CellCompanionListBinding binding) {
            super(binding.getRoot());
            mBinding = binding;

            binding.editBtn.setOnClickListener(this);
            binding.deleteBtn.setOnClickListener(this);
        }

        public void bind(CompanionData companionData) {
            mBinding.setVariable(BR.data, companionData);
            // Executing pending bindings fills the cell right away, before it is measured, instead
            // of on the next frame.
            mBinding.executePendingBindings();
        }

        @Override
        public void onClick(View view) {
            if (view == mBinding.editBtn) {
                // Taps made before a listener is set are dropped. getAdapterPosition can return
                // RecyclerView.NO_POSITION while the row is being removed or a layout is pending.
                if (itemClickListener != null)
                    itemClickListener.onEditClick(view, getAdapterPosition(), companionData);
            } else if (view == mBinding.deleteBtn) {
                if (itemClickListener != null)
                    itemClickListener.onDeleteClick(view, getAdapterPosition(), companionData);
            }

        }
    }
}
