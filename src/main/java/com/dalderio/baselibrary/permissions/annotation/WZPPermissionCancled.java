package com.dalderio.baselibrary.permissions.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks the method WZPPermissionHelper calls when some permission is refused this time but may be asked for again, for the request with this requestCode.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface WZPPermissionCancled {
    int requestCode();
}
