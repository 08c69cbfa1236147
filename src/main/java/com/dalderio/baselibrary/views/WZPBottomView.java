/*
 * A BottomNavigationView subclass that reads the Material library's private fields by reflection
 * to restyle single menu items. It reads the menuView field, then that view's buttons array, then
 * an item's icon, and caches the first two. The setters change layout params or the defaultMargin
 * field, then call updateMenuView so the change is laid out. Field names are looked up as strings,
 * so they must match the Material version in use. A failed lookup returns null and shows up as a
 * NullPointerException in the caller.
 */
package com.dalderio.baselibrary.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.lang.reflect.Field;

/**
 * 底部导航栏自定义样式
 */
public class WZPBottomView extends BottomNavigationView {
    /**
     * Cached after the first successful read and never refreshed afterwards.
     */
    private BottomNavigationItemView[] mButtons;
    private BottomNavigationMenuView mMenuView;

    public WZPBottomView(Context context) {
        super(context);
    }

    public WZPBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WZPBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 获取 BottomNavigationMenuView
     */
    public BottomNavigationMenuView getBottomNavigationMenuView() {
        if (mMenuView == null) {
            mMenuView = getField(BottomNavigationView.class, this, "menuView");
        }
        return mMenuView;
    }

    public BottomNavigationItemView[] getBottomNavigationItemViews() {
        if (mButtons != null) {
            return mButtons;
        }
        BottomNavigationMenuView menuView = getBottomNavigationMenuView();
        // getDeclaredField searches only the exact runtime class, not its superclasses, for the
        // buttons field.
        mButtons = getField(menuView.getClass(), menuView, "buttons");
        return mButtons;
    }

    /**
     * 获取底部导航栏中具体的 menuItem
     * @param viewIndex menuItem 索引
     */
    public BottomNavigationItemView getBottomNavigationItemView(int viewIndex) {
        BottomNavigationItemView[] buttons = getBottomNavigationItemViews();
        // An index outside the array throws ArrayIndexOutOfBoundsException.
        return buttons[viewIndex];
    }

    private <T> T getField(Class classes, Object object, String fieldName) {
        Field field = null;
        try {
            field = classes.getDeclaredField(fieldName);
            field.setAccessible(true);
            // The cast is unchecked, so a wrong type shows up as a ClassCastException where the
            // caller assigns the result.
            return (T) field.get(object);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // Reached after a missing field or denied access, once the stack trace is printed.
        return null;
    }

    private void setField(Class classes, Object object, String fieldName, Object value) {
        Field field = null;
        try {
            field = classes.getDeclaredField(fieldName);
            field.setAccessible(true);
            field.set(object, value);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置 menuItem 中的 图标大小
     * @param viewIndex menuItem 索引
     * @param iconWidthDP 图标的宽度，单位 dp
     * @param iconHeightDP 图标的高度，单位 dp
     * @return BottomNavigationView 本身
     */
    public WZPBottomView setIconSizeAt(int viewIndex, float iconWidthDP, float iconHeightDP) {
        ImageView mIcon = getIconAt(viewIndex);
        ViewGroup.LayoutParams layoutParams = mIcon.getLayoutParams();
        layoutParams.width = dp2px(getContext(), iconWidthDP);
        layoutParams.height = dp2px(getContext(), iconHeightDP);
        mIcon.setLayoutParams(layoutParams);
        // mMenuView is already set here, because getIconAt went through
        // getBottomNavigationMenuView.
        mMenuView.updateMenuView();
        return this;
    }

    /**
     * 获取 menuItem 中的 图标
     * @param viewIndex menuItem 索引
     * @return ImageView menuItem 中的 图标
     */
    public ImageView getIconAt(int viewIndex) {
        BottomNavigationItemView view = getBottomNavigationItemView(viewIndex);
        return getField(BottomNavigationItemView.class, view, "icon");
    }

    public static int dp2px(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel: 25 dp at density 2.75 is 68.75, plus 0.5 is
        // 69.25, which truncates to 69.
        return (int) (dp * scale + 0.5f);
    }

    /**
     * 设置 menuItem 中的 背景的图片资源id
     * @param viewIndex menuItem 索引
     * @param background 背景的图片资源id
     * @return BottomNavigationView 本身
     */
    public WZPBottomView setItemBackground(int viewIndex, int background) {
        getBottomNavigationItemView(viewIndex).setItemBackground(background);
        return this;
    }

    /**
     * 设置 menuItem 中的 图标着色后的状态
     * @param viewIndex menuItem 索引
     * @param color ColorStateList 对象
     * @return BottomNavigationView 本身
     */
    public WZPBottomView setIconTintList(int viewIndex, ColorStateList color) {
        getBottomNavigationItemView(viewIndex).setIconTintList(color);
        return this;
    }

    /**
     * 设置 menuItem 中的 图标 距离顶部的距离
     * @param viewIndex menuItem 索引
     * @param marginTop 距离顶部的距离，单位 px
     * @return BottomNavigationView 本身
     */
    public WZPBottomView setIconMarginTop(int viewIndex, int marginTop) {
        BottomNavigationItemView view = getBottomNavigationItemView(viewIndex);
        // marginTop is in pixels, not dp, and is boxed to an Integer that Field.set unboxes for a
        // primitive field; mMenuView was set along the getBottomNavigationItemView path.
        setField(BottomNavigationItemView.class, view, "defaultMargin", marginTop);
        mMenuView.updateMenuView();
        return this;
    }
}
