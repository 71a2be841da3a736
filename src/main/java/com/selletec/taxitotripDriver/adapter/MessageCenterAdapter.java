/*
 * Binds one message per row from the list it was given. The adapter keeps that same list object,
 * so entries a caller adds to it appear once a notify call is made on this adapter.
 */
package com.selletec.taxitotripDriver.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selletec.taxitotripDriver.R;
import com.selletec.taxitotripDriver.bean.MessageBean;

import java.util.List;

/**
 * One row per message: title, time and text.
 */
public class MessageCenterAdapter extends RecyclerView.Adapter<MessageCenterAdapter.ViewHolder> {
    private final Context context;
    /**
     * Must not be null, since getItemCount reads its size directly.
     */
    private final List<MessageBean.DataBean> list;

    public MessageCenterAdapter(Context context, List<MessageBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_message, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MessageBean.DataBean bean = list.get(position);
        holder.tvMessageTitle.setText(bean.getTitle());
        // The time is shown exactly as the server sent it, with no parsing or formatting.
        holder.tvMessageTime.setText(bean.getCreate_time());
        holder.tvMessageContent.setText(bean.getContent());
    }

    @Override
    public int getItemCount() {
        // An empty list shows no rows.
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvMessageTitle;
        final TextView tvMessageTime;
        final TextView tvMessageContent;

        ViewHolder(View itemView) {
            super(itemView);
            // The three views are looked up once per holder and reused on every bind of that
            // holder.
            tvMessageTitle = (TextView) itemView.findViewById(R.id.tvMessageTitle);
            tvMessageTime = (TextView) itemView.findViewById(R.id.tvMessageTime);
            tvMessageContent = (TextView) itemView.findViewById(R.id.tvMessageContent);
        }
    }
}
