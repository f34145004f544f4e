/*
 * Holds one list row's root view and caches its child views by id so repeated binds skip
 * findViewById. Setters look up the child, skip it silently when absent, and return the holder for
 * chaining.
 */
package ui.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

public class ViewHolder {

    SparseArray<View> views = new SparseArray<>();

    private View itemView;
    private Context context;

    public ViewHolder(Context context,View itemView,int layoutId,int position){
        this.context = context;
        this.itemView = itemView;

        views = new SparseArray<>();

        // Tags the row view with this holder so it can be recovered from the view alone.
        itemView.setTag(this);
    }

    /**
     * A lookup that found nothing is stored as null, so the next call searches again. The
     * unchecked cast means a wrong target type fails only at the caller's assignment.
     */
    public <T extends View> T findView(int viewId){
        View view = views.get(viewId);
        if(view == null){
            view = itemView.findViewById(viewId);
            views.put(viewId,view);
        }
        return (T) view;
    }

    public View getConvertView(){
        return itemView;
    }

    public Context getContext() {
        return context;
    }

    public void onRecycle(int position){}

    public ViewHolder setOnClickListener(int viewId, View.OnClickListener listener){
        View view = findView(viewId);
        if(view != null)
        {
            view.setOnClickListener(listener);
        }
        return this;
    }

    public ViewHolder setText(int viewId, String text){
        TextView view = findView(viewId);
        if (view != null){
            view.setText(text);
        }
        return this;
    }

    public ViewHolder setVisibility(int viewId, int visibility){
        View view = findView(viewId);
        if (view != null){
            view.setVisibility(visibility);
        }
        return this;
    }

}
