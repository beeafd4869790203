/*
 * Plugs Gson into Retrofit and adds a decryption step for replies. Request bodies are written
 * straight to UTF-8 JSON. Response bodies are read as text, decrypted with DesCipher, checked as a
 * BaseModel envelope, and only then parsed into the method's declared type. Error codes surface as
 * ApiException, which ApiObserver reports with the server's message and code.
 */
package app.net.convert;

import app.net.error.ApiException;
import app.util.DesCipher;

import com.ralvavel.app.bean.BaseModel;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonWriter;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Objects;

import okio.Buffer;

import org.jetbrains.annotations.NotNull;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class GsonConverterFactory extends Converter.Factory {
    public final Gson gson;

    public GsonConverterFactory(Gson gson) {
        // A null Gson fails here, when the factory is built, rather than on the first call.
        this.gson = Objects.requireNonNull(gson, "gson == null");
    }


    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonRequestConverter<>(gson, adapter);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return new GsonResponseConverter<>(gson, type);
    }

    /**
     * Writes the value into an in-memory buffer using the adapter chosen for its declared type,
     * then wraps the bytes as an application/json body.
     */
    public static final class GsonRequestConverter<T> implements Converter<T, RequestBody> {
        public final MediaType mediaType = MediaType.Companion.parse("application/json; charset=UTF-8");
        public Charset charset = StandardCharsets.UTF_8;
        public final Gson gson;
        public final TypeAdapter<T> adapter;

        public GsonRequestConverter(Gson gson, TypeAdapter<T> adapter) {
            this.gson = gson;
            this.adapter = adapter;
        }

        @Override
        public RequestBody convert(@NotNull T value) throws IOException {
            Buffer buffer = new Buffer();
            OutputStreamWriter writer = new OutputStreamWriter(buffer.outputStream(), charset);
            JsonWriter jsonWriter = gson.newJsonWriter(writer);
            adapter.write(jsonWriter, value);
            // Closing flushes the writer chain into the buffer; reading the bytes before this
            // could miss output still held in the writer.
            jsonWriter.close();
            return RequestBody.create(mediaType, buffer.readByteString());
        }
    }

    public static final class GsonResponseConverter<T> implements Converter<ResponseBody, T> {
        public final Gson gson;
        public final Type type;

        public GsonResponseConverter(Gson gson, Type type) {
            this.gson = gson;
            this.type = type;
        }

        @Override
        public T convert(ResponseBody value) throws IOException {
            // string() reads the whole body at once, so the same text can be parsed twice below.
            String body = value.string();

            try {
                // If decryption throws, the stack trace is printed and the raw text is parsed as
                // it is.
                body = DesCipher.decrypt(body);
            } catch (Exception e) {
                e.printStackTrace();
            }

            BaseModel response = gson.fromJson(body, BaseModel.class);
            // An empty body decrypts to null and parses to no model: a reply that can't be read.
            if (response == null) {
                throw new JsonParseException("empty response body");
            }
            // Codes 0 and 1035 count as success. For example, code 1001 throws ApiException(msg,
            // 1001), which ApiObserver reports and then follows with an app restart.
            if (response.code != 0 && response.code != 1035) {
                throw new ApiException(response.msg, response.code);
            }
            // This second parse of the same decrypted text targets the type the AccountApi method
            // declares, such as LoginModel.
            return gson.fromJson(body, type);
        }
    }
}
