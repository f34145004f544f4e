/*
 * Shows a modal list of strings, 120 one_dp units wide and wrapping its content in height (-2). It
 * is offset sideways toward the screen's center and raised by 30 units.
 */
package app.ui.popup;

import android.content.Context;
import android.view.Gravity;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.ListPopupWindow;

import com.houapps.jin.jing.R;

import java.util.List;

import love.meaningful.impl.utils.UiUtils;

public class ItemListPopup extends ListPopupWindow {

    public ItemListPopup(Context context, List<String> items) {
        super(context);
        setup(context, items);
    }

    public final void setup(Context context, List<String> items) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, items);
        setAdapter(adapter);
        int v = context.getResources().getDimensionPixelOffset(R.dimen.one_dp);
        setWidth(v * 120);
        setHeight(-2);
        setModal(true);
        setDropDownGravity(Gravity.CENTER);
        // The offset is half the screen width minus half the popup width; e.g. one_dp = 3 px on a
        // 1080 px screen gives a width of 360 and an offset of 540 - 180 = 360.
        setHorizontalOffset(UiUtils.getScreenWidth() / 2 - v * 120 / 2);
        setVerticalOffset(v * -30);
    }

}
