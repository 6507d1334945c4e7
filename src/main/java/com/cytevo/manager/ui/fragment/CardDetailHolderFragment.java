/*
 * Shows a card's detail screen: a collapsing header with the card art, name, type, cost and stats,
 * a three-tab pager, a speed-dial for adding the card to inventory or a wish list, and an optional
 * ad image. setup finds the views, then loads the image and wires the speed dial, tabs, pager, ad
 * and, for the FaB flavor, three colored cost buttons. onResume requests header info for layoutId;
 * HandleOnHeaderInfoEvent stores the answer in layoutInfoModel and fills the header for the
 * current flavor. onDestroyView detaches listeners and saves the selected tab as
 * startingDetailPage, which setupViewPager restores on the next visit.
 */
package com.cytevo.manager.ui.fragment;

import android.animation.LayoutTransition;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.cytevo.appbase.eventbus.event.OnErrorEvent;
import com.cytevo.appbase.helper.BundleHelper;
import com.cytevo.appbase.helper.DimensionHelper;
import com.cytevo.appbase.helper.FragmentHelper;
import com.cytevo.appbase.helper.LogHelper;
import com.cytevo.appbase.helper.NavigationHelperBase;
import com.cytevo.appbase.helper.PreferencesHelper;
import com.cytevo.appbase.helper.StringHelper;
import com.cytevo.manager.Constants;
import com.cytevo.manager.R;
import com.cytevo.manager.api.model.LayoutInfoModel;
import com.cytevo.manager.business.event.OnHeaderInfoEvent;
import com.cytevo.manager.business.repository.CardRepository;
import com.cytevo.manager.helper.AdsHelper;
import com.cytevo.manager.helper.AppAuthHelper;
import com.cytevo.manager.helper.FirebaseCrashlyticsHelper;
import com.cytevo.manager.helper.IconHelper;
import com.cytevo.manager.helper.NavigationHelper;
import com.cytevo.manager.ui.activity.viewModel.MainActivityViewModel;
import com.cytevo.manager.ui.adapter.TabPagerAdapter;
import com.cytevo.manager.ui.controller.TypeWriterTextView;
import com.cytevo.manager.ui.fragment.dialog.LoginWarningDialogFragment;
import com.cytevo.manager.ui.fragment.generated.CardDetailHolderFragmentGenerated;
import com.cytevo.manager.ui.fragment.sheetdialog.DetailListsFolderSelectionSheetDialogFragment;
import com.cytevo.manager.utils.FlavorUtilsKt;
import com.bumptech.glide.Glide;
import com.bumptech.glide.MemoryCategory;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.leinardi.android.speeddial.SpeedDialActionItem;
import com.leinardi.android.speeddial.SpeedDialView;
import com.nvanbenschoten.motion.ParallaxImageView;

public class CardDetailHolderFragment extends CardDetailHolderFragmentGenerated {
    private AppBarLayout appBarLayout;
    private Toolbar toolbar;
    private TextView tvType;
    private TextView tvManaCost;
    private ImageView ivManaCost;
    private LinearLayout llStars;
    private TextView tvCardName, tvCreaturePower;
    private TypeWriterTextView typeWriterTitle;
    private ParallaxImageView ivCardImage;
    private String sharedTransition;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private TabPagerAdapter tabPagerAdapter;
    private ConstraintLayout clHeader;
    private ImageView ad_image;
    /**
     * Tab index at or above which the speed dial is shown; setupViewPager adds exactly three tabs,
     * so only index 2, the lists tab, qualifies.
     */
    private final int DETAIL_INVENTORY = 2;
    private SpeedDialView speedDialView;
    private MainActivityViewModel viewModel;
    private boolean useRank = false;
    private boolean useLink = false;
    private LayoutInfoModel layoutInfoModel;
    /**
     * A value of -1 means no sibling layout is known for that color. HandleOnHeaderInfoEvent picks
     * a default button only while all three are still -1, and it hides any button whose id is
     * still -1.
     */
    private long buttonRedLayoutId = -1L, buttonYellowLayoutId = -1L, buttonBlueLayoutId = -1L;
    /**
     * Cost buttons looked up in setupViews. setupFaBButtons swaps their weights and backgrounds
     * when one is clicked.
     */
    private LinearLayout buttonRed, buttonYellow, buttonBlue;
    public static final String TAG = "CardDetailHolderFragment";

    public CardDetailHolderFragment() {
    }

    /**
     * Each argument is stored only when it is non-null, so an absent value is a missing key rather
     * than a null entry.
     */
    public static CardDetailHolderFragment newInstance(Long layoutId, String cardFriendlyId) {
        CardDetailHolderFragment fragment = new CardDetailHolderFragment();
        Bundle bundle = new Bundle();
        if (layoutId != null) {
            BundleHelper.put(bundle, "layoutId", layoutId.longValue());
        }
        if (cardFriendlyId != null) {
            BundleHelper.put(bundle, "cardFriendlyId", cardFriendlyId);
        }
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // newInstance never writes this key, so the value is non-null only when a caller adds it
        // to the arguments; only then is the activity's enter transition postponed.
        sharedTransition = getArguments().getString(Constants.SHARED_TRANSITION);
        if(sharedTransition!=null) {
            getAppCompatActivity().postponeEnterTransition();
        }
    }

    @Override
    protected void setup(@Nullable Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        // When only the friendly id was passed, the layout id is looked up from the repository.
        // This has to happen before the pager tabs and the image URL are built, because both read
        // layoutId.
        if(layoutId==null&&cardFriendlyId!=null)
        {
            layoutId = CardRepository.getInstance(getAppCompatActivity()).getlayoutIdFromCardFriendlyId(cardFriendlyId);
        }

        // The bottom navigation is hidden for this screen. onDestroyView shows it again only when
        // the active fragment is tagged MoversHolderFragment.
        getBottomNavigationView().setVisibility(View.GONE);
        //mainActivity items
        viewModel = new ViewModelProvider(requireActivity()).get(MainActivityViewModel.class);

        /* Set Up Views */
        setupViews();

        toolbar.setNavigationOnClickListener(view -> getAppCompatActivity().onBackPressed());
        // The lambda reads layoutId when the click happens, so after a FaB cost button switches
        // the layout, the image screen opens for the new id.
        clHeader.setOnClickListener(view -> NavigationHelper.getInstance().navigateToCardImageFragment(getAppCompatActivity(), NavigationHelperBase.NavigationMode.Add, layoutId));
        /* Transition Name */
        if (sharedTransition != null)
            ivCardImage.setTransitionName(sharedTransition);

        /* Load Card Image */
        loadCardImage();

        /* Set Up SpeedDial */
        setupSpeedDial();

        /* Set up TabLayout and ViewPager */
        setupTabLayout();
        setupViewPager();

        /* Load Ad image */
        loadAd();

        /* setup FaB buttons */
        if (FlavorUtilsKt.isFaB()) {
            // Each button gets its own full-color drawable; the outline drawables for the
            // unclicked state are chosen inside the click listener.
            setupFaBButtons(buttonRed, R.drawable.rounded_background_red_full);
            setupFaBButtons(buttonYellow, R.drawable.rounded_background_yellow_full);
            setupFaBButtons(buttonBlue, R.drawable.rounded_background_blue_full);
        }

    }

    /**
     * On click, the clicked button grows to weight 1 with its full background, and the other two
     * shrink to wrap-content at weight 0 with their outline backgrounds; the yellow button keeps
     * 15px side margins in both states. The clicked button's stored layout id then becomes the new
     * layoutId, and header, inventory-list and price requests are sent for it.
     */
    private void setupFaBButtons(LinearLayout clickedCostLayout, int drawable) {
        // ViewGroup.getLayoutTransition returns null unless the layout already has a transition,
        // so these lines rely on the button layouts providing one.
        clickedCostLayout.getLayoutTransition().setDuration(200);
        // Enabling CHANGING animates the size change caused by the weight swap, over 200 ms.
        clickedCostLayout.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);
        clickedCostLayout.setOnClickListener(v -> {
            LinearLayout.LayoutParams clickedLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
            if (clickedCostLayout.getId() == R.id.yellow_cost_layout) {
                clickedLayoutParams.setMarginStart(15);
                clickedLayoutParams.setMarginEnd(15);
            }
            clickedCostLayout.setLayoutParams(clickedLayoutParams);
            clickedCostLayout.setBackground(ResourcesCompat.getDrawable(getResources(), drawable, null));
            // This stays -1 when the clicked color's layout id is still unknown.
            // HandleOnHeaderInfoEvent calls performClick before its loop fills the ids, so that
            // first default click changes only the visuals and sends no requests.
            long newLayoutId = -1L;
            LinearLayout.LayoutParams otherLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0.0f);
            if (clickedCostLayout.getId() != R.id.red_cost_layout) {
                buttonRed.setLayoutParams(otherLayoutParams);
                buttonRed.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.rounded_background_red, null));
            } else {
                newLayoutId = buttonRedLayoutId;
            }

            if (clickedCostLayout.getId() != R.id.yellow_cost_layout) {
                otherLayoutParams.setMarginStart(15);
                otherLayoutParams.setMarginEnd(15);
                buttonYellow.setLayoutParams(otherLayoutParams);
                buttonYellow.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.rounded_background_yellow, null));
            } else {
                newLayoutId = buttonYellowLayoutId;
            }

            if (clickedCostLayout.getId() != R.id.blue_cost_layout) {
                buttonBlue.setLayoutParams(otherLayoutParams);
                buttonBlue.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.rounded_background_blue, null));
            } else {
                newLayoutId = buttonBlueLayoutId;
            }
            if (newLayoutId != -1L) {
                // Requests go out only when the layout actually changes, so clicking the
                // already-active color only restyles the buttons.
                if (this.layoutId != newLayoutId) {
                    this.layoutId = newLayoutId;
                    // The answer comes back through HandleOnHeaderInfoEvent, which refills the
                    // header because its layout id now matches this.layoutId.
                    this.sendGetHeaderInfoAction(layoutId);
                    this.sendGetCardsInDetailListsAction(layoutId, "Inventory");
                    this.sendGetExpansionsPricesAction(layoutId, 1);
                }
            }
        });
    }

    /**
     * Uses getView(), so it must run after the fragment's view exists; every other setup step
     * reads the fields assigned here.
     */
    private void setupViews() {
        tabLayout = getView().findViewById(R.id.tabLayout);
        viewPager = getView().findViewById(R.id.card_detail_viewPager2);
        toolbar = getView().findViewById(R.id.toolbar);
        appBarLayout = getView().findViewById(R.id.app_bar);
        ivCardImage = getView().findViewById(R.id.iv_card_image);
        clHeader = getView().findViewById(R.id.cl_header);
        typeWriterTitle = getView().findViewById(R.id.type_writer_title);
        tvCardName = getView().findViewById(R.id.tv_card_name);
        tvManaCost = getView().findViewById(R.id.tv_mana_cost);
        ivManaCost = getView().findViewById(R.id.iv_mana_cost);
        llStars = getView().findViewById(R.id.ll_stars);
        tvType = getView().findViewById(R.id.tv_type);
        tvCreaturePower = getView().findViewById(R.id.tv_creature_power);
        ad_image = getView().findViewById(R.id.ad_image);
        buttonRed = getView().findViewById(R.id.red_cost_layout);
        buttonYellow = getView().findViewById(R.id.yellow_cost_layout);
        buttonBlue = getView().findViewById(R.id.blue_cost_layout);
    }


    /**
     * Called on every header event. The listener types the card name into the toolbar title once
     * the app bar is fully collapsed, meaning |offset| equals the total scroll range (for example,
     * offset -300 with a range of 300). It reverses the animation once the bar leaves that state.
     */
    private void setupTypeWriterText() {
        if (layoutInfoModel != null) {
            try {
                appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
                    if (layoutInfoModel != null) {
                        // The null check inside the listener matters because onDestroyView sets
                        // layoutInfoModel to null while the listener can still fire. The length
                        // checks start an animation only from an empty title or a fully typed one.
                        if ((Math.abs(verticalOffset) == appBarLayout.getTotalScrollRange()) && typeWriterTitle.getText() != null && typeWriterTitle.getText().length() == 0) {
                            typeWriterTitle.animateText(layoutInfoModel.getTopLeft());
                        } else if ((Math.abs(verticalOffset) != appBarLayout.getTotalScrollRange()) && typeWriterTitle.getText() != null &&
                                layoutInfoModel.getTopLeft() != null && typeWriterTitle.getText().length() == layoutInfoModel.getTopLeft().length()) {
                            typeWriterTitle.animateTextReverse(layoutInfoModel.getTopLeft());
                        }
                    }
                });
            } catch (NullPointerException ignored) {

            }
        }
    }

    /**
     * The speed dial is hidden on the detail and prices tabs and shown on the lists tab.
     */
    private final TabLayout.OnTabSelectedListener onTabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            if (tab.getPosition() >= DETAIL_INVENTORY) {
                speedDialView.show();
            } else {
                speedDialView.hide();
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    private void setupTabLayout() {
        // The same listener instance is removed in onDestroyView, which is why it is kept in a
        // final field.
        tabLayout.addOnTabSelectedListener(onTabSelectedListener);
        tabLayout.setupWithViewPager(viewPager);
    }

    private void setupViewPager() {
        tabPagerAdapter = new TabPagerAdapter(getChildFragmentManager());
        // The tab order here fixes the indexes that DETAIL_INVENTORY and the saved
        // startingDetailPage refer to: 0 detail, 1 prices, 2 lists.
        tabPagerAdapter.addFragment(CardDetailFragment.newInstance(layoutId), getString(R.string.detail));
        tabPagerAdapter.addFragment(CardDetailPricesFragment.newInstance(layoutId), getString((R.string.prices)));
        tabPagerAdapter.addFragment(CardDetailInventoryFragment.newInstance(layoutId), getString((R.string.lists)));
        // With three pages, a limit of 2 keeps all of them alive whichever one is selected
        // (current ±2 covers indexes 0 to 2).
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(tabPagerAdapter);
        // Restores the tab saved in onDestroyView, falling back to 0 (detail) on the first visit.
        viewPager.setCurrentItem(PreferencesHelper.getPreferences(getAppCompatActivity().getApplicationContext(), "startingDetailPage", 0));
    }

    private void loadAd() {
        if (AdsHelper.getInstance().showAds()) {
            if (ad_image != null) {
                ad_image.setVisibility(View.VISIBLE);
                ad_image.setOnClickListener(view -> AdsHelper.getInstance().adClick(getAppCompatActivity()));
                AdsHelper.getInstance().setAdImage(getAppCompatActivity(), ad_image);
                // Reserves 52dp at the bottom of the pager so the visible ad image does not cover
                // page content.
                viewPager.setPadding(0, 0, 0, DimensionHelper.dpToPx(getAppCompatActivity(), 52, false));
            }
        }
    }

    private void setupSpeedDial() {
        speedDialView = getView().findViewById(R.id.speedial_detail_holder);
        // hasNavBar comes from the superclass. Without a navigation bar, the dial's bottom margin
        // is reduced by padding_nav.
        if (!hasNavBar(getResources())){
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) speedDialView.getLayoutParams();
            params.bottomMargin -=getResources().getDimensionPixelSize(R.dimen.padding_nav);
            speedDialView.setLayoutParams(params);
        }
        // Item ids reuse R.id.inventory and R.id.tv_wishlist, and the selection listener below
        // branches on exactly these two ids.
        speedDialView.addActionItem(new SpeedDialActionItem.Builder(R.id.inventory, R.drawable.ic_inventory_menu)
                .setLabelBackgroundColor(getResources().getColor(R.color.material_grey_0800))
                .setFabBackgroundColor(getResources().getColor(R.color.material_grey_0800))
                .setFabImageTintColor(Color.WHITE)
                .setLabelColor(Color.WHITE)
                .setLabel(R.string.add_to_inventory)
                .create());
        speedDialView.addActionItem(new SpeedDialActionItem.Builder(R.id.tv_wishlist, R.drawable.ic_wish_menu)
                .setLabelBackgroundColor(getResources().getColor(R.color.material_grey_0800))
                .setFabBackgroundColor(getResources().getColor(R.color.material_grey_0800))
                .setFabImageTintColor(Color.WHITE)
                .setLabelColor(Color.WHITE)
                .setLabel(R.string.add_to_wish_list)
                .create());
        speedDialView.setOnActionSelectedListener(speedDialActionItem -> {
            // A user who is not logged in gets the login warning instead of either action. The
            // listener returns true in every case.
            if (!AppAuthHelper.getInstance().isLoggedIn()) {
                LoginWarningDialogFragment.newInstance(true).show(getAppCompatActivity().getSupportFragmentManager(), "");
            } else {
                int id = speedDialActionItem.getId();
                if (id == R.id.inventory) {
                    // The addtoinventory preference is set before the folder selection sheet opens
                    // for the current layoutId.
                    PreferencesHelper.setPreferences(getActivity(), "addtoinventory", true);
                    DetailListsFolderSelectionSheetDialogFragment newDetailListFolder = DetailListsFolderSelectionSheetDialogFragment.newInstance();
                    newDetailListFolder.setCardLayoutId(layoutId);
                    newDetailListFolder.show(getAppCompatActivity().getSupportFragmentManager(), "");
                    speedDialView.close();//to simulate menu closing once option is selected
                } else if (id == R.id.tv_wishlist) {
                    navigationHelper.navigateAddWishListCardFragment(getAppCompatActivity(), layoutId);
                    speedDialView.close();//to simulate menu closing once option is selected
                }
            }
            return true;
        });

    }


    /**
     * Lowers Glide's memory category for this screen; onDestroyView clears Glide's memory cache.
     * The override size is taken from the image view's current width and height.
     */
    private void loadCardImage() {
        Glide.get(getAppCompatActivity().getApplicationContext()).setMemoryCategory(MemoryCategory.LOW);
        /* Request options */
        RequestOptions requestOptions = new RequestOptions()
                .override(ivCardImage.getWidth(), ivCardImage.getHeight())
                .placeholder(R.drawable.ic_loading_card)
                .centerCrop();

        // The URL is the remote-config value blob_url_artcrop followed by the layout id and
        // ".jpg"; for example, a base "B" and layoutId 42 give "B42.jpg".
        Glide.with(this).load(FirebaseRemoteConfig.getInstance().getString("blob_url_artcrop") + layoutId + ".jpg")
                .apply(requestOptions)
                .into(ivCardImage);
    }

    /**
     * Only HandleOnHeaderInfoEvent calls this, right after assigning layoutInfoModel, so the model
     * is non-null here. The three common text fields are set first, and then each flavor branch
     * overrides or adds to them.
     */
    private void displayHeaderInfo() {
        tvCardName.setText(layoutInfoModel.getTopLeft());
        tvType.setText(layoutInfoModel.getMiddleLeft());
        tvCreaturePower.setText(layoutInfoModel.getBottomRight());
        if (FlavorUtilsKt.isMTG()) {
            tvManaCost.setText(IconHelper.getInstance().getTextWithIcons(getAppCompatActivity(), layoutInfoModel.getTopRight()),
                    TextView.BufferType.SPANNABLE);
        } else if (FlavorUtilsKt.isYugioh()) {
            // An empty or null value leaves the star row untouched; otherwise the row is cleared
            // first so that repeated header events do not stack icons.
            if (layoutInfoModel.getMiddleRight() != null && !layoutInfoModel.getMiddleRight().isEmpty()) {
                llStars.setVisibility(View.VISIBLE);
                llStars.removeAllViews();

                //digits give a count; anything else names a single attribute drawable
                if(TextUtils.isDigitsOnly(layoutInfoModel.getMiddleRight()))
                {
                    //link rating as text, otherwise one rank or star icon per point
                    if(useLink)
                    {
                        // With useLink set, a numeric value such as "3" becomes the single bold
                        // text "LINK - 3" instead of icons.
                        TextView linkCardTextView = new TextView(getAppCompatActivity().getApplicationContext());
                        linkCardTextView.setTypeface(null, Typeface.BOLD);
                        linkCardTextView.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                        linkCardTextView.setText("LINK - "+layoutInfoModel.getMiddleRight());
                        linkCardTextView.setShadowLayer(5, 0, 0, getResources().getColor(R.color.material_white));
                        linkCardTextView.setTextSize(16);
                        llStars.addView(linkCardTextView);
                    }else
                    {
                        // Otherwise a value such as "4" adds four icons, named "rank" when useRank
                        // is set and "star" otherwise.
                        for (int i = 0; i < Integer.parseInt(layoutInfoModel.getMiddleRight()); i++) {
                            addAttributeToLayout(useRank?"rank": "star");
                        }
                    }
                }
                else
                {
                    // A non-numeric value is lowercased and has its hyphens removed to form a
                    // drawable name; for example, "Ab-C" becomes "abc".
                    addAttributeToLayout(layoutInfoModel.getMiddleRight().toLowerCase().replace("-", ""));
                }
            }
            tvManaCost.setVisibility(View.GONE);
            ivManaCost.setVisibility(View.VISIBLE);
            try {
                // getIdentifier returns 0 for an unknown name, and ResourcesCompat.getDrawable
                // then throws; that exception, or a null top-right value, lands in the catch,
                // which hides the cost image.
                int ptoCostId = getResources().getIdentifier(layoutInfoModel.getTopRight().toLowerCase(), "drawable", requireActivity().getPackageName());
                ivManaCost.setImageDrawable(ResourcesCompat.getDrawable(getResources(), ptoCostId, null));
            } catch (Exception ex) {
                ivManaCost.setVisibility(View.GONE);
            }
        } else if (FlavorUtilsKt.isPokemon()) {
            // Clears the creature power text that was set above for every flavor.
            tvCreaturePower.setText("");
        } else if (FlavorUtilsKt.isFaB()) {
            tvManaCost.setText(IconHelper.getInstance().getTextWithIcons(getAppCompatActivity(), layoutInfoModel.getTopRight()),
                    TextView.BufferType.SPANNABLE);
            // Joins the bottom-left and bottom-right stats with three spaces: "4" and "3" give "4
            // 3", a single non-null value appears alone, and two nulls leave the text empty, which
            // clears the field.
            String totalStats = "";
            if (layoutInfoModel.getBottomLeft() != null) {
                totalStats += layoutInfoModel.getBottomLeft();
            }
            if (layoutInfoModel.getBottomRight() != null) {
                if (layoutInfoModel.getBottomLeft() != null) {
                    totalStats += "   ";
                }
                totalStats += layoutInfoModel.getBottomRight();
            }
            if (!StringHelper.isNullOrEmpty(totalStats)) {
                tvCreaturePower.setText(IconHelper.getInstance().getTextWithIcons(getAppCompatActivity(), totalStats),
                        TextView.BufferType.SPANNABLE);
            } else {
                tvCreaturePower.setText("");
            }
        }
    }

    /**
     * Adds one 24dp by 24dp icon to llStars, with the drawable looked up by name. Any failure,
     * such as an unknown name that resolves to id 0, is reported to Crashlytics as non-fatal and
     * no icon is added.
     */
    private void addAttributeToLayout(String rawDrawablePath)
    {
        try {
            ImageView newStar = new ImageView(getAppCompatActivity().getApplicationContext());
            LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(
                    DimensionHelper.dpToPx(getAppCompatActivity().getApplicationContext(), 24, true),
                    DimensionHelper.dpToPx(getAppCompatActivity().getApplicationContext(), 24, false));
            int starDrawableId = getResources().getIdentifier(rawDrawablePath, "drawable", requireActivity().getPackageName());
            newStar.setLayoutParams(linearLayoutParams);
            newStar.setImageDrawable(ResourcesCompat.getDrawable(getResources(), starDrawableId, null));

            llStars.addView(newStar);
        } catch (Exception ex) {
            FirebaseCrashlyticsHelper.nonFatalException(ex);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The parallax image listens to sensors only while the fragment is resumed; onPause
        // unregisters it.
        ivCardImage.registerSensorManager();
        if (this.layoutId != null) {
            // Header info is requested again on every resume, and the answer arrives in
            // HandleOnHeaderInfoEvent.
            this.sendGetHeaderInfoAction(this.layoutId);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        ivCardImage.unregisterSensorManager();
    }

    @Override
    public void HandleOnHeaderInfoEvent(OnHeaderInfoEvent onHeaderInfoEvent) {
        LogHelper.getInstance().debug(TAG, "OnCardLayoutInfoEvent");
        if (onHeaderInfoEvent.getHeader() != null) {
            if(FlavorUtilsKt.isFaB()){
                // With fewer than two color variants, all cost buttons are hidden.
                if (onHeaderInfoEvent.getHeader().getFabColorList().isEmpty() || onHeaderInfoEvent.getHeader().getFabColorList().size() == 1) {
                    buttonRed.setVisibility(View.GONE);
                    buttonYellow.setVisibility(View.GONE);
                    buttonBlue.setVisibility(View.GONE);
                } else {
                    // The default button is chosen only while no color id is known yet, which in
                    // this class happens once per fragment instance because the ids are never
                    // reset.
                    if (buttonRedLayoutId == -1L && buttonYellowLayoutId == -1L && buttonBlueLayoutId == -1L) {
                        //check which layout we should select as default
                        String layoutNumber = onHeaderInfoEvent.getHeader().getTopRight().replaceAll("[\\[\\](){}]","");
                        layoutNumber = layoutNumber.split(" ").length > 0 ? layoutNumber.split(" ")[0] : "";
                        int clickedLayout = (layoutNumber.length() > 1 && Character.isDigit(layoutNumber.charAt(1)))
                                ? Integer.parseInt(String.valueOf(layoutNumber.charAt(1)))
                                : 0;
                        // Click the cost button matching the digit in the top right value
                        switch (clickedLayout) {
                            case 1:
                                buttonRed.performClick();
                                break;
                            case 2:
                                buttonYellow.performClick();
                                break;
                            case 3:
                                buttonBlue.performClick();
                                break;
                            default:
                                break;
                        }

                        // Each pair maps a layout id (first) to a color code (second): 1 red, 2
                        // yellow, 3 blue. Other codes are ignored.
                        for (Pair<Long, Integer> cardLayout : onHeaderInfoEvent.getHeader().getFabColorList()) {
                            switch (cardLayout.second) {
                                case 1:
                                    buttonRedLayoutId = cardLayout.first;
                                    buttonRed.setVisibility(View.VISIBLE);
                                    break;
                                case 2:
                                    buttonYellowLayoutId = cardLayout.first;
                                    buttonYellow.setVisibility(View.VISIBLE);
                                    break;
                                case 3:
                                    buttonBlueLayoutId = cardLayout.first;
                                    buttonBlue.setVisibility(View.VISIBLE);
                                    break;
                            }
                        }
                    }
                }
            }
            // Visibility is recomputed from the stored ids for every flavor; outside FaB the ids
            // stay -1, so all three buttons end up hidden.
            buttonRed.setVisibility((buttonRedLayoutId == -1L) ? View.GONE : View.VISIBLE);
            buttonYellow.setVisibility((buttonYellowLayoutId == -1L) ? View.GONE : View.VISIBLE);
            buttonBlue.setVisibility((buttonBlueLayoutId == -1L) ? View.GONE : View.VISIBLE);

            // Only a header for the layout currently shown updates the screen, so an answer for a
            // previous layout is ignored.
            if (onHeaderInfoEvent.getHeader().getLayoutId() == this.layoutId) {
                if (FlavorUtilsKt.isYugioh()) {
                    // These flags must be set before displayHeaderInfo, which uses them to choose
                    // between link text and rank or star icons.
                    useRank = onHeaderInfoEvent.getHeader().getMiddleLeft().contains("Xyz");
                    useLink=onHeaderInfoEvent.getHeader().getMiddleLeft().contains("Link");
                }

                // A new model is filled from the event's header fields. The typewriter listener
                // and displayHeaderInfo both read it, and onDestroyView sets it back to null.
                layoutInfoModel = new LayoutInfoModel();
                layoutInfoModel.setLayoutId(onHeaderInfoEvent.getHeader().getLayoutId());
                layoutInfoModel.setTopLeft(onHeaderInfoEvent.getHeader().getTopLeft());
                layoutInfoModel.setTopRight(onHeaderInfoEvent.getHeader().getTopRight());
                layoutInfoModel.setMiddleRight(onHeaderInfoEvent.getHeader().getMiddleRight());
                layoutInfoModel.setMiddleLeft(onHeaderInfoEvent.getHeader().getMiddleLeft());
                layoutInfoModel.setBottomRight(onHeaderInfoEvent.getHeader().getBottomRight());
                layoutInfoModel.setBottomLeft(onHeaderInfoEvent.getHeader().getBottomLeft());
                setupTypeWriterText();
                displayHeaderInfo();
            }
        }
    }

    @Override
    public void HandleOnErrorEvent(OnErrorEvent onErrorEvent) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Listeners that capture this fragment are detached. The current tab is saved as
        // startingDetailPage for setupViewPager, and a NullPointerException during the save is
        // only printed.
        speedDialView.setOnActionSelectedListener(null);
        try {
            PreferencesHelper.setPreferences(getAppCompatActivity(), "startingDetailPage", viewPager.getCurrentItem());
        } catch (NullPointerException ignore) {
            ignore.printStackTrace();
        }
        try {
            // The image request is cleared and Glide's memory cache is dropped; any exception here
            // is ignored.
            Glide.with(this).clear(ivCardImage);
            Glide.get(getAppCompatActivity().getApplicationContext()).clearMemory();
        } catch (Exception ignored) {
        }

        tabLayout.removeOnTabSelectedListener(onTabSelectedListener);
        toolbar.setNavigationOnClickListener(null);
        clHeader.setOnClickListener(null);
        layoutInfoModel = null;

        //bring back bottomnav
        if (FragmentHelper.getInstance().getActiveFragment(getAppCompatActivity()) != null && FragmentHelper.getInstance().getActiveFragment(getAppCompatActivity()).getTag() != null && FragmentHelper.getInstance().getActiveFragment(getAppCompatActivity()).getTag().equals("MoversHolderFragment")) {
            getBottomNavigationView().setVisibility(View.VISIBLE);
        }
    }


}
