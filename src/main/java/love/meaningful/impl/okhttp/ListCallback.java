/*
 * Base callback that parses a body whose data is a JSON array into a BaseResponse holding a List
 * of the subclass's type argument and passes it to onResponseList; exceptions go to onError.
 */
package love.meaningful.impl.okhttp;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.util.ParameterizedTypeImpl;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import love.meaningful.impl.utils.MyLog;

/**
 * 回调泛型处理类
 * @param <T>
 */
public abstract class ListCallback<T> implements Callback<T> {


    @Override
    public void onError(Throwable throwable) {
    }

    @Override
    public void onResponse(BaseResponse<T> result) {

    }
    @Override
    public void transform(String response) {
        try {
            //通过反射获取泛型类型的具体类型
            Type superclass = getClass().getGenericSuperclass();
            if (superclass instanceof ParameterizedType) {
                Type actualTypeArgument = ((ParameterizedType) superclass).getActualTypeArguments()[0];
                BaseResponse<List<T>> baseResponse = parseListResult(response, (Class) actualTypeArgument);
                onResponseList(baseResponse);
            } else {
                // With no type argument the raw envelope goes to onResponse, which is empty here
                // unless overridden, not to onResponseList.
                BaseResponse<Map<String, Object>> baseResponse = JSON.parseObject(response, BaseResponse.class);
                onResponse((BaseResponse<T>) baseResponse);
            }
        }catch (Exception e) {
            MyLog.printError(e);
            onError(e);
        }
    }



    public <T> BaseResponse<List<T>> parseListResult(String response, Class<T> cls) {
        // Builds the type at runtime: for User, List<User> first, then BaseResponse<List<User>>,
        // so fastjson converts each array element to that class.
        ParameterizedTypeImpl type = new ParameterizedTypeImpl(new Type[]{cls}, null, List.class);
        ParameterizedTypeImpl responseType = new ParameterizedTypeImpl(new Type[]{type}, null, BaseResponse.class);
        return JSON.parseObject(response, responseType);
    }

}
