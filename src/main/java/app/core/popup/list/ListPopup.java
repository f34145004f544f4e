package app.core.popup.list;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.houapps.jin.jing.R;

import java.util.List;

import app.dialog.listener.ItemListener;
import fly.core.database.bean.SimpleData;

/**
 * A popup of the given size listing the rows' texts, one item_popup_height row each; a tapped row
 * is reported to the item listener by its position and closes the popup.
 */
public class ListPopup extends PopupWindow {

    public ItemListener itemListener;

    public ListPopup(Context context, int width, int height, final List<SimpleData> dataList) {
        super(width, height);
        final int rowHeight = context.getResources().getDimensionPixelOffset(R.dimen.item_popup_height);
        ListView listView = new ListView(context);
        listView.setBackgroundColor(Color.WHITE);
        listView.setAdapter(new ArrayAdapter<SimpleData>(context, android.R.layout.simple_list_item_1, dataList) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView textView = (TextView) super.getView(position, convertView, parent);
                textView.setLayoutParams(new ListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight));
                textView.setGravity(Gravity.CENTER);
                return textView;
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dismiss();
                if (itemListener != null) {
                    itemListener.onItem(position, dataList.get(position));
                }
            }
        });
        setContentView(listView);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setFocusable(true);
    }

    public void setItemListener(ItemListener itemListener) {
        this.itemListener = itemListener;
    }
}
