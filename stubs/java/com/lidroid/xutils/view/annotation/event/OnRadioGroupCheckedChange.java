// Stand-in for the xUtils 2 annotation OnRadioGroupCheckedChange: ViewUtils.inject binds the method to the views with these ids
// through RadioGroup.setOnCheckedChangeListener; the method takes (RadioGroup, int).
package com.lidroid.xutils.view.annotation.event;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface OnRadioGroupCheckedChange {
    int[] value();
}
