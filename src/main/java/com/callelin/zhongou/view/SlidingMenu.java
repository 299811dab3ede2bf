/*
 * Slides child 1 over child 0 by animating its translationX between minus its width and 0.
 * onLayout keeps a closed menu hidden whenever layout runs. toggle() flips isOpen before it starts
 * the animation, so a layout during the slide does not fight it. The listener hears only toggles,
 * not layouts.
 */
package com.callelin.zhongou.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A side menu over the content. Child 0 is the content, child 1 the menu panel. Closed, the menu
 * sits translated fully off the left edge; toggle() slides it in or out.
 */
public class SlidingMenu extends FrameLayout {

    /**
     * Set at the start of a slide, not at its end, so it always gives the target state.
     */
    private boolean isOpen;
    private ObjectAnimator animator;
    private OnOpenStatusListener onOpenStatusListener;

    public SlidingMenu(Context context) {
        super(context);
    }

    public SlidingMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlidingMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnOpenStatusListener(OnOpenStatusListener onOpenStatusListener) {
        this.onOpenStatusListener = onOpenStatusListener;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View menu = getChildAt(1);
        // The menu's width is only known after layout, so a closed menu is put off-screen here,
        // unless it is sliding.
        if (menu != null && !isOpen && (animator == null || !animator.isRunning())) {
            // Example: a closed menu 300 pixels wide gets translationX -300, which puts its right
            // edge on the content's left edge.
            menu.setTranslationX(-menu.getWidth());
        }
    }

    /**
     * Opens the menu when closed and closes it when open; the listener hears the new state at once.
     */
    public void toggle() {
        View menu = getChildAt(1);
        // With fewer than two children there is nothing to slide, and isOpen stays as it was.
        if (menu == null) return;
        isOpen = !isOpen;
        if (animator != null) {
            // Cancelling stops the old slide, so two animators never move the same view.
            animator.cancel();
        }
        // Starts from the current translation, so toggling mid-slide turns back from where the
        // menu is; with a width of 300, opening goes to 0 and closing goes to -300.
        animator = ObjectAnimator.ofFloat(menu, View.TRANSLATION_X, menu.getTranslationX(), isOpen ? 0 : -menu.getWidth());
        animator.setDuration(200);
        animator.start();
        if (onOpenStatusListener != null) {
            onOpenStatusListener.onOpenStatus(isOpen);
        }
    }

    public interface OnOpenStatusListener {
        void onOpenStatus(boolean isOpen);
    }
}
