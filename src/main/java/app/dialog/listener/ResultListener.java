package app.dialog.listener;

/**
 * Callback delivering a text result plus a flag telling whether it was canceled.
 */
public interface ResultListener {

   void onResult(String text, boolean canceled);

}
