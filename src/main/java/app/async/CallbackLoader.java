/*
 * Passes an AsyncLoader's main-thread result to a ResultCallback and drops it when the callback is
 * null; nothing runs before loading.
 */
package app.async;

public abstract class CallbackLoader<T> extends AsyncLoader<T> {
    public ResultCallback callback;
    public CallbackLoader(ResultCallback callback){
        this.callback = callback;
    }

    @Override
    public void onPreExecute() {

    }

    @Override
    public void onPostExecute(T result) {
        if (callback != null){
            callback.onResult(result);
        }
    }
}
