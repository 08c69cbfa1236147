/*
 * Holds the refused permissions that are handed to a method marked WZPPermissionDenied.
 */
package com.dalderio.baselibrary.permissions.bean;

import java.util.List;

/**
 * The permissions a request was refused.
 */
public class WZPDeniedBean {

    private final List<String> denyList;

    public WZPDeniedBean(List<String> denyList) {
        // Stores the given list itself, not a copy.
        this.denyList = denyList;
    }

    public List<String> getDenyList() {
        return denyList;
    }
}
