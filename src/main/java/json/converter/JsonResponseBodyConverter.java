/*
 * Parses a response body into T with Gson's adapter, reading the body's character stream strictly.
 * It rejects any document with content after the parsed value. The body is closed on both success
 * and failure.
 */
package json.converter;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import okhttp3.ResponseBody;

import java.io.IOException;
import java.io.Reader;
import java.util.Objects;

import retrofit2.Converter;

public final class JsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {

    public final Gson gson;
    public final TypeAdapter<T> adapter;
    public JsonResponseBodyConverter(final Gson gson, final TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(final ResponseBody value) throws IOException {
        final Gson gson = this.gson;
        final Reader reader = value.charStream();
        Objects.requireNonNull(gson);

        JsonReader jsonReader = new JsonReader(reader);
        // Strict mode makes non-standard JSON such as unquoted names or single quotes throw
        // instead of being accepted.
        jsonReader.setLenient(false);
        T result;
        try {
            result = this.adapter.read(jsonReader);
            // For input like {"a":1} x, the adapter stops after the object and this check throws.
            if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw new JsonIOException("JSON document was not fully consumed.");
            }
        } finally {
            // Runs in finally so the body is released even when parsing throws.
            value.close();
        }
        return result;
    }

}
