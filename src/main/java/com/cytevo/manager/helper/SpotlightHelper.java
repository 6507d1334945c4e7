/*
 * A show method pairs target views with string resources as steps. show drops the unusable steps
 * and lays a dimmed full-screen overlay over the activity's content view. showNext then draws a
 * light frame over the next target and a text hint beside it. Each tap on the overlay takes the
 * next step from the same queue until none remain and the overlay is removed.
 */
package com.cytevo.manager.helper;

import android.graphics.Color;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.cytevo.appbase.helper.PreferencesHelper;
import com.cytevo.manager.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * One-time tutorial overlays: each tutorial dims the screen, frames its target view and shows a hint
 * next to it; a tap moves to the next hint or closes the overlay. A preference flag per tutorial
 * keeps it from showing again until resetTutorials.
 */
public class SpotlightHelper
{
	/**
	 * Preference keys, one per tutorial. The show methods pick them by index, so the order here
	 * must match those calls, and resetTutorials clears every one of them.
	 */
	private static final String[] TUTORIALS = {"spotlightAdvancedSearch", "spotlightAdvancedSearchSheet",
			"spotlightDeckDetail", "spotlightDecks", "spotlightFolders", "spotlightFolderCardSwipe",
			"spotlightTradeCardSwipe", "spotlightWishListCardSwipe", "spotlightMoversFilter"};

	private static SpotlightHelper instance;

	/**
	 * The overlay on screen, or null once its last hint is dismissed. It is shared by all
	 * tutorials, and while it is attached show starts no other tutorial.
	 */
	private FrameLayout overlay;

	public static synchronized SpotlightHelper getInstance()
	{
		if (instance == null)
			instance = new SpotlightHelper();
		return instance;
	}

	private SpotlightHelper()
	{
	}

	public void showAdvancedSearchSpotlight(AppCompatActivity activity, FloatingActionButton fab)
	{
		show(activity, TUTORIALS[0], new Step(fab, R.string.spotlight_advanced_search));
	}

	public void showAdvancedSearchBottomSheetSpotlight(AppCompatActivity activity, ImageButton closeButton)
	{
		show(activity, TUTORIALS[1], new Step(closeButton, R.string.spotlight_advanced_search_sheet));
	}

	public void showDeckDetailSpotlights(AppCompatActivity activity, View drawButton, LinearLayout firstCard)
	{
		show(activity, TUTORIALS[2], new Step(drawButton, R.string.spotlight_deck_detail_draw),
				new Step(firstCard, R.string.spotlight_deck_detail_card));
	}

	public void showDeckSpotlights(AppCompatActivity activity, CardView firstDeck, int childCount)
	{
		// The first-deck tutorial is only offered when the list has more than one child view.
		if (childCount > 1)
			show(activity, TUTORIALS[3], new Step(firstDeck, R.string.spotlight_decks));
	}

	public void showFolderSpotlights(AppCompatActivity activity, CardView firstFolder, int childCount)
	{
		if (childCount > 1)
			show(activity, TUTORIALS[4], new Step(firstFolder, R.string.spotlight_folders));
	}

	public void showFolderCardSwipeSpotlight(AppCompatActivity activity, CardView card)
	{
		show(activity, TUTORIALS[5], new Step(card, R.string.spotlight_folder_card_swipe));
	}

	public void showTradeCardSwipeSpotlight(AppCompatActivity activity, CardView card)
	{
		show(activity, TUTORIALS[6], new Step(card, R.string.spotlight_trade_card_swipe));
	}

	public void showWishListCardSwipeSpotlight(AppCompatActivity activity, CardView card)
	{
		show(activity, TUTORIALS[7], new Step(card, R.string.spotlight_wish_list_card_swipe));
	}

	public void showMoversFilterSpotlight(AppCompatActivity activity, FloatingActionButton fab)
	{
		show(activity, TUTORIALS[8], new Step(fab, R.string.spotlight_movers_filter));
	}

	/**
	 * Makes every tutorial show again.
	 */
	public void resetTutorials(AppCompatActivity activity)
	{
		if (activity == null)
			return;
		for (String key : TUTORIALS)
			PreferencesHelper.removePreferences(activity, key);
	}

	private void show(AppCompatActivity activity, String key, Step... steps)
	{
		// An overlay left behind by a destroyed activity is no longer attached and does not block.
		if (activity == null || activity.isFinishing() || (this.overlay != null && this.overlay.isAttachedToWindow())
				|| PreferencesHelper.getPreferences(activity, key, false))
			return;
		// Only targets that are shown and already laid out (width above zero) get a hint. When no
		// step remains, the tutorial is not marked as seen and can still show later.
		Deque<Step> queue = new ArrayDeque<>();
		for (Step step : steps)
		{
			if (step.target != null && step.target.isShown() && step.target.getWidth() > 0)
				queue.add(step);
		}
		if (queue.isEmpty())
			return;
		// The flag is set before the overlay appears, so the tutorial counts as seen even if it is
		// never tapped through.
		PreferencesHelper.setPreferences(activity, key, true);
		ViewGroup root = activity.findViewById(android.R.id.content);
		this.overlay = new FrameLayout(activity);
		this.overlay.setBackgroundColor(Color.argb(180, 0, 0, 0));
		// The overlay is clickable so taps don't reach the views underneath.
		this.overlay.setClickable(true);
		this.overlay.setOnClickListener(v -> showNext(root, queue));
		root.addView(this.overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		// The first step is drawn right away; later ones come from taps.
		showNext(root, queue);
	}

	private void showNext(ViewGroup root, Deque<Step> queue)
	{
		if (queue.isEmpty())
		{
			// With the queue empty, the overlay is removed and the field cleared, which lets the
			// next tutorial show.
			root.removeView(this.overlay);
			this.overlay = null;
			return;
		}
		Step step = queue.poll();
		this.overlay.removeAllViews();
		Rect target = new Rect();
		step.target.getGlobalVisibleRect(target);
		Rect rootRect = new Rect();
		root.getGlobalVisibleRect(rootRect);
		// Global coordinates become coordinates inside the content root so they can serve as
		// margins in the full-size overlay. For example, a target at global top 300 with the root
		// at top 80 gets topMargin 220.
		target.offset(-rootRect.left, -rootRect.top);

		View frame = new View(this.overlay.getContext());
		frame.setBackgroundColor(Color.argb(70, 255, 255, 255));
		FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(target.width(), target.height());
		frameParams.leftMargin = target.left;
		frameParams.topMargin = target.top;
		this.overlay.addView(frame, frameParams);

		TextView hint = new TextView(this.overlay.getContext());
		hint.setText(step.text);
		hint.setTextColor(Color.WHITE);
		hint.setTextSize(18);
		// 16 dp in pixels; at density 2.0 this is 32 px.
		int padding = (int) (16 * root.getResources().getDisplayMetrics().density);
		hint.setPadding(padding, padding, padding, padding);
		FrameLayout.LayoutParams hintParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// The hint goes below the target when it sits in the upper half, above it otherwise.
		if (target.centerY() < root.getHeight() / 2)
		{
			hintParams.gravity = Gravity.TOP;
			hintParams.topMargin = target.bottom;
		}
		else
		{
			hintParams.gravity = Gravity.BOTTOM;
			// The bottom margin is the distance from the target's top to the root's bottom, so the
			// hint's lower edge meets the target's top. For example, root height 1800 and target
			// top 1500 give a margin of 300.
			hintParams.bottomMargin = root.getHeight() - target.top;
		}
		this.overlay.addView(hint, hintParams);
	}

	/**
	 * One hint: the view to frame and its text (a string resource).
	 */
	private static class Step
	{
		final View target;
		final int text;

		Step(View target, int text)
		{
			this.target = target;
			this.text = text;
		}
	}
}
