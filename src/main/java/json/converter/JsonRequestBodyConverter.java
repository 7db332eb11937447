/*
 * Serializes a value to JSON for an outgoing request body. The value is written through Gson's
 * JsonWriter into an in-memory Okio buffer as UTF-8. The buffered bytes then become a RequestBody
 * labelled application/json.
 */
package json.converter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;

import okio.Buffer;

import retrofit2.Converter;

public final class JsonRequestBodyConverter<T> implements Converter<T, RequestBody> {

    public static final MediaType MEDIA_TYPE = MediaType.get("application/json; charset=UTF-8");
    public static final Charset UTF_8 = Charset.forName("UTF-8");

    public final Gson gson;
    public final TypeAdapter<T> adapter;
    public JsonRequestBodyConverter(final Gson gson, final TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }
    @Override
    public RequestBody convert(final T value) throws IOException {
        final Buffer buffer = new Buffer();
        // The stream writer turns the characters Gson emits into UTF-8 bytes in the buffer.
        final Writer writer = new OutputStreamWriter(buffer.outputStream(), UTF_8);
        final JsonWriter jsonWriter = this.gson.newJsonWriter(writer);
        this.adapter.write(jsonWriter, value);
        // Closing flushes the characters the writer still holds into the buffer; skipped, the body
        // could come out truncated or empty.
        jsonWriter.close();
        // readByteString drains the whole buffer into an immutable copy for the body.
        return RequestBody.create(MEDIA_TYPE, buffer.readByteString());
    }

}
