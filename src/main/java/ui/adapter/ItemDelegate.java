package ui.adapter;

import android.view.ViewGroup;

/**
 * Contract for one kind of list row: its layout, matching test and binding.
 */
public interface ItemDelegate<T> {
    int getLayoutId();
    boolean matches(T item, int position);
    void convert(ViewHolder holder, T item, int position, ViewGroup parent);
}
