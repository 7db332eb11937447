/*
 * Supplies Retrofit with Gson-backed converters for request and response bodies. Each call looks
 * up Gson's TypeAdapter for the declared type and wraps it in the matching converter. Annotations
 * are ignored and null is never returned, so Retrofit picks this factory for every type it is
 * asked about.
 */
package json.converter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class JsonConverterFactory extends Converter.Factory {

    public final Gson gson;
    public JsonConverterFactory(Gson gson) {
        this.gson = gson;
    }
    @Override
    public Converter<?, RequestBody> requestBodyConverter(final Type type, final Annotation[] parameterAnnotations, final Annotation[] methodAnnotations, final Retrofit retrofit) {
        // getAdapter throws if Gson cannot build an adapter for the type.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new JsonRequestBodyConverter<>(gson, adapter);
    }
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(final Type type, final Annotation[] annotations, final Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new JsonResponseBodyConverter<>(gson, adapter);
    }

}
