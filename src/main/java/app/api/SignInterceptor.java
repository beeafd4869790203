/*
 * Rewrites every outgoing request before it is sent. Each request gets language, appId and
 * clientId headers, and a request that carries parameters has them packed into one encrypted
 * encData value. A non-empty form POST becomes a form with only encData, and a GET with a query
 * string keeps its path but gets ?encData=... in place of the query. Other POSTs keep their body.
 * The parameters and a millisecond timestamp are gathered into a JSON object, which
 * DesCipher.encrypt turns into the encData string.
 */
package app.api;

import com.ralvavel.app.App;
import com.google.gson.JsonObject;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import app.util.DesCipher;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public final class SignInterceptor implements Interceptor {

    /**
     * The single shared instance that ApiClient adds to its client; it holds no state.
     */
    public static final SignInterceptor instance = new SignInterceptor();

    @Override
    public final Response intercept(@NotNull Chain chain) throws IOException {
        Request request = chain.request();
        if ("POST".equals(request.method())) {
            if (request.body() != null && (request.body() instanceof FormBody)) {
                FormBody formBody = (FormBody) request.body();
                if (formBody.size() > 0) {

                    FormBody.Builder formBuilder = new FormBody.Builder();
                    JsonObject jsonObject = new JsonObject();
                    for (int i = 0; i < formBody.size(); i++) {
                        // Names and values are read in form-encoded form, so percent-escapes stay
                        // inside the JSON. A repeated name overwrites the earlier property.
                        jsonObject.addProperty(formBody.encodedName(i), formBody.encodedValue(i));
                    }
                    jsonObject.addProperty("timestamp", System.currentTimeMillis());

                    try {
                        String data = DesCipher.encrypt(jsonObject.toString());
                        formBuilder.add("encData", data);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The copy keeps the URL and headers, and post(body) swaps in the encData-only
                    // form.
                    Request.Builder builder = new Request.Builder(request);
                    FormBody body = formBuilder.build();

                    builder.post(body);
                    builder.header("language", App.isChineseLanguage() ? "cn" : "en");
                    builder.header("appId", "YOUR_APP_ID");
                    builder.header("clientId", App.clientId);
                    return chain.proceed(builder.build());
                } else {
                    // For an empty form, only the headers are added and the body passes through
                    // unchanged.
                    Request.Builder builder = new Request.Builder(request);
                    builder.header("language", App.isChineseLanguage() ? "cn" : "en");
                    builder.header("appId", "YOUR_APP_ID");
                    builder.header("clientId", App.clientId);
                    builder.method("POST", request.body());
                    return chain.proceed(builder.build());
                }
            } else {
                // Non-form bodies, such as JSON or a bodiless POST, are sent as they are with the
                // extra headers.
                Request.Builder builder = new Request.Builder(request);
                builder.header("language", App.isChineseLanguage() ? "cn" : "en");
                builder.header("appId", "YOUR_APP_ID");
                builder.header("clientId", App.clientId);
                builder.method("POST", request.body());
                return chain.proceed(builder.build());
            }
        } else {
            String url = request.url().toString();
            String param = null;
            Map<String, String> queryParam = new HashMap<>();
            String trimmedUrl = url.trim();
            // The code splits on '?' and keeps the last piece. For example,
            // .../sendSms?mobile=1&mobileCode=86&smsType=2 gives param
            // "mobile=1&mobileCode=86&smsType=2", while a URL without '?' leaves param null.
            String[] arrSplit = trimmedUrl.split("[?]");
            if (trimmedUrl.length() > 1 && arrSplit.length > 1) {
                for (int i = 1; i < arrSplit.length; i++) {
                    param = arrSplit[i];
                }
            }
            if (param != null) {
                String[] paramArray = param.split("[&]");
                for (String aParamArray : paramArray) {
                    // A pair without '=' maps to an empty value, and an empty piece such as the
                    // one from "&&" is dropped. A repeated key keeps its last value, and because
                    // this is a HashMap the JSON property order is not fixed.
                    String[] keyValueArray = aParamArray.split("[=]");
                    if (keyValueArray.length > 1) {
                        queryParam.put(keyValueArray[0], keyValueArray[1]);
                    } else {
                        if (!"".equals(keyValueArray[0])) {
                            queryParam.put(keyValueArray[0], "");
                        }
                    }
                }
            }
            if (queryParam.size() > 0) {
                JsonObject jsonObject = new JsonObject();
                for (Map.Entry<String, String> vo : queryParam.entrySet()) {
                    jsonObject.addProperty(vo.getKey(), vo.getValue());
                }
                jsonObject.addProperty("timestamp", System.currentTimeMillis());
                try {
                    String data = DesCipher.encrypt(jsonObject.toString());
                    // Only the part before the first '?' is kept, so the example becomes
                    // .../sendSms?encData= followed by the encrypted JSON.
                    url = String.format("%s?encData=%s", url.split("\\?")[0], data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            Request.Builder builder = new Request.Builder(request);
            // When there were no parameters, url still holds the original string, so such a GET
            // goes out unchanged apart from its headers.
            builder.url(url);
            builder.get();
            builder.header("language", App.isChineseLanguage() ? "cn" : "en");
            builder.header("appId", "YOUR_APP_ID");
            builder.header("clientId", App.clientId);
            return chain.proceed(builder.build());
        }
    }
}
