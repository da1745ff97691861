/*
 * Backs the message ListView with its own list, filled one page at a time: clear() empties it
 * before a fresh load and addAll appends, and each is followed by a redraw. getView reuses
 * recycled rows through the ViewHolder stored as the row's tag. It resets every field and the
 * click handler on each call, because a reused row still carries the previous message's state.
 */
package com.quanoto.automini.merchant.index.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quanoto.automini.merchant.R;
import com.quanoto.automini.merchant.base.WebviewActivity;
import com.quanoto.automini.merchant.index.bean.MsgBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the message list: title, time, content and a dot while the message is unread
 * (status 0). A row whose message carries a url opens it in the web view.
 */
public class MsgListAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * The list is never null, so getCount works before any data arrives.
     */
    private List<MsgBean> mDataList = new ArrayList<>();

    public MsgListAdapter(Context context) {
        this.mContext = context;
    }

    public void clear() {
        mDataList.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends one page after the rows already shown.
     */
    public void addAll(List<MsgBean> list) {
        // The list passed in must not be null, because ArrayList.addAll throws
        // NullPointerException on null.
        mDataList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are row positions, so they change whenever clear() and addAll reload the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A null convertView means a new row: it is inflated and its child views are cached in the
        // tag. Otherwise the cached holder is reused.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_msg_list, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.tv_msg_title = (TextView) convertView.findViewById(R.id.tv_msg_title);
            viewHolder.tv_msg_time = (TextView) convertView.findViewById(R.id.tv_msg_time);
            viewHolder.tv_msg_content = (TextView) convertView.findViewById(R.id.tv_msg_content);
            viewHolder.v_msg_unread = convertView.findViewById(R.id.v_msg_unread);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final MsgBean bean = mDataList.get(position);
        viewHolder.tv_msg_title.setText(bean.title);
        viewHolder.tv_msg_time.setText(bean.createTime);
        viewHolder.tv_msg_content.setText(bean.content);
        // A message counts as unread only for status 0; any other status hides the dot.
        viewHolder.v_msg_unread.setVisibility(bean.status == 0 ? View.VISIBLE : View.GONE);
        if (!TextUtils.isEmpty(bean.url)) {
            // The listener captures this row's bean, so a recycled row gets a new listener on each
            // call.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WebviewActivity.newInstance(mContext, bean.url, null);
                }
            });
        } else {
            convertView.setOnClickListener(null);
            // setOnClickListener marks a view clickable even when given null, so clickability is
            // switched off again here.
            convertView.setClickable(false);
        }
        return convertView;
    }

    static class ViewHolder {
        public TextView tv_msg_title;
        public TextView tv_msg_time;
        public TextView tv_msg_content;
        public View v_msg_unread;
    }
}
