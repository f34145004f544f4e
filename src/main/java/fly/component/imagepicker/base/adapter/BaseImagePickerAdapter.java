package fly.component.imagepicker.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import ui.adapter.ItemDelegate;
import ui.adapter.ViewHolder;

/**
 * List adapter whose rows are drawn by item delegates: each position takes the first delegate that
 * matches it, and a row view is reused through its ViewHolder.
 */
public class BaseImagePickerAdapter<T> extends BaseAdapter {
    public Context context;
    public List<T> data;
    public List<ItemDelegate<T>> delegates = new ArrayList<>();

    public BaseImagePickerAdapter(Context context, List<T> data) {
        this.context = context;
        this.data = data;
    }

    public void addItemView(ItemDelegate<T> delegate) {
        delegates.add(delegate);
    }

    @Override
    public int getCount() {
        return data != null ? data.size() : 0;
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return Math.max(1, delegates.size());
    }

    @Override
    public int getItemViewType(int position) {
        for (int i = 0; i < delegates.size(); i++) {
            if (delegates.get(i).matches(getItem(position), position)) {
                return i;
            }
        }
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int viewType = getItemViewType(position);
        ItemDelegate<T> delegate = delegates.get(viewType);
        ViewHolder holder;
        if (convertView == null) {
            int layoutId = delegate.getLayoutId();
            View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
            holder = new ViewHolder(context, itemView, layoutId, position);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        delegate.convert(holder, getItem(position), position, parent);
        return holder.getConvertView();
    }
}
