// Stand-in for Firebase Realtime Database (the service is not rebuilt here): converts the app's
// values into tree nodes and back. Objects go by their getters and public fields when written and
// by their setters and fields when read (no-argument constructor), keyed by @PropertyName where
// given; lists are stored as maps keyed "0", "1", ...; whole numbers are stored as Long.
package com.google.firebase.database;

import android.util.Log;

import java.lang.reflect.AnnotatedElement;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

final class ValueMapper {

    private static final String TAG = "FirebaseDatabase";

    // Keys that are integers come first, in numeric order; then the others, in text order.
    private static final Comparator<String> KEY_ORDER = (a, b) -> {
        Integer ia = asIndex(a);
        Integer ib = asIndex(b);
        if (ia != null && ib != null) {
            return ia.compareTo(ib);
        }
        if (ia != null) {
            return -1;
        }
        if (ib != null) {
            return 1;
        }
        return a.compareTo(b);
    };

    private ValueMapper() {
    }

    static Map<String, Object> newNode() {
        return new TreeMap<>(KEY_ORDER);
    }

    // ---- app value -> tree node ----

    static Object toTree(Object value) {
        if (value == null) {
            return null;
        }
        if (value instanceof String || value instanceof Boolean) {
            return value;
        }
        if (value instanceof Number) {
            return toTreeNumber((Number) value);
        }
        if (value instanceof Enum) {
            return ((Enum<?>) value).name();
        }
        Map<String, Object> node = newNode();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                // Any key is turned into text with String.valueOf, so a map keyed 1 is stored
                // under "1"; Firebase's mapper throws for maps whose keys are not Strings.
                putChild(node, String.valueOf(entry.getKey()), entry.getValue());
            }
        } else if (value instanceof Collection) {
            int index = 0;
            for (Object element : (Collection<?>) value) {
                putChild(node, String.valueOf(index++), element);
            }
        } else {
            // An array or an object with no getters and no public fields gives an empty node, so
            // it is written as null and silently dropped. Firebase's mapper throws for arrays and
            // for classes with no properties to serialize.
            beanToTree(value, node);
        }
        return node.isEmpty() ? null : node;
    }

    private static Object toTreeNumber(Number number) {
        if (number instanceof Double || number instanceof Float) {
            double d = number.doubleValue();
            if (d == Math.rint(d) && Math.abs(d) < 9.2e18) {
                return (long) d;
            }
            return d;
        }
        return number.longValue();
    }

    private static void putChild(Map<String, Object> node, String key, Object value) {
        Object child = toTree(value);
        if (child != null) {
            node.put(key, child);
        }
    }

    private static void beanToTree(Object bean, Map<String, Object> node) {
        for (Method method : bean.getClass().getMethods()) {
            String name = getterProperty(method);
            if (name != null) {
                putChild(node, name, invoke(method, bean));
            }
        }
        for (Field field : bean.getClass().getFields()) {
            if (isInstanceField(field)) {
                String name = propertyName(field, field.getName());
                if (!node.containsKey(name)) {
                    putChild(node, name, get(field, bean));
                }
            }
        }
    }

    private static String getterProperty(Method method) {
        if (Modifier.isStatic(method.getModifiers()) || method.isBridge() || method.isSynthetic()
                || method.getParameterCount() != 0 || method.getDeclaringClass() == Object.class) {
            return null;
        }
        String name = method.getName();
        Class<?> type = method.getReturnType();
        if (name.startsWith("get") && name.length() > 3 && type != void.class) {
            return propertyName(method, decapitalize(name.substring(3)));
        }
        if (name.startsWith("is") && name.length() > 2 && (type == boolean.class || type == Boolean.class)) {
            return propertyName(method, decapitalize(name.substring(2)));
        }
        return null;
    }

    // ---- tree node -> app value ----

    static Object fromTree(Object node, Type type) {
        if (node == null) {
            return null;
        }
        type = resolve(type);
        Class<?> raw = rawClass(type);
        if (raw == Object.class) {
            return toPlain(node);
        }
        if (raw == String.class) {
            return expect(node, String.class, raw);
        }
        if (raw == Boolean.class || raw == boolean.class) {
            return expect(node, Boolean.class, raw);
        }
        if (raw.isPrimitive() || Number.class.isAssignableFrom(raw)) {
            return toNumber((Number) expect(node, Number.class, raw), raw);
        }
        if (raw.isEnum()) {
            return toEnum(raw, (String) expect(node, String.class, raw));
        }
        Map<?, ?> map = (Map<?, ?>) expect(node, Map.class, raw);
        if (Map.class.isAssignableFrom(raw)) {
            Type valueType = typeArgument(type, 1);
            @SuppressWarnings("unchecked")
            Map<Object, Object> result = isAbstract(raw) ? new HashMap<>() : (Map<Object, Object>) instantiate(raw);
            for (Map.Entry<?, ?> entry : map.entrySet()) {
                result.put(entry.getKey(), fromTree(entry.getValue(), valueType));
            }
            return result;
        }
        if (Collection.class.isAssignableFrom(raw)) {
            Type elementType = typeArgument(type, 0);
            @SuppressWarnings("unchecked")
            Collection<Object> result = !isAbstract(raw) ? (Collection<Object>) instantiate(raw)
                    : Set.class.isAssignableFrom(raw) ? new HashSet<>() : new ArrayList<>();
            for (Object child : map.values()) {
                result.add(fromTree(child, elementType));
            }
            return result;
        }
        Object bean = instantiate(raw);
        for (Map.Entry<?, ?> entry : map.entrySet()) {
            String key = (String) entry.getKey();
            if (!setProperty(bean, key, entry.getValue()) && !raw.isAnnotationPresent(IgnoreExtraProperties.class)) {
                Log.w(TAG, raw.getName() + " has no " + key);
            }
        }
        return bean;
    }

    // Maps keyed exactly "0".."n-1" read back as lists, as the app stored them.
    private static Object toPlain(Object node) {
        if (!(node instanceof Map)) {
            return node;
        }
        Map<?, ?> map = (Map<?, ?>) node;
        boolean isList = true;
        // Firebase also reads sparse integer keys as a list with null gaps. For example, keys "0"
        // and "2" give [a, null, c] there, while this loop stops at "1" and returns a map.
        for (int i = 0; i < map.size() && isList; i++) {
            isList = map.containsKey(String.valueOf(i));
        }
        if (isList) {
            List<Object> list = new ArrayList<>();
            for (Object child : map.values()) {
                list.add(toPlain(child));
            }
            return list;
        }
        Map<String, Object> result = new HashMap<>();
        for (Map.Entry<?, ?> entry : map.entrySet()) {
            result.put((String) entry.getKey(), toPlain(entry.getValue()));
        }
        return result;
    }

    private static Object toNumber(Number number, Class<?> type) {
        if (type == Long.class || type == long.class) {
            return number.longValue();
        }
        if (type == Integer.class || type == int.class) {
            // A Long outside the int range is cut to its low 32 bits, so 4294967297 (2^32 + 1)
            // gives 1; Firebase's mapper throws for such a value.
            return number.intValue();
        }
        if (type == Double.class || type == double.class) {
            return number.doubleValue();
        }
        if (type == Float.class || type == float.class) {
            return number.floatValue();
        }
        // Short and byte targets are filled here, while Firebase's mapper throws because it does
        // not support deserializing to them.
        if (type == Short.class || type == short.class) {
            return number.shortValue();
        }
        if (type == Byte.class || type == byte.class) {
            return number.byteValue();
        }
        if (type == Number.class) {
            return number;
        }
        throw new DatabaseException("not a " + type.getName() + ": " + number.getClass().getName());
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object toEnum(Class<?> type, String name) {
        // An unknown name throws the IllegalArgumentException from Enum.valueOf, where Firebase's
        // mapper throws a DatabaseException instead.
        return Enum.valueOf((Class) type, name);
    }

    private static boolean setProperty(Object bean, String key, Object node) {
        for (Method method : bean.getClass().getMethods()) {
            if (isSetterFor(method, key)) {
                Object value = fromTree(node, method.getGenericParameterTypes()[0]);
                if (value != null || !method.getParameterTypes()[0].isPrimitive()) {
                    invoke(method, bean, value);
                }
                return true;
            }
        }
        for (Class<?> c = bean.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (isInstanceField(field) && propertyName(field, field.getName()).equals(key)) {
                    Object value = fromTree(node, field.getGenericType());
                    if (value != null || !field.getType().isPrimitive()) {
                        set(field, bean, value);
                    }
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean isSetterFor(Method method, String key) {
        String name = method.getName();
        return !Modifier.isStatic(method.getModifiers()) && !method.isBridge() && !method.isSynthetic()
                && method.getParameterCount() == 1 && name.startsWith("set") && name.length() > 3
                && propertyName(method, decapitalize(name.substring(3))).equals(key);
    }

    private static Object expect(Object node, Class<?> nodeType, Class<?> target) {
        if (!nodeType.isInstance(node)) {
            throw new DatabaseException("not a " + target.getName() + ": " + node.getClass().getName());
        }
        return node;
    }

    // ---- reflection helpers ----

    private static Type resolve(Type type) {
        while (true) {
            if (type instanceof WildcardType) {
                type = ((WildcardType) type).getUpperBounds()[0];
            } else if (type instanceof TypeVariable) {
                type = ((TypeVariable<?>) type).getBounds()[0];
            } else {
                return type;
            }
        }
    }

    private static Class<?> rawClass(Type type) {
        if (type instanceof Class) {
            return (Class<?>) type;
        }
        if (type instanceof ParameterizedType) {
            return (Class<?>) ((ParameterizedType) type).getRawType();
        }
        return Object.class;
    }

    private static Type typeArgument(Type type, int index) {
        if (type instanceof ParameterizedType) {
            return ((ParameterizedType) type).getActualTypeArguments()[index];
        }
        return Object.class;
    }

    private static boolean isAbstract(Class<?> type) {
        return type.isInterface() || Modifier.isAbstract(type.getModifiers());
    }

    private static boolean isInstanceField(Field field) {
        int modifiers = field.getModifiers();
        return !Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers) && !field.isSynthetic();
    }

    private static String propertyName(AnnotatedElement element, String name) {
        PropertyName annotation = element.getAnnotation(PropertyName.class);
        return annotation != null ? annotation.value() : name;
    }

    private static String decapitalize(String name) {
        return Character.toLowerCase(name.charAt(0)) + name.substring(1);
    }

    private static Integer asIndex(String key) {
        try {
            int value = Integer.parseInt(key);
            return String.valueOf(value).equals(key) ? value : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static Object instantiate(Class<?> type) {
        try {
            Constructor<?> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (NoSuchMethodException e) {
            throw new DatabaseException("no empty constructor in " + type.getName());
        } catch (ReflectiveOperationException e) {
            throw new DatabaseException("Could not create an instance of " + type.getName(), e);
        }
    }

    private static Object invoke(Method method, Object target, Object... args) {
        try {
            return method.invoke(target, args);
        } catch (InvocationTargetException e) {
            throw new DatabaseException("Failed to call " + method, e.getCause());
        } catch (IllegalAccessException e) {
            throw new DatabaseException("Failed to call " + method, e);
        }
    }

    private static Object get(Field field, Object target) {
        try {
            return field.get(target);
        } catch (IllegalAccessException e) {
            throw new DatabaseException("Failed to read " + field, e);
        }
    }

    private static void set(Field field, Object target, Object value) {
        try {
            field.setAccessible(true);
            field.set(target, value);
        } catch (IllegalAccessException e) {
            throw new DatabaseException("Failed to set " + field, e);
        }
    }
}
