/*
 * Runs an advanced card search screen: a bottom sheet holds seven filter tabs in a ViewPager2, and
 * a result list sits behind it. The filter state lives in the shared advSearchObject, which
 * getAdvSearchObject exposes. Collapsing the sheet while filter chips are present sends a search
 * action. The cards event that comes back rebuilds two parallel wrapper lists, one for list rows
 * and one for grid images, and the stored layout preference decides which list the adapter shows.
 * Filter changes request a result count, and the count event updates both toolbar titles and the
 * clear button.
 */
package com.cytevo.manager.ui.fragment;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.cytevo.appbase.eventbus.event.OnErrorEvent;
import com.cytevo.appbase.helper.LogHelper;
import com.cytevo.appbase.helper.PreferencesHelper;
import com.cytevo.manager.Constants;
import com.cytevo.manager.R;
import com.cytevo.manager.base.FragmentBase;
import com.cytevo.manager.business.event.OnAdvancedSearchCardsEvent;
import com.cytevo.manager.business.event.OnAdvancedSearchNumberResultsEvent;
import com.cytevo.manager.business.model.AdvSearchObject;
import com.cytevo.manager.business.model.MtgFilterCardModel;
import com.cytevo.manager.helper.SpotlightHelper;
import com.cytevo.manager.listener.AdvancedSearchListener;
import com.cytevo.manager.ui.adapter.CardSearchAdapter;
import com.cytevo.manager.ui.adapter.TabPagerAdapter2;
import com.cytevo.manager.ui.adapter.wrapper.AdvancedCardSearchWrapper;
import com.cytevo.manager.ui.adapter.wrapper.CardImagesWrapper;
import com.cytevo.manager.ui.fragment.generated.AdvancedSearchFragmentGenerated;
import com.google.android.gms.common.util.CollectionUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.tabs.TabLayout;
import com.polyak.iconswitch.IconSwitch;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class AdvancedSearchFragment extends AdvancedSearchFragmentGenerated {

    public static final String TAG = "AdvancedSearchFragment";
    protected ViewPager2 viewPager2;
    private BottomSheetBehavior bottomSheetBehavior;
    private TabPagerAdapter2 tabPagerAdapter2;
    private AdvancedSearchListener advancedSearchListener;
    /**
     * Kept parallel with cardImagesWrapper: each card adds one entry to both lists in the same
     * order, so both lists are always the same size.
     */
    private List<AdvancedCardSearchWrapper> cardListWrapper = new ArrayList<>();
    private List<CardImagesWrapper> cardImagesWrapper = new ArrayList<>();
    private IconSwitch iconSwitch;
    private TabLayout tabLayout;
    private ProgressBar progressBar;
    /**
     * The chips and image chips held here drive three things: which chips appear in the chip
     * group, whether a count request is sent, and what the search action receives.
     */
    private AdvSearchObject advSearchObject = new AdvSearchObject();
    private RecyclerView rvSearch;
    /**
     * Both layout managers are created once and swapped on the same RecyclerView when the layout
     * toggles.
     */
    private GridLayoutManager gridLayoutManager;
    private LinearLayoutManager linearLayoutManager;
    private ChipGroup chipGroup;
    private Toolbar toolbar;
    private TextView tvToolbarTitle;
    private CardSearchAdapter mAdapter;
    private MaterialButton mButtonClear;
    private AppBarLayout appBarLayout;
    private AppBarLayout appBarLayoutMain;
    private TextView tvToolbarMainTitle;
    private TextView tvEmpty;
    /**
     * The bottom sheet container that BottomSheetBehavior attaches to.
     */
    public CoordinatorLayout fl;
    /**
     * Ignores which side was checked and flips the stored preference instead, so the switch
     * position must match the preference; setupIconSwitch sets it that way.
     */
    private final IconSwitch.CheckedChangeListener switchListener = input -> switchAdapterView();

    private final TabLayout.OnTabSelectedListener onTabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(@NonNull TabLayout.Tab tab) {
            // Matches on the visible tab text; requireNonNull throws if a tab has no text.
            // Choosing the card search tab clears the no-limits window flag, so the window lays
            // out inside the system bars again.
            if (Objects.requireNonNull(tab.getText()).equals(getString(R.string.card_search))) {
                getAppCompatActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    };

    /**
     * Returns the live filter object, not a copy, so callers change the state this fragment reads.
     */
    public AdvSearchObject getAdvSearchObject() {
        return advSearchObject;
    }

    public AdvancedSearchFragment() {

    }

    public static AdvancedSearchFragment newInstance() {
        return new AdvancedSearchFragment();
    }

    /**
     * The listener is handed to every wrapper built in addMtgFilterCardList. Wrappers built before
     * it is set hold null.
     */
    public static AdvancedSearchFragment newInstance(AdvancedSearchListener listener) {
        AdvancedSearchFragment advancedSearchFragment = new AdvancedSearchFragment();
        advancedSearchFragment.setAdvancedSearchListener(listener);
        return advancedSearchFragment;
    }

    public void setAdvancedSearchListener(AdvancedSearchListener listener) {
        advancedSearchListener = listener;
    }

    /**
     * Order matters. setupViews finds the views the later steps use, setupViewPager creates the
     * adapter whose titles setupTabLayout reads, and setupBottomSheetBehavior needs fl. The bottom
     * navigation stays hidden on this screen.
     */
    @Override
    protected void setup(Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        getBottomNavigationView().setVisibility(View.GONE);
        setupViews();
        setupRecyclerView();
        setupViewPager();
        setupTabLayout();
        setupToolbarActions();
        setupBottomSheetBehavior();
        setupIconSwitch();
    }

    private void setupIconSwitch() {
        iconSwitch = getView().findViewById(R.id.icon_switch);
        // LEFT means list layout. A missing preference defaults to list, matching
        // setupRecyclerView.
        iconSwitch.setChecked(PreferencesHelper.getPreferences(getAppCompatActivity().getApplicationContext(), Constants.ADV_SEARCH_LAYOUT, Constants.ADV_SEARCH_LAYOUT_LIST).equals(Constants.ADV_SEARCH_LAYOUT_LIST) ? IconSwitch.Checked.LEFT : IconSwitch.Checked.RIGHT);
        iconSwitch.setCheckedChangeListener(switchListener);
    }

    private void setupBottomSheetBehavior() {
        bottomSheetBehavior = BottomSheetBehavior.from(fl);
        // The sheet starts expanded so the filters show first; the peek height is the strip left
        // visible once it collapses.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        bottomSheetBehavior.setPeekHeight(getResources().getDimensionPixelSize(R.dimen.peek_height));
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // On expanding, the chips are removed so that loadChipGroup rebuilds them from the
                // current filters on the next slide.
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    animColorChange(false);
                    chipGroup.removeAllViews();
                } else if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    animColorChange(true);
                    if (chipGroup.getChildCount() > 0) {
                        progressBar.setVisibility(View.VISIBLE);
                        rvSearch.setVisibility(View.INVISIBLE);
                        sendGetAdvancedSearchCardsAction(advSearchObject);
                    } else {
                        getAppCompatActivity().onBackPressed();
                    }
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                // Runs on every slide frame, but loadChipGroup only fills an empty group, so chips
                // are added once per expand and collapse cycle.
                loadChipGroup();
                // slideOffset runs from 0 (collapsed) to 1 (expanded). At 0.25 the chips have
                // alpha 0.75 and the toolbar and tabs 0.25, cross-fading the two headers.
                chipGroup.setAlpha(1f - slideOffset);
                toolbar.setAlpha(slideOffset);
                tabLayout.setAlpha(slideOffset);
            }

        });
    }

    /**
     * true animates from the window background color to the toolbar color (collapsed); false runs
     * the reverse (expanded). Any exception, such as getResources failing once the fragment is
     * detached, is swallowed.
     */
    private void animColorChange(boolean state) {
        try {
            int colorFrom = state ? getResources().getColor(R.color.colorWindowBackground) : getResources().getColor(R.color.colorToolbar);
            int colorTo = state ? getResources().getColor(R.color.colorToolbar) : getResources().getColor(R.color.colorWindowBackground);
            ValueAnimator colorAnimation = ValueAnimator.ofArgb(colorFrom, colorTo);
            colorAnimation.setDuration(400); // milliseconds
            colorAnimation.addUpdateListener(animator -> appBarLayout.setBackgroundColor((int) animator.getAnimatedValue()));
            colorAnimation.start();
        } catch (Exception ignored) {
        }
    }

    private void setupRecyclerView() {
        rvSearch = getView().findViewById(R.id.rv_adv_search);
        // Three columns for the image grid; the linear manager gives vertical list rows.
        gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mAdapter = new CardSearchAdapter();
        rvSearch.setLayoutManager(PreferencesHelper.getPreferences(getAppCompatActivity().getApplicationContext(), Constants.ADV_SEARCH_LAYOUT, Constants.ADV_SEARCH_LAYOUT_LIST).equals(Constants.ADV_SEARCH_LAYOUT_LIST) ? linearLayoutManager : gridLayoutManager);
        rvSearch.setAdapter(mAdapter);
    }

    /**
     * Reads the current preference, installs the other layout manager and stores the opposite
     * value. updateRecyclerView then hands the adapter the wrapper list that matches the new
     * preference.
     */
    private void switchAdapterView() {
        if (PreferencesHelper.getPreferences(getAppCompatActivity().getApplicationContext(), Constants.ADV_SEARCH_LAYOUT, Constants.ADV_SEARCH_LAYOUT_LIST).equals(Constants.ADV_SEARCH_LAYOUT_LIST)) {
            rvSearch.setLayoutManager(gridLayoutManager);
            PreferencesHelper.setPreferences(getAppCompatActivity().getApplicationContext(), Constants.ADV_SEARCH_LAYOUT, Constants.ADV_SEARCH_LAYOUT_GRID);
        } else {
            rvSearch.setLayoutManager(linearLayoutManager);
            PreferencesHelper.setPreferences(getAppCompatActivity().getApplicationContext(), Constants.ADV_SEARCH_LAYOUT, Constants.ADV_SEARCH_LAYOUT_LIST);
        }
        updateRecyclerView();
    }

    /**
     * Each card yields one list-row wrapper holding the full model and one image wrapper holding
     * only its layout id.
     */
    private void addMtgFilterCardList(List<MtgFilterCardModel> cards) {
        for (MtgFilterCardModel card : cards) {
            cardListWrapper.add(new AdvancedCardSearchWrapper(card, advancedSearchListener));
            cardImagesWrapper.add(new CardImagesWrapper(card.getLayoutId(), advancedSearchListener));
        }
    }

    /**
     * Checks only cardListWrapper, which is enough because the two lists always have the same
     * size. The progress bar is hidden and the list shown in either case.
     */
    private void showEmptyViews() {
        if (cardListWrapper.isEmpty()) {
            tvEmpty.setVisibility(View.VISIBLE);
        } else {
            tvEmpty.setVisibility(View.GONE);
        }
        progressBar.setVisibility(View.GONE);
        rvSearch.setVisibility(View.VISIBLE);
    }

    /**
     * Scrolls to the top before the data changes. The preference picks which whole list reference
     * the adapter receives.
     */
    private void updateRecyclerView() {
        rvSearch.scrollToPosition(0);
        showEmptyViews();
        mAdapter.updateDataSet(PreferencesHelper.getPreferences(getAppCompatActivity().getApplicationContext(), Constants.ADV_SEARCH_LAYOUT, Constants.ADV_SEARCH_LAYOUT_LIST).equals(Constants.ADV_SEARCH_LAYOUT_LIST) ? cardListWrapper : cardImagesWrapper);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void HandleOnAdvancedSearchCardsEvent(OnAdvancedSearchCardsEvent event) {
        LogHelper.getInstance().debug(TAG, "OnAdvancedSearchCardsEvent");
        // New lists replace the old ones rather than being added to, so each event shows only its
        // own results.
        cardListWrapper = new ArrayList<>();
        cardImagesWrapper = new ArrayList<>();
        addMtgFilterCardList(event.getAdvancedSearchCards());
        updateRecyclerView();
    }

    private void setupToolbarActions() {
        toolbar = getView().findViewById(R.id.toolbar);
        tvToolbarTitle = getView().findViewById(R.id.tv_toolbar_title);
        tvToolbarMainTitle = getView().findViewById(R.id.tv_toolbar_main_title);
        ImageButton imagebuttonClose = getView().findViewById(R.id.ib_close_sheet);
        // Collapsing from the close button reaches onStateChanged, which starts the search when
        // chips exist.
        imagebuttonClose.setOnClickListener(v -> bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED));
        mButtonClear = getView().findViewById(R.id.mbutton_clear_filter);
        mButtonClear.setVisibility(View.GONE);
        // clearAllLayouts already ends with getResults, so the count or title reset follows once
        // the page layouts are cleared.
        mButtonClear.setOnClickListener((View v) -> {
            clearAllLayouts();
            getResults();
        });
        // The spotlight is anchored on the close button.
        SpotlightHelper.getInstance().showAdvancedSearchBottomSheetSpotlight(getAppCompatActivity(), imagebuttonClose);
    }

    /**
     * Builds a text chip for one filter. It is checkable, but the check icon is hidden, so
     * checking does not change its look.
     */
    private void loadChips(String string) {
        Chip chip = new Chip(getAppCompatActivity());
        chip.setText(string);
        chip.setCheckedIconVisible(false);
        chip.setCheckable(true);
        chip.setClickable(true);
        chip.setChipStrokeWidth(3);
        chip.setChipStrokeColor(getResources().getColorStateList(R.color.colorWindowBackground));
        chip.setChipBackgroundColor(getResources().getColorStateList(R.color.colorWindowBackground));
        chip.setTextColor(getResources().getColor(R.color.material_white));
        chip.setChipStartPaddingResource(R.dimen.sd_close_elevation);
        chip.setChipCornerRadiusResource(R.dimen.chip_padding_icon);
        chipGroup.addView(chip);
        chip.animate();
    }

    private void loadChipsImages(String imagesString) {
        // The drawable name comes from the image string lowercased with hyphens removed, so "W-U"
        // looks up "wu". With no matching drawable getIdentifier returns 0, and getDrawable then
        // throws Resources.NotFoundException.
        int drawableIdentifier = getResources().getIdentifier(imagesString.toLowerCase().replace("-", ""), "drawable", getActivity().getPackageName());
        Chip chip = new Chip(getAppCompatActivity());
        chip.setCheckedIconVisible(false);
        chip.setCheckable(true);
        chip.setClickable(true);
        chip.setChipStrokeWidth(3);
        chip.setChipStrokeColor(getResources().getColorStateList(R.color.colorWindowBackground));
        chip.setChipBackgroundColor(getResources().getColorStateList(R.color.colorWindowBackground));
        chip.setChipCornerRadiusResource(R.dimen.chip_padding_icon);
        // The chip has an icon and no text, so a negative end padding trims the space after the
        // icon.
        chip.setChipEndPadding(-30);
        chip.setChipIconVisible(true);
        chip.setChipIcon(getResources().getDrawable(drawableIdentifier));
        chipGroup.addView(chip);
        chip.animate();
    }

    private void setupTabLayout() {
        tabLayout.addOnTabSelectedListener(onTabSelectedListener);
        // Tabs are linked to pages using the adapter titles in the order the fragments were added.
        attachViewPager2(tabLayout, viewPager2, tabPagerAdapter2.getTitleList());
    }

    private void setupViewPager() {
        // The child fragment manager and the view lifecycle tie the pages to this fragment's view.
        tabPagerAdapter2 = new TabPagerAdapter2(getChildFragmentManager(), getViewLifecycleOwner().getLifecycle());
        tabPagerAdapter2.addFragment(AdvSearchManaFragment.newInstance(), getString(R.string.types));
        tabPagerAdapter2.addFragment(AdvSearchCardDetailsFragment.newInstance(), getString(R.string.card_details));
        tabPagerAdapter2.addFragment(AdvSearchRarityFragment.newInstance(), getString(R.string.rarities));
        tabPagerAdapter2.addFragment(AdvSearchCardExpansionFragment.newInstance(), getString(R.string.sets));
        tabPagerAdapter2.addFragment(AdvSearchTypeFragment.newInstance(), getString(R.string.monster_types));
        tabPagerAdapter2.addFragment(AdvSearchLegalityFragment.newInstance(), getString(R.string.legalities));
        tabPagerAdapter2.addFragment(AdvSearchTextFragment.newInstance(), getString(R.string.card_search));
        // With seven pages, a limit of six keeps every page alive from any position, so their
        // layouts survive being swiped away.
        viewPager2.setOffscreenPageLimit(6);
        viewPager2.setAdapter(tabPagerAdapter2);
    }

    private void clearAllLayouts() {
        // Casts each page to FragmentBase and clears its layout. Every page added in
        // setupViewPager must extend FragmentBase, or this throws ClassCastException.
        for (int i = 0; i < tabPagerAdapter2.getItemCount(); i++) {
            FragmentBase fm = ((FragmentBase) tabPagerAdapter2.getItem(i));
            fm.clearLayout();
        }
        getResults();
    }

    private void setupViews() {
        progressBar = getView().findViewById(R.id.progressBar);
        chipGroup = getView().findViewById(R.id.chip_group_adv_search);
        chipGroup.removeAllViews();
        chipGroup.setVisibility(View.VISIBLE);
        fl = getView().findViewById(R.id.standardBottomSheet);
        tvEmpty = getView().findViewById(R.id.tv_empty);
        tabLayout = getView().findViewById(R.id.tabLayout);
        viewPager2 = getView().findViewById(R.id.advanced_search_viewPager2);
        appBarLayout = getView().findViewById(R.id.app_bar);
        appBarLayoutMain = getView().findViewById(R.id.appBarLayout_main);
        // The offset turns negative as the bar scrolls up. Past 80 px the main bar is hidden, so
        // -100 hides it and -40 shows it.
        appBarLayoutMain.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            if (verticalOffset < -80) {
                appBarLayoutMain.setVisibility(View.INVISIBLE);
            } else {
                appBarLayoutMain.setVisibility(View.VISIBLE);
            }
        });
    }

    private void loadChipGroup() {
        // The guard stops repeated calls from adding the same chips twice. Text chips come first,
        // then image chips.
        if (chipGroup.getChildCount() == 0) {
            for (String chipText : advSearchObject.getChips()) {
                loadChips(chipText);
            }
            for (String imagesText : advSearchObject.getChipsImages()) {
                loadChipsImages(imagesText);
            }
        }
    }

    /**
     * With no filters, the title resets and the clear button hides without any request. Otherwise
     * a count is requested, which HandleOnAdvancedSearchNumberResultsEvent receives.
     */
    protected void getResults() {
        if (CollectionUtils.isEmpty(advSearchObject.getChipsImages()) && CollectionUtils.isEmpty(advSearchObject.getChips())) {
            hideToolbarResults();
        } else {
            sendGetAdvancedSearchNumberResultsAction(advSearchObject);
        }
    }

    private void hideToolbarResults() {
        tvToolbarTitle.setText(getResources().getString(R.string.advanced_search));
        mButtonClear.setVisibility(View.GONE);
    }

    @Override
    public void HandleOnAdvancedSearchNumberResultsEvent(OnAdvancedSearchNumberResultsEvent event) {
        // Checks the filters again because they may have been cleared while the count request was
        // pending; a stale count is then ignored.
        if (CollectionUtils.isEmpty(advSearchObject.getChipsImages()) && CollectionUtils.isEmpty(advSearchObject.getChips())) {
            hideToolbarResults();
        } else {
            // The count is joined with the "cards" string, so 42 shows as "42 cards" in both the
            // main and sheet toolbar titles.
            tvToolbarMainTitle.setText(event.getAdvancedSearchNumberResults() + " " + getResources().getString(R.string.cards));
            tvToolbarTitle.setText(event.getAdvancedSearchNumberResults() + " " + getResources().getString(R.string.cards));
            mButtonClear.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Error events bring no UI change here.
     */
    @Override
    public void HandleOnErrorEvent(OnErrorEvent event) {
    }
}
