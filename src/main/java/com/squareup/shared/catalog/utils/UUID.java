/*
 * Produces random identifier strings. generateId uses reflection to find the private
 * generateUUIDInJava and returns its java.util.UUID string, wrapping any reflection failure in
 * CatalogException. The native generateUUIDInObjc runs only when no method by that name is
 * declared. generateConnectV2Id passes a fresh id through ConnectV2IdConverter.
 */
package com.squareup.shared.catalog.utils;

import com.squareup.shared.catalog.CatalogException;

import java.lang.reflect.Method;

public class UUID {
    public static String generateId() {
        try {
            for (Method method : UUID.class.getDeclaredMethods()) {
                if (method.getName().equals("generateUUIDInJava")) {
                    return (String) method.invoke(null);
                }
            }
        } catch (Exception e) {
            throw new CatalogException(e);
        }
        return generateUUIDInObjc();
    }

    private static String generateUUIDInJava() {
        return java.util.UUID.randomUUID().toString();
    }

    private static native String generateUUIDInObjc();

    public static String generateConnectV2Id() {
        return new ConnectV2IdConverter().convertUUIDToConnectV2Id(generateId());
    }
}
