// Stand-in for the xUtils 2 annotation OnItemClick: ViewUtils.inject binds the method to the views with these ids
// through AdapterView.setOnItemClickListener; the method takes (AdapterView, View, int, long).
package com.lidroid.xutils.view.annotation.event;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface OnItemClick {
    int[] value();
}
