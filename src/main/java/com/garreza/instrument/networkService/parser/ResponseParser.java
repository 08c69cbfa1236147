package com.garreza.instrument.networkService.parser;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;
import rxhttp.wrapper.exception.ParseException;
import rxhttp.wrapper.parse.Parser;
import rxhttp.wrapper.utils.GsonUtil;

/**
 * The app's parser behind RxHttp's asResponse / asResponseList / asResponsePageList.
 * The server answers every call in one envelope: {"code": 200, "msg": "...", "data": ...}
 * - code {@link #SUCCESS_CODE}: "data" is the result, read as the asked type (an object, a list,
 *   or a PageList {"list": [...], "totalNo": n}). For String a JSON string is taken as it is and
 *   other JSON as its text; no data gives "" for String, an empty list for a list, and an error
 *   (the code and "暂无数据") for any other type.
 * - any other code: a ParseException with that code and "msg"; 401 means the login expired
 *   (NetworkService sends the user to log in again).
 * - a body that is not the envelope: a JsonParseException.
 */
public class ResponseParser<T> implements Parser<T> {

    public static final int SUCCESS_CODE = 200;

    private final Type type;

    public ResponseParser(Type type) {
        this.type = type;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T onParse(Response response) throws IOException {
        JsonElement root = JsonParser.parseString(response.body().string());
        if (!root.isJsonObject() || !root.getAsJsonObject().has("code")) {
            throw new JsonParseException("Not a response envelope");
        }
        JsonObject envelope = root.getAsJsonObject();
        int code = envelope.get("code").getAsInt();
        JsonElement msgElement = envelope.get("msg");
        String msg = msgElement == null || msgElement.isJsonNull() ? "" : msgElement.getAsString();
        if (code != SUCCESS_CODE) {
            throw new ParseException(code, msg);
        }

        JsonElement data = envelope.get("data");
        if (data == null || data.isJsonNull()) {
            if (type == String.class) {
                return (T) "";
            }
            if (TypeToken.get(type).getRawType() == List.class) {
                return (T) new ArrayList<>();
            }
            throw new ParseException(code, "暂无数据");
        }
        if (type == String.class && !data.isJsonPrimitive()) {
            return (T) data.toString();
        }
        return GsonUtil.fromJson(data.toString(), type);
    }
}
