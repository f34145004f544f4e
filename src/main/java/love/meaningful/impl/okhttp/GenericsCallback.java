/*
 * Base callback that parses a response body into a BaseResponse of the subclass's type argument
 * and delivers it to onResponse, sending parse or handler exceptions to onError.
 */
package love.meaningful.impl.okhttp;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import love.meaningful.impl.utils.MyLog;

/**
 * 回调泛型处理类
 * @param <T>
 */
public abstract class  GenericsCallback<T> implements Callback<T> {


    @Override
    public void onError(Throwable throwable) {
    }

    @Override
    public void onResponseList(BaseResponse<List<T>> result) {
    }

    @Override
    public void transform(String response) {
        try {
            //通过反射获取泛型类型的具体类型
            Type superclass = getClass().getGenericSuperclass();
            // The type is found only when the concrete class directly extends GenericsCallback
            // with a class argument, as new GenericsCallback<User>(){...} does; a parameterized
            // argument such as List<User> fails the Class cast and goes to onError.
            if (superclass instanceof ParameterizedType) {
                Type actualTypeArgument = ((ParameterizedType) superclass).getActualTypeArguments()[0];
                BaseResponse<T> baseResponse = parseResult(response, (Class) actualTypeArgument);
                onResponse(baseResponse);
            } else {
                // Without a type argument the envelope is parsed raw, leaving data as fastjson's
                // generic JSON object.
                BaseResponse<Map<String, Object>> baseResponse = JSON.parseObject(response, BaseResponse.class);
                onResponse((BaseResponse<T>) baseResponse);
            }

        }catch (Exception e) {
            MyLog.printError(e);
            onError(e);
        }
    }



    public <T> BaseResponse<T> parseResult(String response,Class<T> cls) {
        BaseResponse<T> baseResponse = JSON.parseObject(response, new TypeReference<BaseResponse<T>>(cls){});
        return baseResponse;
    }

}
