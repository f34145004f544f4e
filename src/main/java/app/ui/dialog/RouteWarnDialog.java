/*
 * Full-height notice dialog that inflates a fixed warning layout over a dimmed background and
 * closes when its right button is tapped. It takes no arguments and reports nothing back to its
 * caller.
 */
package app.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.houapps.jin.jing.R;

import app.dialog.base.BaseDialogFragment;

public class RouteWarnDialog extends BaseDialogFragment {

    public RouteWarnDialog() {
        super();
        contentHeight = LinearLayout.LayoutParams.MATCH_PARENT;
        dimAmount = 0.3f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return LayoutInflater.from(getContext()).inflate(R.layout.dialog_camera_route_warn,container,false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cast expects tvBtnRight to be a TextView in the layout; its click only dismisses the
        // dialog, so no listener is notified.
        TextView rightBtn = (TextView) view.findViewById(R.id.tvBtnRight);
        rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RouteWarnDialog.this.dismiss();
            }
        });
    }
}
