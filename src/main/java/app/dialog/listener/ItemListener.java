package app.dialog.listener;

/**
 * Callback receiving a chosen item together with its position.
 */
public interface ItemListener {

    void onItem(int position, Object item);
}
