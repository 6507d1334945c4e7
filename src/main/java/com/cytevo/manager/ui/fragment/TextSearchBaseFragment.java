/*
 * Paged text search over cards in the chosen card language, shown in a RecyclerView. A new query,
 * a language change, or a resume with stale rows clears the rows, resets dbOffset to 0 and sends a
 * query. Results arrive through HandleOnCardsQueryEvent, which advances dbOffset, appends rows and
 * refreshes the adapter. Scrolling down near the end asks for the next page, and isLoadingData
 * blocks repeat requests until a result arrives. Subclasses supply item clicks, advanced search
 * and extra setup through abstract hooks that setup calls after the views are bound.
 */
package com.cytevo.manager.ui.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cytevo.appbase.eventbus.event.OnErrorEvent;
import com.cytevo.appbase.helper.LogHelper;
import com.cytevo.manager.R;
import com.cytevo.manager.api.model.LayoutInfoModel;
import com.cytevo.manager.business.event.OnCardsQueryEvent;
import com.cytevo.manager.helper.LanguageHelper;
import com.cytevo.manager.helper.ManagerPreferencesHelper;
import com.cytevo.manager.helper.SpotlightHelper;
import com.cytevo.manager.listener.AdvancedSearchListener;
import com.cytevo.manager.listener.SearchListener;
import com.cytevo.manager.ui.adapter.CardSearchAdapter;
import com.cytevo.manager.ui.adapter.wrapper.CardSearchWrapper;
import com.cytevo.manager.ui.fragment.generated.TextSearchBaseFragmentGenerated;
import com.cytevo.manager.ui.fragment.sheetdialog.LanguagesSheetDialogFragment;
import com.cytevo.manager.utils.FlavorUtilsKt;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class TextSearchBaseFragment extends TextSearchBaseFragmentGenerated {
	public final static String TAG = "TextSearchBaseFragment";

	/**
	 * Rows shown by the adapter; replaced with a new list on every reset and appended to as pages
	 * arrive.
	 */
	private List<CardSearchWrapper> wrappers = new ArrayList<>();
	private CardSearchAdapter mAdapter;
	/**
	 * Offset of the next page to request: the number of rows received since the last reset, for
	 * example 0, then 40 after a 40-row page.
	 */
	private int dbOffset = 0;
	/**
	 * Set only by the scroll listener and cleared when a result arrives, so scrolling makes one
	 * page request at a time.
	 */
	private boolean isLoadingData = false;
	protected RecyclerView rvSearch;
	protected TextView tvEmpty;
	protected SearchView searchView;
	protected FloatingActionButton advSearchFab;
	protected SearchListener searchListener;
	protected AdvancedSearchListener advancedSearchListener;
	protected View.OnClickListener advSearchFabListener;
	private ImageView ivFlag;
	/**
	 * Language the current rows were loaded in; onResume reloads when the stored card language
	 * differs from it.
	 */
	private String currentLanguage = ManagerPreferencesHelper.getInstance().getCardLanguage();

	public static TextSearchBaseFragment newInstance() {
		return null;
	}

	@Override
	protected void setup(Bundle savedInstanceState) {
		super.setup(savedInstanceState);
		setBottomNavigationViewVisibility(false);

		advSearchFabListener = v -> {
			try {
				navigationHelper.navigateToAdvancedSearchFragment(getAppCompatActivity(), advancedSearchListener);
			} catch (NullPointerException e) {
			}
		};

		ivFlag = getView().findViewById(R.id.iv_flag);
		ivFlag.setOnClickListener(v -> languageChange());
		tvEmpty = getView().findViewById(R.id.tv_empty);
		advSearchFab = getView().findViewById(R.id.fab_adv_search);
		if (FlavorUtilsKt.isPokemon() || FlavorUtilsKt.isFaB()) {
			// No advanced search for these flavors
			advSearchFab.setVisibility(View.GONE);
		}
		advSearchFab.setOnClickListener(advSearchFabListener);

		// The flag, search view and recycler view are bound before the subclass hooks run, so the
		// hooks can use rvSearch, searchView and advSearchFab.
		setCurrentLanguageFlag();
		setupSearchView();
		setupRecyclerView();
		additionalSetup();
		setupItemClickListener();
		setupAdvancedSearchListener();
		SpotlightHelper.getInstance().showAdvancedSearchSpotlight(getAppCompatActivity(), advSearchFab);
	}

	private void languageChange() {
		LanguagesSheetDialogFragment dialog = LanguagesSheetDialogFragment.newInstance();
		dialog.setLanguageCodes(Arrays.asList(LanguageHelper.getInstance().getLanguageCodes(getContext())));
		// The chosen language is saved first so the flag and the new query both use it. Rows,
		// offset and scroll position are reset so results start at the top. currentLanguage is not
		// changed here, so the next onResume sees a different language and reloads from offset 0.
		dialog.setChangeLanguageListener(code -> {
			ManagerPreferencesHelper.getInstance().setCardLanguage(code);
			setCurrentLanguageFlag();
			dbOffset = 0;
			wrappers = new ArrayList<>();
			rvSearch.scrollToPosition(0);
			sendGetCardsQueryAction(searchView.getQuery().toString(), dbOffset, ManagerPreferencesHelper.getInstance().getCardLanguage());
		});
		dialog.show(getAppCompatActivity().getSupportFragmentManager(), "");
	}

	private void setCurrentLanguageFlag() {
		Drawable drawable = ResourcesCompat.getDrawable(getResources(), LanguageHelper.getInstance().getLanguageIconByCode(getContext(), ManagerPreferencesHelper.getInstance().getCardLanguage()), null);
		ivFlag.setImageDrawable(drawable);
	}

	protected abstract void setupItemClickListener();

	protected abstract void setupAdvancedSearchListener();

	protected abstract void additionalSetup();

	private void setupRecyclerView() {
		rvSearch = getView().findViewById(R.id.rv_search);
		final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
		mAdapter = new CardSearchAdapter();
		rvSearch.setLayoutManager(linearLayoutManager);
		rvSearch.setAdapter(mAdapter);

		rvSearch.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				if (dy > 0) {
					int visibleItemCount = linearLayoutManager.getChildCount();
					int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();

					// Asks for the next page when the list is non-empty, nothing is loading and
					// fewer than 20 rows lie below the visible ones. For example, with 40 rows,
					// first visible 15 and 6 visible, 15 + 6 + 20 = 41 > 40 sends a request at
					// dbOffset.
					if (wrappers.size() > 0 && !isLoadingData && (firstVisibleItemPosition + visibleItemCount + 20 > wrappers.size())) {
						LogHelper.getInstance().debug(TAG, "Scroll new page request activated. Wrappers size: " + wrappers.size() + " visibleItemCount: " + visibleItemCount + " pastVisibleItems: " + firstVisibleItemPosition);
						isLoadingData = true;
						sendGetCardsQueryAction(searchView.getQuery().toString(), dbOffset, ManagerPreferencesHelper.getInstance().getCardLanguage());
					}
				}
			}
		});

		additionalRecyclerviewSetup();
	}

	protected abstract void additionalRecyclerviewSetup();

	private void setupSearchView() {
		searchView = getView().findViewById(R.id.searchview_cards);
		searchView.setOnClickListener(v -> getAppCompatActivity().onBackPressed());
	}

	private void showEmptyViews() {
		if (wrappers.isEmpty()) {
			// The empty message names the language unless the card language is "en".
			tvEmpty.setText(ManagerPreferencesHelper.getInstance().getCardLanguage().equals("en") ? R.string.no_cards_found : R.string.no_cards_found_language);
			tvEmpty.setVisibility(View.VISIBLE);
		} else {
			tvEmpty.setVisibility(View.GONE);
		}
	}

	private void addLayoutInfoList(List<LayoutInfoModel> layoutInfoList) {
		for (LayoutInfoModel layoutInfo : layoutInfoList) {
			// Each row gets the current searchListener, so a subclass must set it in
			// setupItemClickListener before results arrive.
			wrappers.add(new CardSearchWrapper(layoutInfo, searchListener));
		}
	}

	private void updateRecyclerView() {
		showEmptyViews();
		mAdapter.updateAndNotifyDataSet(wrappers);
	}

	@Override
	public void onResume() {
		super.onResume();
		searchView.setOnQueryTextListener(queryTextListener);

		// Existing rows are kept when there are some and the card language has not changed since
		// they were loaded; otherwise the current query reloads from the start.
		if (wrappers != null && wrappers.size() > 0 && currentLanguage.equals(ManagerPreferencesHelper.getInstance().getCardLanguage())) {
			updateRecyclerView();
		} else {
			wrappers = new ArrayList<>();
			currentLanguage = ManagerPreferencesHelper.getInstance().getCardLanguage();
			// The paging offset restarts at 0 along with the rows.
			dbOffset = 0;
			sendGetCardsQueryAction(searchView.getQuery().toString(), dbOffset, ManagerPreferencesHelper.getInstance().getCardLanguage());
		}
	}

	private final SearchView.OnQueryTextListener queryTextListener = new SearchView.OnQueryTextListener() {
		@Override
		public boolean onQueryTextSubmit(String query) {
			return false;
		}

		@Override
		public boolean onQueryTextChange(String newText) {
			// The language flag is shown only while the query is empty.
			ivFlag.setVisibility(newText.isEmpty() ? View.VISIBLE : View.GONE);

			// Each change of text restarts the search from offset 0 with a fresh list.
			wrappers = new ArrayList<>();
			dbOffset = 0;

			sendGetCardsQueryAction(newText, dbOffset, ManagerPreferencesHelper.getInstance().getCardLanguage());
			return false;
		}
	};

	@Override
	public void HandleOnCardsQueryEvent(OnCardsQueryEvent event) {
		// The offset advances by the page size before the rows are added; an empty page leaves it
		// unchanged but still refreshes the empty view.
		dbOffset += event.getCardsQuery().size();
		addLayoutInfoList(event.getCardsQuery());
		updateRecyclerView();
		// Cleared last so the scroll listener can ask for the next page.
		isLoadingData = false;
	}

	@Override
	public void HandleOnErrorEvent(OnErrorEvent event) {
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		hideKeyBoard();
	}

	// Hide soft keyboard
	protected void hideKeyBoard() {
		// searchView is null until setupSearchView runs, so onDestroy can call this even when
		// setup never ran.
		if(searchView != null){
			searchView.clearFocus();
			InputMethodManager imm = (InputMethodManager) getAppCompatActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(searchView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}
}
