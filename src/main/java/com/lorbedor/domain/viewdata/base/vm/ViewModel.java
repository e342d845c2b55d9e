/*
 * Wraps one data object with a selection flag. Equality and hash code follow the wrapped data, so
 * two wrappers of equal data count as equal in lists and sets.
 */
package com.lorbedor.domain.viewdata.base.vm;

public abstract class ViewModel<T> implements IViewModel<T> {

    protected T mT;
    protected boolean mIsSelected;

    public boolean isSelected() {
        return mIsSelected;
    }

    public void setSelected(boolean b) {
        mIsSelected = b;
    }

    @Override
    public T getData() {
        return mT;
    }

    @Override
    public void setData(T t) {
        mT = t;
    }

    @Override
    public boolean equals(Object o) {
        // With null data, a null argument or a non-ViewModel argument, this falls back to identity
        // comparison.
        if (getData() == null || o == null || !(o instanceof ViewModel)) {
            return super.equals(o);
        }
        return getData().equals(((ViewModel) o).getData());
    }

    @Override
    public int hashCode() {
        if (getData() != null) {
            return getData().hashCode();
        }
        return super.hashCode();
    }
}
