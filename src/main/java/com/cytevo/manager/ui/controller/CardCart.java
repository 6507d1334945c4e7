/*
 * Drives an add-card overlay that lives in the window of the given CoordinatorLayout. showCart
 * flies a card image along a path toward the bottom-right corner, loads the image with Glide and
 * fades in the quantity buttons. One click listener, selectQuantity, serves all eight buttons: the
 * fixed quantities, the typed amount and the cancel button close the overlay and report to the
 * AddDeckCardListener, while the more and cancel-input buttons only open or shrink the input card.
 * The isShowing flag stops showCart from restarting while the overlay is open. clearMemory
 * detaches everything when the host is done.
 */
package com.cytevo.manager.ui.controller;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Path;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.cytevo.manager.R;
import com.cytevo.manager.listener.AddDeckCardListener;
import com.cytevo.manager.utils.FlavorUtilsKt;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.button.MaterialButton;

public final class CardCart {

    private CoordinatorLayout generalLayout;
    private ImageView ivAnimated;
    private EditText etCards;
    private MaterialButton btnAdd;
    private LinearLayout llCardNumberChoice;
    private MaterialButton btnHide;
    private View invisibleView;
    private CardView cvMore;
    private ImageButton btnCardNumber1, btnCardNumber2, btnCardNumber3, btnCardNumber4, btnCardNumberMore, btnCancelCard;
    /**
     * True from showCart until the next close. It blocks a second showCart, and the drop
     * animation's repeat callback reads it to decide whether to hide the chosen button.
     */
    private boolean isShowing = false;
    private int cardQuantity = 4;
    /**
     * Shows the soft keyboard for etCards when the input card opens and hides it when the card
     * shrinks.
     */
    private InputMethodManager imm;
    private AddDeckCardListener addDeckCardListener;

    public CardCart(CoordinatorLayout generalLayout, AddDeckCardListener addDeckCardListener) {
        this.generalLayout = generalLayout;
        this.addDeckCardListener = addDeckCardListener;
        setup();
    }

    /**
     * Views are found through generalLayout.getRootView(), so they may sit anywhere in the same
     * window, not only inside generalLayout. They must exist before construction, or the listener
     * calls below would fail on null.
     */
    private void setup() {
        imm = (InputMethodManager) generalLayout.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        etCards = generalLayout.getRootView().findViewById(R.id.et_card_numbers);
        btnAdd = generalLayout.getRootView().findViewById(R.id.btn_add);
        btnHide = generalLayout.getRootView().findViewById(R.id.btn_cancel);
        cvMore = generalLayout.getRootView().findViewById(R.id.cv_more);
        invisibleView = generalLayout.getRootView().findViewById(R.id.invisible_view);
        llCardNumberChoice = generalLayout.getRootView().findViewById(R.id.ll_card_number_choice);
        ivAnimated = generalLayout.getRootView().findViewById(R.id.iv_animation);
        btnCardNumber1 = generalLayout.getRootView().findViewById(R.id.btn_card_number_1);
        btnCardNumber2 = generalLayout.getRootView().findViewById(R.id.btn_card_number_2);
        btnCardNumber3 = generalLayout.getRootView().findViewById(R.id.btn_card_number_3);
        btnCardNumber4 = generalLayout.getRootView().findViewById(R.id.btn_card_number_4);
        // The fourth quantity button starts hidden. showCardQuantityChoices later decides, per
        // flavor, whether it becomes visible.
        btnCardNumber4.setVisibility(View.GONE);
        btnCardNumberMore = generalLayout.getRootView().findViewById(R.id.btn_card_number_more);
        btnCancelCard = generalLayout.getRootView().findViewById(R.id.btn_cancel_card);
        // Every button shares one listener, which tells them apart by view id.
        btnCardNumber1.setOnClickListener(selectQuantity);
        btnCardNumber2.setOnClickListener(selectQuantity);
        btnCardNumber3.setOnClickListener(selectQuantity);
        btnCardNumber4.setOnClickListener(selectQuantity);
        btnCardNumberMore.setOnClickListener(selectQuantity);
        btnCancelCard.setOnClickListener(selectQuantity);
        btnAdd.setOnClickListener(selectQuantity);
        btnHide.setOnClickListener(selectQuantity);
    }

    /**
     * animationStart is the Y coordinate where the flying image starts, at X 0. A call while the
     * overlay is already showing does nothing, so the animation and the image load never overlap.
     */
    public void showCart(float animationStart, String cardUrl) {
        if (!isShowing) {
            animatePath(animationStart);
            showAndLoadImage(cardUrl);
            openCart();
            showCardQuantityChoices();
            isShowing = true;
        }
    }

    private void openCart() {
        invisibleView.setVisibility(View.VISIBLE);
    }

    private void animatePath(float boxY) {
        // The end point uses the current measured sizes in pixels. For a 1080x1920 layout and a
        // 200x280 image, finishX = 1080 - 218 = 862 and finishY = 1920 - 340 = 1580. The image
        // then moves right along boxY and down to (862, 1580).
        float finishX = generalLayout.getWidth() - (ivAnimated.getWidth() + 18);
        float finishY = generalLayout.getHeight() - (ivAnimated.getHeight() + 60);
        Path path = new Path();
        path.moveTo(0, 0 + boxY);
        path.lineTo(finishX, boxY);
        path.lineTo(finishX, finishY);
        // Animates View.X and View.Y together along the path. The overshoot interpolator with
        // tension 0.7 carries the image slightly past the corner before it settles, over 700 ms.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(ivAnimated, View.X, View.Y, path);
        objectAnimator.setDuration(700);
        final OvershootInterpolator moveItInterpolator = new OvershootInterpolator(0.7f);
        objectAnimator.setInterpolator(moveItInterpolator);
        objectAnimator.start();
    }

    private void showAndLoadImage(String cardUrl) {
        ivAnimated.setVisibility(View.VISIBLE);
        // The image is decoded at the view's current size in RGB_565, which stores no alpha and
        // uses less memory per pixel. The placeholder shows until the load finishes.
        RequestOptions options = new RequestOptions()
                .override(ivAnimated.getWidth(), ivAnimated.getHeight())
                .format(DecodeFormat.PREFER_RGB_565)
                .placeholder(R.drawable.ic_loading_card)
                .centerCrop();
        Glide.with(ivAnimated)
                .load(cardUrl)
                .apply(options)
                .into(ivAnimated);
    }

    /**
     * Each child fades in, delayed by its index times 85 ms, so the child at index 3 starts at 255
     * ms. When isFaB() or isYugioh() is true, btn_card_number_4 stays GONE but still takes up its
     * index, which leaves a gap in the stagger.
     */
    private void showCardQuantityChoices() {
        llCardNumberChoice.setVisibility(View.VISIBLE);
        for (int cont = 0; cont < llCardNumberChoice.getChildCount(); cont++) {
            if(FlavorUtilsKt.isFaB() || FlavorUtilsKt.isYugioh()) {
                if(llCardNumberChoice.getChildAt(cont).getId() == R.id.btn_card_number_4) {
                    llCardNumberChoice.getChildAt(cont).setVisibility(View.GONE);
                } else {
                    llCardNumberChoice.getChildAt(cont).setVisibility(View.VISIBLE);
                    llCardNumberChoice.getChildAt(cont).setAlpha(0f);
                    llCardNumberChoice.getChildAt(cont).animate()
                            .alpha(1f)
                            .setStartDelay(cont * 85);
                }
            } else {
                llCardNumberChoice.getChildAt(cont).setVisibility(View.VISIBLE);
                llCardNumberChoice.getChildAt(cont).setAlpha(0f);
                llCardNumberChoice.getChildAt(cont).animate()
                        .alpha(1f)
                        .setStartDelay(cont * 85);
            }
        }
    }

    /**
     * Hides invisibleView and slides the image past the right edge after 300 ms. Every other child
     * becomes INVISIBLE and keeps its layout space, except btn_card_number_4, which stays GONE in
     * the FaB and Yugioh flavors. If selectedOne is not a child of llCardNumberChoice, every child
     * is simply hidden and no drop animation runs.
     */
    private void clearCardQuantityChoiceAndCloseCart(View selectedOne) {
        invisibleView.setVisibility(View.GONE);
        ivAnimated.animate()
                .x(generalLayout.getWidth())
                .setStartDelay(300)
                .setInterpolator(new OvershootInterpolator());
        for (int cont = 0; cont < llCardNumberChoice.getChildCount(); cont++) {
            if (selectedOne != llCardNumberChoice.getChildAt(cont)) {
                if(FlavorUtilsKt.isFaB() || FlavorUtilsKt.isYugioh()) {
                    if(llCardNumberChoice.getChildAt(cont).getId() == R.id.btn_card_number_4) {
                        llCardNumberChoice.getChildAt(cont).setVisibility(View.GONE);
                    } else {
                        llCardNumberChoice.getChildAt(cont).setVisibility(View.INVISIBLE);
                    }
                } else {
                    llCardNumberChoice.getChildAt(cont).setVisibility(View.INVISIBLE);
                }
            } else {
                // The chosen button drops 800 px and plays back once in reverse. The repeat
                // callback fires at the lowest point and hides it there, unless showCart has
                // opened the overlay again in the meantime.
                ObjectAnimator animEnd = ObjectAnimator.ofFloat(selectedOne, "translationY", 800);
                animEnd.setStartDelay(150);
                animEnd.setRepeatCount(1);
                animEnd.setRepeatMode(ValueAnimator.REVERSE);
                animEnd.start();
                // The listener is added after start, but the repeat comes only after the 150 ms
                // delay and the first pass, so it is still caught.
                animEnd.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationRepeat(Animator animation) {
                        super.onAnimationRepeat(animation);
                        if (!isShowing) {
                            selectedOne.setVisibility(View.INVISIBLE);
                        }
                    }
                });
            }
        }
        // The flag is cleared only after the animations are queued. By the time the repeat
        // callback reads it, the flag is false unless the overlay was reopened.
        isShowing = false;
    }

    /**
     * For the fixed quantities the overlay closes first and the listener is told afterwards. The
     * more button only opens the input card and leaves the overlay open.
     */
    private final View.OnClickListener selectQuantity = v -> {
        switch (v.getId()) {
            case R.id.btn_card_number_1:
                clearCardQuantityChoiceAndCloseCart(v);
                addDeckCardListener.onAddDeckCard(1);
                break;
            case R.id.btn_card_number_2:
                clearCardQuantityChoiceAndCloseCart(v);
                addDeckCardListener.onAddDeckCard(2);
                break;
            case R.id.btn_card_number_3:
                clearCardQuantityChoiceAndCloseCart(v);
                addDeckCardListener.onAddDeckCard(3);
                break;
            case R.id.btn_card_number_4:
                clearCardQuantityChoiceAndCloseCart(v);
                addDeckCardListener.onAddDeckCard(4);
                break;
            case R.id.btn_card_number_more:
                showCvMore();
                break;
            case R.id.btn_cancel_card:
                clearCardQuantityChoiceAndCloseCart(v);
                addDeckCardListener.onCancelCard();
                break;
            case R.id.btn_add:
                int amount;
                try {
                    // Empty or non-numeric text breaks out here, so the overlay stays open and
                    // nothing is reported.
                    amount = Integer.parseInt(etCards.getText().toString());
                } catch (NumberFormatException e) {
                    break;
                }
                clearCardQuantityChoiceAndCloseCart(v);
                // An entered 0 is sent as 1.
                addDeckCardListener.onAddDeckCard(amount != 0 ? amount : 1);
                hideCvMore();
                break;
            // btnHide only shrinks the input card; the quantity buttons stay open.
            case R.id.btn_cancel:
                hideCvMore();
                break;
        }
    };

    /**
     * Hides the keyboard using the layout's window token, then removes etCards at once. The card
     * shrinks as a square from 500 to 0 px over 300 ms and is set INVISIBLE when the animation
     * ends.
     */
    private void hideCvMore() {
        imm.hideSoftInputFromWindow(generalLayout.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        ValueAnimator mAnimator = ValueAnimator.ofInt(500, 0);
        mAnimator.setDuration(300);
        etCards.setVisibility(View.GONE);
        mAnimator.addUpdateListener(animation -> {
            Integer value = (Integer) animation.getAnimatedValue();
            cvMore.getLayoutParams().height = value.intValue();
            cvMore.getLayoutParams().width = value.intValue();
            cvMore.requestLayout();
        });
        mAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                cvMore.setVisibility(View.INVISIBLE);
            }
        });
        mAnimator.start();
    }

    /**
     * The card grows from 0 to a height of 500 px with a width 150 px larger, so it ends at
     * 650x500. The overshoot briefly pushes it past that size. It is made visible and raised at
     * once, and the field is prefilled with 5 and focused so the keyboard opens on it.
     */
    private void showCvMore() {
        ValueAnimator mAnimator = ValueAnimator.ofInt(0, 500);
        mAnimator.setDuration(400);
        mAnimator.setInterpolator(new OvershootInterpolator());
        mAnimator.addUpdateListener(animation -> {
            Integer value = (Integer) animation.getAnimatedValue();
            cvMore.getLayoutParams().height = value.intValue();
            cvMore.getLayoutParams().width = value.intValue() + 150;
            cvMore.requestLayout();
        });
        mAnimator.start();
        cvMore.setVisibility(View.VISIBLE);
        cvMore.setElevation(16);
        etCards.setVisibility(View.VISIBLE);
        etCards.setText("5");
        etCards.requestFocus();
        imm.showSoftInput(etCards, 1);
    }

    private void setupShapePathModel() {
    }

    /**
     * Glide failures are swallowed so the cleanup below always runs. Removing the click listeners
     * and dropping the AddDeckCardListener reference means later clicks report nothing, and this
     * object no longer holds on to the host.
     */
    public void clearMemory() {
        try {
            Glide.with(ivAnimated).clear(ivAnimated);
            Glide.get(ivAnimated.getContext()).clearMemory();
        } catch (Exception e) {
        }
        btnCardNumber1.setOnClickListener(null);
        btnCardNumber2.setOnClickListener(null);
        btnCardNumber3.setOnClickListener(null);
        btnCardNumber4.setOnClickListener(null);
        btnCardNumberMore.setOnClickListener(null);
        btnCancelCard.setOnClickListener(null);
        btnAdd.setOnClickListener(null);
        btnHide.setOnClickListener(null);
        addDeckCardListener = null;
    }
}
