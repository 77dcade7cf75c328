/*
 * Inflates its own item layout using the parent's context. setData is an empty binding hook, and
 * getContext reads the context of the item view.
 */
package com.elvitro.tennews.base;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    public BaseViewHolder(ViewGroup parent, @LayoutRes int resId) {
        // attachToRoot false lets RecyclerView attach the item itself while the parent still
        // supplies the layout params.
        super(LayoutInflater.from(parent.getContext()).inflate(resId, parent, false));
    }

    public void setData(T data) {

    }

    public Context getContext() {
        return itemView.getContext();
    }
}
