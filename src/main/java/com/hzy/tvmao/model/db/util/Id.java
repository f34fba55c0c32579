/*
 * Marks the key field; DbUtils declares it autoincrementing and leaves it out of inserts.
 */
package com.hzy.tvmao.model.db.util;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Id {
    String column() default "";
}
