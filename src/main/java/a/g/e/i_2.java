package a.g.e;

import com.google.gson.FieldNamingStrategy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Field;

/**
 * Gson under the short name the decompiled callers use; a field's JSON name is the value of the
 * project's own {@link a.g.e.z.b} annotation, or the field's name without one.
 */
public final class i_2 {
    public final Gson gson = new GsonBuilder().setFieldNamingStrategy(new FieldNamingStrategy() {
        @Override
        public String translateName(Field field) {
            a.g.e.z.b name = field.getAnnotation(a.g.e.z.b.class);
            return name != null ? name.value() : field.getName();
        }
    }).create();

    public <T> T b(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }
}
