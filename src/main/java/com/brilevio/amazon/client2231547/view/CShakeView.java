// SKELETON: filled by its issue
package com.brilevio.amazon.client2231547.view;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import com.brilevio.amazon.client2231547.BaseActivity;

import unnamed.ActionItem;
import unnamed.ShakeDetector;
import unnamed.SoundResources;

public class CShakeView extends LinearLayout {
    private ShakeDetector shakeDetector;
    private boolean shaking;
    private int resultType;
    private View resultLayout, resultView11, resultView12, resultView18, resultView19, hintView;
    private Animation shakeAnimation;
    private SoundResources soundResources;

    public static ShakeDetector getShakeDetector(CShakeView view) {
        return view.shakeDetector;
    }

    public static boolean isShaking(CShakeView view) {
        return view.shaking;
    }

    public static int getResultType(CShakeView view) {
        return view.resultType;
    }

    public static View getResultLayout(CShakeView view) {
        return view.resultLayout;
    }

    public static View getResultView11(CShakeView view) {
        return view.resultView11;
    }

    public static View getResultView12(CShakeView view) {
        return view.resultView12;
    }

    public static View getResultView18(CShakeView view) {
        return view.resultView18;
    }

    public static View getResultView19(CShakeView view) {
        return view.resultView19;
    }

    public static View getHintView(CShakeView view) {
        return view.hintView;
    }

    public static Animation getShakeAnimation(CShakeView view) {
        return view.shakeAnimation;
    }

    public static SoundResources getSoundResources(CShakeView view) {
        return view.soundResources;
    }

    public CShakeView(Context context) {
        super(context);
    }

    public final void bind(BaseActivity activity, ActionItem actionItem) {
    }

    public void startShake() {
    }

    public void restartShake() {
    }
}
