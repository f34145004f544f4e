/*
 * Callback interface that receives a single integer result.
 */
package ui.listener;

public interface ResultListener {
    void onResult(int i);
}
