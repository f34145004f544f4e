/*
 * Single-method callback that hands one result of type T to its receiver.
 */
package app.callback;

public interface ValueCallback<T> {

    void accept(T result);

}
