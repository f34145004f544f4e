package fly.component.imagepicker.base.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the picker screens: reads the intent (initData), shows getLayoutId(), finds its views
 * (initView), then loads (checkPermissionAndLoad). Clicks on the views given to setClickListeners
 * arrive in onItemClick.
 */
public abstract class ImagePickerBaseActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData(savedInstanceState);
        View rootView = LayoutInflater.from(this).inflate(getLayoutId(), null);
        setContentView(rootView);
        initView(rootView);
        checkPermissionAndLoad();
    }

    public void initData(Bundle savedInstanceState) {
    }

    public abstract int getLayoutId();

    public abstract void initView(View rootView);

    public void checkPermissionAndLoad() {
    }

    public void onItemClick(View view, int id) {
    }

    public View findView(int id) {
        return findViewById(id);
    }

    public void setClickListeners(int... ids) {
        for (int id : ids) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        onItemClick(v, v.getId());
    }

    /**
     * May be called from a worker thread; the toast is shown on the main thread.
     */
    public void showMessage(final int resId) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(ImagePickerBaseActivity.this, resId, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
