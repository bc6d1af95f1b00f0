// Stand-in for Realm's RealmQuery (Realm's engine runs only on Android): conditions on the Java
// fields of one model class, joined by AND, with an optional sort, run over the stored objects.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

public class RealmQuery<E extends RealmObject> {

    private final RealmStore store;
    private final Class<E> clazz;
    private final List<Predicate<Object>> conditions = new ArrayList<>();
    private Comparator<Object> order;

    RealmQuery(RealmStore store, Class<E> clazz) {
        this.store = store;
        this.clazz = clazz;
    }

    private RealmQuery<E> where(String fieldName, Predicate<Object> valueTest) {
        // Only fields declared on the class or its superclasses are found, so a dotted path
        // through a linked object throws IllegalArgumentException here, unlike Realm, which
        // follows links in such paths.
        Field field = RealmStore.field(clazz, fieldName);
        conditions.add(object -> valueTest.test(RealmStore.get(field, object)));
        return this;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return equalTo(fieldName, value, Case.SENSITIVE);
    }

    public RealmQuery<E> equalTo(String fieldName, String value, Case casing) {
        return where(fieldName, stored -> casing == Case.INSENSITIVE && stored != null && value != null
                ? ((String) stored).equalsIgnoreCase(value)
                : Objects.equals(stored, value));
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return where(fieldName, stored -> stored == null || value == null
                ? stored == value
                : ((Number) stored).longValue() == value);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        // A Boolean compared with a field of another type just gives no match here, unlike Realm,
        // which throws IllegalArgumentException for the type mismatch.
        return where(fieldName, stored -> Objects.equals(stored, value));
    }

    /** Both ends included. */
    public RealmQuery<E> between(String fieldName, Date from, Date to) {
        return where(fieldName, stored -> stored != null
                && ((Date) stored).compareTo(from) >= 0 && ((Date) stored).compareTo(to) <= 0);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, Date value) {
        return where(fieldName, stored -> stored != null && ((Date) stored).compareTo(value) >= 0);
    }

    public RealmQuery<E> lessThanOrEqualTo(String fieldName, Date value) {
        return where(fieldName, stored -> stored != null && ((Date) stored).compareTo(value) <= 0);
    }

    /** Nulls first in ascending order; strings alphabetically, then upper case before lower. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        Field field = RealmStore.field(clazz, fieldName);
        Comparator<Comparable> values = field.getType() == String.class
                ? (Comparator) String.CASE_INSENSITIVE_ORDER.thenComparing(Comparator.naturalOrder())
                : Comparator.naturalOrder();
        Comparator<Object> ascending = Comparator.comparing(
                object -> (Comparable) RealmStore.get(field, object), Comparator.nullsFirst(values));
        order = sortOrder == Sort.DESCENDING ? ascending.reversed() : ascending;
        return this;
    }

    /** The largest value of a number field among the matches (Long or Double), or null if none. */
    public Number max(String fieldName) {
        Field field = RealmStore.field(clazz, fieldName);
        Class<?> type = field.getType();
        boolean integral = type == long.class || type == int.class || type == short.class || type == byte.class
                || type == Long.class || type == Integer.class || type == Short.class || type == Byte.class;
        boolean floating = type == double.class || type == float.class || type == Double.class || type == Float.class;
        if (!integral && !floating) {
            throw new IllegalArgumentException("Field '" + fieldName + "' is not a number field");
        }
        Number max = null;
        for (E object : store.find(clazz, conditions, null)) {
            Number value = (Number) RealmStore.get(field, object);
            if (value == null) {
                continue;
            }
            if (integral && (max == null || value.longValue() > max.longValue())) {
                max = value.longValue();
            } else if (floating && (max == null || value.doubleValue() > max.doubleValue())) {
                max = value.doubleValue();
            }
        }
        return max;
    }

    public RealmResults<E> findAll() {
        // The list holds the matches at this call and does not follow later writes, unlike Realm,
        // whose RealmResults update themselves.
        return new RealmResults<>(store, store.find(clazz, conditions, order));
    }

    public E findFirst() {
        List<E> found = store.find(clazz, conditions, order);
        return found.isEmpty() ? null : found.get(0);
    }
}
