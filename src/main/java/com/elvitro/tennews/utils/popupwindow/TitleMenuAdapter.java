/*
 * Feeds a list of strings to an AdapterView menu, one TextView row each, and reports taps by row
 * position to one optional listener. getView inflates a row only when no recycled view is given.
 * It then fills that row's text and click handler for the current position.
 */
package com.elvitro.tennews.utils.popupwindow;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elvitro.tennews.R;

import java.util.List;

/**
 * TitleMenuPopup的菜单列表，一行一个文字
 */
public class TitleMenuAdapter extends BaseAdapter {
    private List<String> mDataList;
    private OnTitleMenuClickListener mListener;

    public TitleMenuAdapter(List<String> dataList) {
        this.mDataList = dataList;
    }

    public void setOnTitleMenuClickListener(OnTitleMenuClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public int getCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_title_menu, parent, false);
        }
        TextView textView = convertView.findViewById(R.id.title_menu_item_text);
        textView.setText(mDataList.get(position));
        // The handler is set again on every bind because a recycled row may now show another
        // position; the captured final position is what a tap reports.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time, so one set after the rows appear still
                // receives clicks.
                if (mListener != null) {
                    mListener.onClick(position);
                }
            }
        });
        return convertView;
    }

    public interface OnTitleMenuClickListener {
        void onClick(int position);
    }
}
