/*
 * Receives one result of type T, as CallbackLoader delivers it.
 */
package app.async;

public interface ResultCallback<T> {
    void onResult(T result);
}
