package app.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.houapps.jin.jing.R;

import app.ads.RouteAdminHelper;
import app.dialog.base.BaseDialogFragment;
import app.ui.binding.RouteDirectionBinding;

import love.meaningful.chejinjing.bean.DirectionType;
import love.meaningful.chejinjing.viewmodel.MainViewModel;
import love.meaningful.impl.utils.UiUtils;

/**
 * The admin's route mode (dialog_route_mode) for an order planned on the map screen: in or out of
 * Beijing (the route's direction), then a compass sector (its position, north 1 clockwise to
 * north-west 8) saves the planned route as collected; "上传路线" sends the newest saved route to the
 * order's user.
 */
public class RouteModeDialog extends BaseDialogFragment implements View.OnClickListener {

    public MainViewModel model;
    public RouteDirectionBinding binding;
    public int direction;

    public RouteModeDialog(MainViewModel model) {
        dimAmount = 0.3f;
        this.model = model;
    }

    public RouteModeDialog() {
        dimAmount = 0.3f;
    }

    @Override
    public void onClick(View view) {
        if (R.id.tvGetInto == view.getId() || R.id.tvGoOut == view.getId()) {
            direction = R.id.tvGetInto == view.getId() ? DirectionType.IN.type : DirectionType.OUT.type;
            mark(binding.tvGetInto, direction == DirectionType.IN.type);
            mark(binding.tvGoOut, direction == DirectionType.OUT.type);
        } else if (R.id.tvUploadRoute == view.getId()) {
            RouteAdminHelper.getInstance().uploadRoutes(model.routeMaked.get().getUserId());
            dismiss();
        } else {
            TextView[] sectors = {binding.tvDirection1, binding.tvDirection2, binding.tvDirection3, binding.tvDirection4,
                    binding.tvDirection5, binding.tvDirection6, binding.tvDirection7, binding.tvDirection8};
            for (int i = 0; i < sectors.length; i++) {
                mark(sectors[i], sectors[i] == view);
                if (sectors[i] == view) {
                    model.insertRoute(1, direction, i + 1);
                    UiUtils.showToast("已收藏");
                }
            }
        }
    }

    public final void mark(TextView view, boolean chosen) {
        view.setTextColor(ContextCompat.getColor(view.getContext(), chosen ? R.color.colorPrimary : R.color.text_default_color));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.dialog_route_mode,
                null, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (model == null) {
            dismiss();
            return;
        }
        View[] views = {binding.tvGetInto, binding.tvGoOut, binding.tvUploadRoute, binding.tvDirection1,
                binding.tvDirection2, binding.tvDirection3, binding.tvDirection4, binding.tvDirection5,
                binding.tvDirection6, binding.tvDirection7, binding.tvDirection8};
        for (View clickable : views) {
            clickable.setOnClickListener(this);
        }
    }
}
