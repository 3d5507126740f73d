/*
 * Binds each DescInfoItemBeen in the given list to one item_desc_record row and reports the list's
 * current size as the item count. The list is held, not copied, so its owner changes it in place
 * and then calls notifyDataSetChanged.
 */
package com.evritro.dbs.qxz.desc;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evritro.dbs.R;
import com.evritro.dbs.entity.been.DescInfoItemBeen;

import java.util.List;

/**
 * One row per disciple: nick, register time, whether valid, and the contribution.
 */
public class DescInfoRecordAdapter extends RecyclerView.Adapter<DescInfoRecordAdapter.ViewHolder> {

    private final Context mContext;
    private final List<DescInfoItemBeen> mDatas;

    public DescInfoRecordAdapter(Context context, List<DescInfoItemBeen> datas) {
        mContext = context;
        mDatas = datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against the parent but not attached to it; the RecyclerView adds the
        // row itself.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_desc_record, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        DescInfoItemBeen item = mDatas.get(position);
        holder.mtvNick.setText(item.getNick());
        holder.mtvTime.setText(item.getRegisterTime());
        // An item whose flag is false gets the not-activated label instead of the valid one.
        holder.mtvValid.setText(item.isValid() ? "有效" : "未激活");
        holder.mtvContribution.setText(item.getContribution());
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView mtvNick;
        TextView mtvTime;
        TextView mtvValid;
        TextView mtvContribution;

        /**
         * The four text views are looked up once per row, so binding only sets text.
         */
        ViewHolder(View itemView) {
            super(itemView);
            mtvNick = itemView.findViewById(R.id.tv_nick);
            mtvTime = itemView.findViewById(R.id.tv_register_time);
            mtvValid = itemView.findViewById(R.id.tv_valid);
            mtvContribution = itemView.findViewById(R.id.tv_contribution);
        }
    }
}
