/*
 * Runs the route delete list screen. BaseAppMVVMActivity inflates activity_route_delete_list, and
 * this class supplies a new RouteDeleteListVM and variable id 7 for binding. initialize does
 * nothing, so all behaviour lives in the view model and layout.
 */
package love.meaningful.chejinjing.ui;

import android.os.Bundle;

import com.houapps.jin.jing.R;

import app.ui.binding.RouteDeleteListBinding;

import love.meaningful.chejinjing.viewmodel.RouteDeleteListVM;
import love.meaningful.impl.mvvm.BaseAppMVVMActivity;

public class RouteDeleteListActivity extends BaseAppMVVMActivity<RouteDeleteListBinding, RouteDeleteListVM> {
    @Override
    public void initialize(Bundle savedInstanceState) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_route_delete_list;
    }

    @Override
    public int getVariableId() {
        return 7;
    }

    @Override
    public RouteDeleteListVM createViewModel() {
        return new RouteDeleteListVM();
    }
}
