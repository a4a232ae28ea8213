/*
 * Detects the soft keyboard opening and closing by watching the visible height of an activity's
 * window on each global layout pass. The first pass records a baseline height. Later passes
 * compare against it, report a show or hide to the listener when the change is more than 200
 * pixels, and then adopt the new height as the baseline. Callers use attach, which builds the
 * object and sets the listener in one step.
 */
package com.misatia.uomanage.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 *  动态键盘监听类
 */

public class SoftKeyBoardListener {
    private View decorView;//整个布局的view
    /**
     * Zero means no baseline has been recorded yet; only the layout callback sets this field.
     */
    int lastHeight;//初始布局的高度
    private OnKeyboardChangeListener listener;//定义好的接口，供外部调用，获取键盘的状态和高度

    /**
     * 在onCreate()方法中实例化一次SoftKeyBoardListener即可，构造方法里面需要传入Activity对象
     *
     * @param activity
     */
    public SoftKeyBoardListener(Activity activity) {
        decorView = activity.getWindow().getDecorView();

        //监听当前Activity的View的各种事件。
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        //判断当前键盘状态（弹出或隐藏）的主要依据是View的可视区域的高度是否有变化
                        //获取当前界面可视部分
                        Rect rect = new Rect();
                        // The visible frame leaves out the area the keyboard covers, so its height
                        // shrinks while the keyboard is shown.
                        decorView.getWindowVisibleDisplayFrame(rect);
                        //获取可视区域的高度
                        int screenHeight = rect.height();
                        System.out.println("" + screenHeight);
                        // The first layout pass only stores the baseline and reports nothing.
                        if (lastHeight == 0) {
                            lastHeight = screenHeight;
                            return;
                        } else if (lastHeight == screenHeight) {//高度没变时
                            return;
                        }
                        /**
                         *键盘弹出时软键盘的高度是在两次的高度差中，键盘收起时软键盘的高度是最近的一次高度差
                         */
                        //通过上次高度和当前高度进行比较判断键盘弹出还是收起
                        if (lastHeight - screenHeight > 200) { //高度矮了
                            //键盘弹出
                            if (listener != null) {//外部监听不为空，将当前软键盘的状态方法
                                listener.onKeyboardShown(lastHeight - screenHeight);
                            }
                            lastHeight = screenHeight;
                        } else if (screenHeight - lastHeight > 200) { //高度变高了
                            //键盘收起
                            if (listener != null) {
                                //将外部的监听方法，处理的代码放在当前的收起方法里
                                listener.onKeyboardHidden(screenHeight - lastHeight);
                            }
                            // Changes of 200 pixels or less leave lastHeight as it is, so several
                            // small shifts can add up until one comparison crosses the threshold.
                            lastHeight = screenHeight;
                        }
                    }
                });
    }

    /**
     * 事件监听接口
     */
    public interface OnKeyboardChangeListener {

        void onKeyboardShown(int h);// 键盘弹出  h：高度

        void onKeyboardHidden(int h);// 键盘收起 h.键盘高度
    }

    /**
     * 创建一个自身对象
     *
     * @param activity
     * @param listener
     */
    public static void attach(Activity activity, OnKeyboardChangeListener listener) {
        // The new instance is not returned, and because the setter is private, the listener can
        // only be set here.
        new SoftKeyBoardListener(activity).setOnSoftKeyBoardChangeListener(listener);
    }

    /**
     * 设置软键盘弹出和收起的监听
     *
     * @param listener
     */
    private void setOnSoftKeyBoardChangeListener(OnKeyboardChangeListener listener) {
        this.listener = listener;
    }
}
