/*
 * Finds resource ids by name at runtime through Resources.getIdentifier against the app's own
 * package, instead of using compile-time R constants. The typed helpers only fix the type string.
 * Reflection over the generated R classes fetches styleable arrays and their indexes. Lookups that
 * fail give 0 or null instead of throwing.
 */
package com.prinotro.sdk.base.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;

public class ResourceUtils {

	public static final String DRAWABLE = "drawable";
	public static final String LAYOUT = "layout";
	public static final String STYLE = "style";
	public static final String ID = "id";
	public static final String ANIM = "anim";
	
	public static int getWidgetId(Context context, String widgetName, String type) {
		// getIdentifier returns 0 when no resource of that name and type exists, and the helpers
		// pass that 0 on unchanged.
		return context.getResources().getIdentifier(widgetName, type, context.getPackageName());
	}

	public static int getLayoutId(Context context, String name) {
		return getWidgetId(context, name, LAYOUT);
	}

	public static int getId(Context context, String resName) {
		return getWidgetId(context, resName, ID);
	}

	public static int getDrawableId(Context context, String name) {
		return getWidgetId(context, name, DRAWABLE);
	}

	public static int getStyleId(Context context, String name) {
		return getWidgetId(context, name, STYLE);
	}

	public static int getAnimId(Context context, String name) {
		return getWidgetId(context, name, ANIM);
	}

	/** 动态加载布局 */
	public static View inflaterLayout(Context context, String resName, ViewGroup root) {
		View view = null;
		try {
			int id = getLayoutId(context, resName);
			// An id of 0 makes inflate throw, which is caught, so null comes back. With a non-null
			// root, inflate attaches the view and returns root rather than the new view.
			view = LayoutInflater.from(context).inflate(id, root);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return view;
	}

	/**自定属性，(styleable)数组*/
	public static int[] getStyleableIntArray(Context context, String resName) {
		try {
			// "R$styleable" is the binary name of R's nested styleable class. A missing class or
			// field name ends in a null return.
			Class<?> clazz = Class.forName(context.getPackageName() + ".R$styleable");
			Field[] fields = clazz.getFields();
			for (Field field : fields) {
				if (field.getName().equals(resName)) {
					return (int[]) field.get(null);
				}
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**自定属性(styleable)数组的（Field）*/
	public static int getStyleableFieldId(Context context, String itemName, String fieldName){
		String className = context.getPackageName()+".R";
		String resType = "styleable";
		try {
			// Styleable index fields are named item_attribute, so "MyView" and "textColor" look
			// for "MyView_textColor".
			String local = itemName+"_"+fieldName;
			Class<?> clazz = Class.forName(className);
			// getClasses lists R's public nested classes. The loop keeps the one whose simple name
			// is "styleable".
			Class<?>[] clazzes = clazz.getClasses();
			for (Class<?> selclass : clazzes) {
				String name = selclass.getSimpleName();
				if(name.equals(resType)){
					Field[] fields = selclass.getFields();					
					for (Field field : fields) {
						String filedName = field.getName();
						if(filedName.equals(local)){
							return field.getInt(null);
						}
					}
				}
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
		
		// Reached when the class, the nested styleable class or the field is not found, or when
		// reflection throws.
		return 0;
	}
}
