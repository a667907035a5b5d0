package cn.com.brirovan.network;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

/**
 * 接口数据的 Gson 适配工厂; 不接管任何类型时返回 null, 由 Gson 的默认适配器解析.
 */
public class CustomTypeAdapterFactory<T> implements TypeAdapterFactory {

    @Override
    public <R> TypeAdapter<R> create(Gson gson, TypeToken<R> type) {
        return null;
    }
}
