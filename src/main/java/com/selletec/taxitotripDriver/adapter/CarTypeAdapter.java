/*
 * Shows each car type as a check box and keeps the id of the last tapped one, so after every
 * rebind only rows with that id show as checked. A tap stores the id, redraws the whole list and
 * then tells the listener. changeList swaps the data but does not reset the stored id.
 */
package com.selletec.taxitotripDriver.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.selletec.taxitotripDriver.R;
import com.selletec.taxitotripDriver.bean.CarTypeModel;

import java.util.List;

/**
 * The car types from the server as check boxes, one of them checked at a time; a tap hands that
 * type's id to the listener.
 */
public class CarTypeAdapter extends RecyclerView.Adapter<CarTypeAdapter.ViewHolder> {
    private final Context context;
    private List<CarTypeModel.DataBean> list;
    /**
     * Starts at 0, so no box is checked before the first tap unless some type has id 0.
     */
    private int checkedId;
    private onItemClickListener listener;

    public interface onItemClickListener {
        void onItemClick(int type);
    }

    public CarTypeAdapter(Context context, List<CarTypeModel.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        this.listener = listener;
    }

    public void changeList(List<CarTypeModel.DataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_car_type, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final CarTypeModel.DataBean bean = list.get(position);
        holder.cbCarType.setText(bean.getName());
        // Set on every bind because holders are reused; otherwise a recycled box would keep the
        // checked state of the row it showed before.
        holder.cbCarType.setChecked(bean.getId() == checkedId);
        holder.cbCarType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkedId = bean.getId();
                // Redraws all rows so the box checked earlier is cleared. For example, with ids 1,
                // 2 and 3 and 1 checked, tapping 2 sets checkedId to 2 and only row 2 rebinds as
                // checked.
                notifyDataSetChanged();
                if (listener != null) {
                    listener.onItemClick(checkedId);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final CheckBox cbCarType;

        ViewHolder(View itemView) {
            super(itemView);
            cbCarType = (CheckBox) itemView.findViewById(R.id.cbCarType);
        }
    }
}
