/*
 * Backs the first home page. Both main buttons open MainActivity, and the routes button adds a
 * key_type extra of 16. In onCreate, hasRoute turns true when the stored pay_make_route count is
 * above zero, and nothing here sets it back to false.
 */
package love.meaningful.chejinjing.viewmodel;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.databinding.ObservableBoolean;

import com.houapps.jin.jing.R;

import love.meaningful.chejinjing.ui.MainActivity;
import love.meaningful.impl.mvvm.BaseAppViewModel;
import love.meaningful.impl.utils.PreferenceUtil;

public class HomeFirstVM extends BaseAppViewModel {
    public final ObservableBoolean hasRoute = new ObservableBoolean(false);

    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Activity activity = getActivity();
            if (R.id.tvGoMainActivity1 == v.getId() || R.id.tvGoMainActivity2 == v.getId()) {
                Intent intent = new Intent(activity, MainActivity.class);
                activity.startActivity(intent);
            } else if (R.id.tvGoMyRoutes == v.getId()) {
                Intent intent = new Intent(activity, MainActivity.class);
                intent.putExtra("key_type", 16);
                activity.startActivity(intent);
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        if (PreferenceUtil.getInt("pay_make_route") > 0) {
            hasRoute.set(true);
        }
    }
}
