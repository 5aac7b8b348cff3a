/*
 * Builds, for one class, an ordered table of its non-static fields, each paired with a getter and
 * setter found by name. The constructor runs initFields at once, so the table is complete once the
 * object exists. For each field, createPropertyInfo scans the class's methods and uses isGetterFor
 * and isSetterFor to match names case-insensitively, with extra name forms for boolean fields.
 * PropertyInfo then reports the name, type and accessors of one property.
 */
package app.reflect;

import app.collection.PropertyMap;
import app.lang.Preconditions;
import app.toolkit.BooleanTypes;
import app.toolkit.ClassSupport;
import app.toolkit.LanguageManager;
import app.toolkit.LogUtils;
import app.toolkit.StringTools;
import app.toolkit.ValueType;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public class ClassPropertyInfo implements Serializable{
	private static final long serialVersionUID = 1L;

	public final Class<?> clazz;
	/**
	 * Keyed by LanguageManager.getFieldName and kept in field order; a later field with the same
	 * name replaces the earlier entry.
	 */
	public final Map<String, PropertyInfo> properties = new LinkedHashMap<>();

	public ClassPropertyInfo(Class<?> clazz) {
		Preconditions.checkNotNull(clazz);
		this.clazz = clazz;
		initFields();
	}
	
	/**
	 * With lru false this returns the internal map itself, so changes made through it change this
	 * info.
	 */
	public Map<String, PropertyInfo> getProperties(boolean lru){
		return lru?new PropertyMap<>(1.f, properties):properties;
	}

	public Collection<PropertyInfo> getPropertyInfos() {
		return properties.values();
	}

	public final ClassPropertyInfo initFields() {
		for (Field field : LanguageManager.getFields(clazz)) {
			// 跳过静态字段
			if (ValueType.isStatic(field))
				continue;
			// The key and PropertyInfo.getName both come from LanguageManager.getFieldName, so
			// lookups by either agree.
			properties.put(LanguageManager.getFieldName(field), createPropertyInfo(field));
		}
		return this;
	}

	public final PropertyInfo createPropertyInfo(Field field) {
		String fieldName = field.getName();
		boolean isBoolean = BooleanTypes.isBoolean(field.getType());
		Method getter = null;
		Method setter = null;
		// Until both accessors are found, a later matching method replaces an earlier one; once
		// both are set the scan stops.
		for (Method method : LanguageManager.getMethods(clazz)) {
			Class<?>[] params = method.getParameterTypes();
			if (params.length > 1) {
				continue;
			}
			String methodName = method.getName();
			if (params.length == 0) {
				//无参数，getter
				if (isGetterFor(methodName, fieldName, isBoolean)) {
					getter = method;
				}
			} else {
				// 一个参数
				// setter(val)
				if (isSetterFor(methodName, fieldName, isBoolean)) {
					setter = method;
				}
			}
			// Setter matching checks only the name and that there is one parameter; the parameter
			// type is not compared with the field type.
			if (getter!=null&&setter!=null) {
				break;
			}
		}
		return new PropertyInfo(field, getter, setter);
	}

	// setter方法？
	// @param isBoolean 属性的类型是否为boolean类型（包装类型）
	public final boolean isSetterFor(String methodName, String fieldName, boolean isBoolean) {
		// Lower-casing both names makes "setUserName" match a field "username" as well as
		// "userName".
		methodName = methodName.toLowerCase();
		fieldName = fieldName.toLowerCase();

		if (!methodName.startsWith("set"))
			return false;

		// 处理boolean类型
		// 例如field是isAAA,setter可能是setAAA或者是setIsAAA
		if (isBoolean) {
			// For a boolean field "isOpen", both "setOpen" and "setIsOpen" lower-case to a match
			// ("setopen", "setisopen").
			if (fieldName.startsWith("is")) {
				return methodName.equals("set" + StringTools.removePrefix(fieldName, "is"))
						|| methodName.equals("set" + fieldName);
			}
		}
		return methodName.equals("set" + fieldName);
	}

	// getter方法？
	// @param isBoolean 属性的类型是否为boolean类型（包装类型）
	// @return methodName是否是fieldName的getter方法名
	public final boolean isGetterFor(String methodName, String fieldName, boolean isBoolean) {
		// 全部转为小写字母比较，忽略大小写
		methodName = methodName.toLowerCase();
		fieldName = fieldName.toLowerCase();
		if (!methodName.startsWith("get") && !methodName.startsWith("is"))
			return false;

		// 排除Object的getClass()方法
		if ("getclass".equals(methodName)) {
			return false;
		}

		// Example: boolean field "open" also accepts "isOpen"; boolean field "isOpen" accepts
		// "isOpen", "getIsOpen" and "isIsOpen"; any field falls through to the "get" + name check.
		if (isBoolean) {
			if (fieldName.startsWith("is")) {
				if (methodName.equals(fieldName) || methodName.equals("get" + fieldName)
						|| methodName.equals("is" + fieldName)) {
					return true;
				}
			} else {
				if (methodName.equals("is" + fieldName)) {
					return true;
				}
			}
		}
		
		return methodName.equals("get" + fieldName);
	}

	/**
	 * Holds one property's field and its accessors, which may each be null when no method matched.
	 */
	public static class PropertyInfo {

		public final Field field;

		public final Method getter;
		public final Method setter;

		public PropertyInfo(Field field, Method getter, Method setter) {
			this.field = field;
			this.getter = ClassSupport.setAccessible(getter);
			this.setter = ClassSupport.setAccessible(setter);
		}

		/**
		 * Prefers the getter's return type and uses the setter's first parameter type only when
		 * the getter is absent or gives null.
		 */
		public final Class<?> resolveType(Method getter, Method setter) {
			Class<?> type = null;
			if (getter != null) {
				type = LogUtils.getReturnClass(getter);
			}
			if (type == null && setter != null) {
				type = LogUtils.getFirstParamClass(setter);
			}
			return type;
		}

		public Field getField() {
			return field;
		}

		/**
		 * The field's own type wins; the accessor types are used only when there is no field.
		 */
		public Class<?> getPropertyType() {
			if (field != null) {
				return LogUtils.getFieldClass(field);
			}
			return resolveType(getter, setter);
		}

		public String getName() {
			return LanguageManager.getFieldName(field);
		}

		public Method getSetter() {
			return setter;
		}

		public Method getGetter() {
			return getter;
		}
	}

}
