/*
 * Stand-in for the maker's esb library (com.talvibex.laser.service.esb.annotation.ColumnName): the column or label
 * that a domain field stands for.
 */
package com.talvibex.laser.service.esb.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD})
public @interface ColumnName {

    String value();
}
