/*
 * Stores typed values in the private SharedPreferences file "zenmevex". Each key is the property name
 * plus a type prefix such as "Object-" or "Long-", so one name can hold an object and a string
 * without clashing. Objects and lists are saved as JSON, and those plus plain strings pass through
 * Base64Codec; sets, longs and booleans are stored raw. Writes use apply(), which returns before
 * the data reaches disk.
 */
package com.zenmevex.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.zenmevex.utils.v.Base64Codec;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PreferenceUtils {
    private SharedPreferences prefs;

    public PreferenceUtils(Context context) {
        prefs = context.getSharedPreferences("zenmevex", Context.MODE_PRIVATE);
    }

    /**
     * 获取Object属性
     */
    public <T> T getObject(String propertyName, Class<T> targetClass) {
        String itemStr = prefs.getString("Object-"+propertyName,null);
        if (itemStr==null) {
            return null;
        }

        itemStr = Base64Codec.decode(itemStr);
        return JSON.parseObject(itemStr,targetClass);
    }

    /**
     * 保存Object属性
     */
    public void putObject(String propertyName, Object propertyValue) {
        SharedPreferences.Editor editor = prefs.edit();
        // A null value stores null through putString, which SharedPreferences treats as removing
        // the key, so getObject then returns null.
        String val = propertyValue==null?null:Base64Codec.encode(JSON.toJSONString(propertyValue));
        editor.putString("Object-"+propertyName, val);
        editor.apply();
    }

    /**
     * 获取列表类型属性值
     */
    public <T> List<T> getList(String propertyName, Class<T> targetClass) {
        String itemStr = prefs.getString("List-"+propertyName,null);
        // An absent key gives null rather than an empty list, so callers must check.
        if (itemStr==null) {
            return null;
        }

        itemStr = Base64Codec.decode(itemStr);

        return JSON.parseArray(itemStr, targetClass);
    }

    /**
     * 保存列表类型属性值
     */
    public void putList(String propertyName, List propertyValue) {
        SharedPreferences.Editor editor = prefs.edit();

        String val = propertyValue==null?null:Base64Codec.encode(JSON.toJSONString(propertyValue));
        editor.putString("List-"+propertyName, val);
        editor.apply();
    }

    public String getString(String propertyName, String defaultValue) {
        // The default is encoded before lookup, so it passes through the same decode as a stored
        // value and comes back as given.
        return Base64Codec.decode(prefs.getString("String-"+propertyName,Base64Codec.encode(defaultValue)));
    }

    public Set<String> getStringSet(String propertyName) {
        return prefs.getStringSet("StringSet-"+propertyName,new HashSet<String>());
    }

    public Long getLong(String propertyName) {
        // A missing key reads as 0, which cannot be told apart from a stored 0.
        return prefs.getLong("Long-"+propertyName,0);
    }

    public Boolean getBoolean(String propertyName, boolean defaultValue) {
        return prefs.getBoolean("Boolean-"+propertyName, defaultValue);
    }

    public void putString(String propertyName, String propertyValue) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("String-"+propertyName, Base64Codec.encode(propertyValue));
        editor.apply();
    }

    public void putStringSet(String propertyName, Set<String> strSet) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putStringSet("StringSet-"+propertyName, strSet);
        editor.apply();
    }

    public void putLong(String propertyName, Long propertyValue) {
        SharedPreferences.Editor editor = prefs.edit();
        // A null Long fails when unboxed here, as does a null Boolean in putBoolean.
        editor.putLong("Long-"+propertyName, propertyValue);
        editor.apply();
    }

    public void putBoolean(String propertyName, Boolean propertyValue) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("Boolean-"+propertyName, propertyValue);
        editor.apply();
    }
}
