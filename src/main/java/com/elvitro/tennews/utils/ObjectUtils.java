package com.elvitro.tennews.utils;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Collection;

public final class ObjectUtils {
	private ObjectUtils() {
	}
	
	/**
	 * Return whether the object is empty.
	 *
	 * <ul>
	 * <li>{@code null} -> true</li>
	 * <li>{@link CharSequence} and {@code "" .equals(obj)} -> true</li>
	 * <li>{@link Collection} and {@code size == 0} -> true</li>
	 * <li>{@link JsonElement} that is JSON null, an empty object or an empty array -> true</li>
	 * <li>other -> false</li>
	 * </ul>
	 *
	 * @param obj
	 *         The object.
	 * @return {@code true}: yes<br>
	 *         {@code false}: no
	 */
	public static boolean isEmpty(final Object obj) {
		// Only CharSequence, Collection and JsonElement get a content check here. A Bundle or
		// array passed as Object counts as empty only when null.
		if (obj instanceof CharSequence) return isEmpty((CharSequence) obj);
		if (obj instanceof Collection) return isEmpty((Collection) obj);
		if (obj instanceof JsonElement) return isEmpty((JsonElement) obj);
		return obj == null;
	}
	
	/**
	 * Return whether the {@code bundle} is empty.
	 *
	 * @param bundle
	 *         The bundle.
	 * @return {@code true}: yes<br>
	 *         {@code false}: no
	 */
	public static boolean isEmpty(final Bundle bundle) {
		return bundle == null || bundle.isEmpty();
	}
	
	/**
	 * Return whether the collection is empty.
	 *
	 * @param collection
	 *         The collection.
	 * @return {@code true}: yes<br>
	 *         {@code false}: no
	 */
	public static boolean isEmpty(final Collection collection) {
		return collection == null || collection.isEmpty();
	}
	
	public static boolean isEmpty(final JsonElement jsonElement) {
		// && binds tighter than ||, so this is true for null, JSON null, {} or []. A JSON
		// primitive such as "" counts as non-empty.
		return jsonElement == null || jsonElement.isJsonNull() || jsonElement.isJsonObject() && ((JsonObject) jsonElement).size() == 0 || jsonElement.isJsonArray() && ((JsonArray) jsonElement).size() == 0;
	}
	
	
	/**
	 * Return whether the array is empty.
	 *
	 * @param array
	 *         The array.
	 * @return <ul>
	 * <li>{@code true}: yes</li>
	 * <li>{@code false}: no</li>
	 * </ul>
	 */
	public static <T> boolean isEmpty(final T[] array) {
		return array == null || array.length == 0;
	}
	
	
	/**
	 * Return whether the char sequence is empty.
	 *
	 * @param cs
	 *         The char sequence.
	 * @return <ul>
	 * <li>{@code true}: yes</li>
	 * <li>{@code false}: no</li>
	 * </ul>
	 */
	public static boolean isEmpty(final CharSequence cs) {
		return TextUtils.isEmpty(cs);
	}
	
	public static int toInt(final CharSequence cs) {
		// -1 means empty, not a number or out of range, so a real "-1" cannot be told apart. " 42
		// " gives 42, and "3000000000" gives -1.
		int r = -1;
		if (!isEmpty(cs)) {
			try {
				r = Integer.parseInt(cs.toString().trim());
			} catch (Exception e) {
			}
		}
		return r;
	}
	
	public static long toLong(final CharSequence cs) {
		// Same -1 fallback as toInt, with long range.
		long r = -1;
		if (!isEmpty(cs)) {
			try {
				r = Long.parseLong(cs.toString().trim());
			} catch (Exception e) {
			}
		}
		return r;
	}
	
	public static double toDouble(final CharSequence cs) {
		// Same -1 fallback. "1e3" gives 1000.0.
		double r = -1;
		if (!isEmpty(cs)) {
			try {
				r = Double.parseDouble(cs.toString().trim());
			} catch (Exception e) {
			}
		}
		return r;
	}
	
	public static boolean equals(final Object a, final Object b) {
		// Two nulls are equal. A null a with a non-null b is not.
		return (a == b) || (a != null && a.equals(b));
	}
	
	public static int toInt(final boolean b) {
		return b ? 1 : 0;
	}
	
	public static boolean toBoolean(final int i) {
		// Only 1 maps to true; 2 or -1 give false.
		return i == 1;
	}
	
	public static boolean isInt(final String s) {
		boolean rtn = false;
		try {
			// A null s throws inside the try and yields false. Leading and trailing spaces are
			// allowed.
			Integer.parseInt(s.toString().trim());
			rtn = true;
		} catch (Exception e) {
		}
		return rtn;
	}
}
