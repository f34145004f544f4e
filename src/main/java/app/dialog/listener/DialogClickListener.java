package app.dialog.listener;

/**
 * Callbacks for the left and right buttons of CommonDialog.
 */
public interface DialogClickListener {

    void onLeftClick();

    void onRightClick();
}
