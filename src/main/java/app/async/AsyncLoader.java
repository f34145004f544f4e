/*
 * Runs load on a shared thread pool and hands its result to onPostExecute on the main thread.
 * execute calls onPreExecute on the caller's thread, queues load on the pool, and posts the result
 * as a message to a handler on the main looper.
 */
package app.async;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public abstract class AsyncLoader<T>{
    public abstract void onPreExecute();
    public abstract T load();
    public abstract void onPostExecute(T result);
    public Handler handler;
    public static volatile Executor sharedExecutor;
    public static int messageWhat = 200;

    public AsyncLoader(){
        // The handler is bound to the main looper, so a loader can be built on any thread; the
        // message's what value is not checked.
        handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                Object obj = msg.obj;
                onPostExecute((T)obj);
                return true;
            }
        });
    }

    public static Executor getExecutor(){
        // Double-checked creation of one cached pool shared by all loaders; volatile makes the
        // stored reference visible to other threads.
        if (sharedExecutor == null){
            synchronized (AsyncLoader.class){
                if (sharedExecutor == null){
                    sharedExecutor = Executors.newCachedThreadPool();
                }
            }
        }
        return sharedExecutor;
    }

    public void execute(){
        onPreExecute();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                T result = load();
                Message message = Message.obtain();
                message.obj = result;
                message.what = messageWhat;
                handler.sendMessage(message);
            }
        };
        getExecutor().execute(runnable);
    }
}
