/*
 * Handles a route-deletion dialog. The right button shows loading, plays a full-screen ad, uploads
 * the given routes and deletes extraItems through the view model, in that order. The left button
 * does nothing.
 */
package app.ui.dialog2;

import app.dialog.listener.DialogClickListener;

import java.util.List;

import love.meaningful.chejinjing.viewmodel.RouteDeleteListVM;

public class RouteDeleteActions implements DialogClickListener {

    public final RouteDeleteListVM viewModel;
    public final List routes;
    public final List extraItems;

    public RouteDeleteActions(RouteDeleteListVM viewModel, List routes, List extraItems){
        this.viewModel = viewModel;
        this.routes = routes;
        this.extraItems = extraItems;
    }

    @Override
    public void onRightClick() {
        viewModel.showLoadingUI(null);
        viewModel.playFullScreenVideoAd();
        viewModel.uploadDeletedRoutes(routes);
        viewModel.deleteRoutes(extraItems);
    }

    @Override
    public void onLeftClick() {
    }
}
