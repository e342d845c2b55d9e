// Stand-in for MultiItem's BaseViewHolderManager: makes and binds the view holder of one data type.
package com.freelib.multiitem.adapter.holder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

public abstract class BaseViewHolderManager<T> {

    protected abstract int getItemLayoutId();

    public abstract void onBindViewHolder(BaseViewHolder holder, T data);

    public BaseViewHolder onCreateViewHolder(ViewGroup parent) {
        return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(getItemLayoutId(), parent, false));
    }
}
