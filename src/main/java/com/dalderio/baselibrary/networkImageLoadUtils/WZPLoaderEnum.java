/*
 * Lists the engine types that key the image loaders, with GLIDE as the only one.
 */
package com.dalderio.baselibrary.networkImageLoadUtils;

/**
 * 确定使用的第三方网络图片加载框架
 */
public enum WZPLoaderEnum {
    GLIDE
}
