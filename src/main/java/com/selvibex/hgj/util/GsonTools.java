package com.selvibex.hgj.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Maps JSON text to beans; JSON keys match the bean's field names.
 */
public class GsonTools {

    /**
     * A JSON array string, e.g. [{"id":"1"},{"id":"2"}], to a list of beans.
     */
    public static <T> ArrayList<T> parserJsonToArrayBeans(String json, Class<T> clazz) {
        return new Gson().fromJson(json, TypeToken.getParameterized(ArrayList.class, clazz).getType());
    }

    /**
     * A JSON object string to one bean.
     */
    public static <T> T parserJsonToArrayBean(String json, Class<T> clazz) {
        return new Gson().fromJson(json, clazz);
    }
}
