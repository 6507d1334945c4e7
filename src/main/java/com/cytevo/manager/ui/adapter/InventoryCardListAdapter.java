/*
 * Binds a folder's inventory cards to a RecyclerView in one of three row kinds: a detailed list
 * row, a compact grid tile and a joint row, each built by an inner view holder from its own
 * wrapper type. The adapter holds shared display state that every holder reads while binding: the
 * show-prices flag, the currency format pattern, the marketplace label, the folder id and the
 * Glide request manager. Price cells come from seven raw price slots whose placement and column
 * titles depend on the marketplace label, and a zero price prints as "-". List rows also carry
 * swipe actions that change quantity, delete, move, edit or add to a trade list, by posting bus
 * events, opening bottom sheets or navigating. A null folder id lets rows show the name of the
 * folder each card belongs to.
 */
package com.cytevo.manager.ui.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;

import com.cytevo.appbase.helper.BusHelper;
import com.cytevo.appbase.helper.DialogHelper;
import com.cytevo.appbase.helper.DimensionHelper;
import com.cytevo.appbase.helper.NavigationHelperBase;
import com.cytevo.appbase.helper.PreferencesHelper;
import com.cytevo.appbase.helper.StringHelper;
import com.cytevo.manager.Constants;
import com.cytevo.manager.R;
import com.cytevo.manager.business.action.DeleteFolderCardAction;
import com.cytevo.manager.business.action.UpdateFolderCardQuantityAction;
import com.cytevo.manager.helper.IconHelper;
import com.cytevo.manager.helper.LanguageHelper;
import com.cytevo.manager.helper.ManagerPreferencesHelper;
import com.cytevo.manager.helper.NavigationHelper;
import com.cytevo.manager.helper.PriceHelper;
import com.cytevo.manager.ui.adapter.generated.InventoryCardListAdapterGenerated;
import com.cytevo.manager.ui.adapter.viewholder.generated.InventoryCardGridViewHolderGenerated;
import com.cytevo.manager.ui.adapter.viewholder.generated.InventoryCardListJointViewHolderGenerated;
import com.cytevo.manager.ui.adapter.viewholder.generated.InventoryCardListViewHolderGenerated;
import com.cytevo.manager.ui.adapter.wrapper.InventoryCardGridWrapper;
import com.cytevo.manager.ui.adapter.wrapper.InventoryCardListJointWrapper;
import com.cytevo.manager.ui.adapter.wrapper.InventoryCardListWrapper;
import com.cytevo.manager.ui.fragment.sheetdialog.AddToTradeListSheetDialogFragment;
import com.cytevo.manager.ui.fragment.sheetdialog.MoveToFolderSheetDialogFragment;
import com.cytevo.manager.utils.FlavorUtilsKt;
import com.cytevo.recycler.viewholder.ViewHolderBase;
import com.cytevo.recycler.viewholder.ViewHolderFactory;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.daimajia.swipe.SwipeLayout;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public class InventoryCardListAdapter extends InventoryCardListAdapterGenerated {

    private final static String TAG = InventoryCardListAdapter.class.getSimpleName();
    /**
     * Used for resources, preferences and icon lookups, and cast to AppCompatActivity for dialogs,
     * sheets and navigation, so the list row actions need this to be an AppCompatActivity.
     */
    private Context context;
    /**
     * Read by every holder on each bind, so a change only shows after the rows are rebound;
     * hideOrShowPrices flips it and rebinds every row.
     */
    private boolean isShowingPrices;
    /**
     * Shared by all holders for loading card images and for clearing them when a row is recycled.
     */
    private final RequestManager glideRequestManager;
    /**
     * Used as a String.format pattern with the price as its only argument, so it must hold exactly
     * one float placeholder along with the currency sign.
     */
    private String currentCurrency;
    /**
     * Compared case-insensitively against four labels in both list and grid binding; it must not
     * be null once a card with a printing label is bound while prices show.
     */
    private String marketplace;
    /**
     * Null means the rows may show each card's folder name; a non-null value hides that label in
     * list and grid rows.
     */
    private  String folderFriendlyId;
    /**
     * Set by navigateCardimage from whichever list row was tapped last, so it is shared by all
     * rows rather than held per row.
     */
    private Long layoutId;

    public InventoryCardListAdapter(Context context, RequestManager glideRequestManager,String folderFriendlyId) {
        this.context = context;
        // Passes true as the default, so prices show until the user turns them off, and the choice
        // persists across launches.
        this.isShowingPrices = PreferencesHelper.getPreferences(context.getApplicationContext(), Constants.INVENTORY_SHOW_PRICES, true);
        // Currency and marketplace are read once here and are only assigned in this constructor,
        // so a later change of marketplace needs a new adapter to show up.
        currentCurrency = ManagerPreferencesHelper.getInstance().getMarketplaceCurrency();
        marketplace=ManagerPreferencesHelper.getInstance().getMarketplaceLabel();
        this.glideRequestManager = glideRequestManager;
        this.folderFriendlyId=folderFriendlyId;
    }

    @Override
    public void onViewRecycled(ViewHolderBase holder) {
        super.onViewRecycled(holder);
        // List and grid holders clear their Glide target here, which cancels any pending load so a
        // reused row never receives the previous card's image late.
        holder.recycle();
    }

    @Override
    public long getItemId(int position) {
        // 2: list rows, 4: joint rows (see setup)
        if (getItemViewType(position) == 2) {
            // The id follows the card's friendly id rather than its position, so the same card
            // keeps its id when rows are inserted, removed or moved.
            return ((InventoryCardListWrapper) getDataSet().get(position)).obj.getCardFriendlyId().hashCode();
        } else if (getItemViewType(position) == 4) {
            return ((InventoryCardListJointWrapper) getDataSet().get(position)).obj.getCardFriendlyId().hashCode();
        }
        // Grid rows, and any other view type, all report id 0.
        return 0;
    }

    @Override
    protected void setup() {
        // Each builder is a constructor reference that takes the parent ViewGroup, so the factory
        // can create the matching holder for a view type on demand.
        inventoryCardListBuilder = InventoryCardListViewHolder::new;
        inventoryCardGridBuilder = InventoryCardGridViewHolder::new;
        inventoryCardListJointBuilder = InventoryCardListJointViewHolder::new;

        // View types: 2 = list, 3 = grid, 4 = joint list
        ViewHolderFactory viewHolderFactory = new ViewHolderFactory();
        viewHolderFactory.registerViewHolderBuilder(2, inventoryCardListBuilder);
        viewHolderFactory.registerViewHolderBuilder(3, inventoryCardGridBuilder);
        viewHolderFactory.registerViewHolderBuilder(4, inventoryCardListJointBuilder);

        // The factory must hold all three builders before it is handed over, otherwise a row of an
        // unregistered type could not be created.
        setViewHolderFactory(viewHolderFactory);

        setItemTypeCheck(getItemTypeCheck());
    }

    public boolean hideOrShowPrices() {
        // Toggles rather than sets, so two calls return to the starting state; the returned value
        // lets the caller update its own toggle icon.
        isShowingPrices = !isShowingPrices;

        // Persisted before the refresh so the constructor of the next adapter reads the same
        // choice.
        PreferencesHelper.setPreferences(context, Constants.INVENTORY_SHOW_PRICES, isShowingPrices);

        // A full refresh is needed because every row, in any of the three layouts, reads
        // isShowingPrices during bind.
        notifyDataSetChanged();

        return isShowingPrices;
    }
    //Modal Dialog for delete warning
    private void DeleteDialog(Activity activity, final int adapterposition, final String FolderFriendlyId ) {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#ffffff")));
        dialog.setContentView(R.layout.dialog_delete_warning);
        dialog.setCanceledOnTouchOutside(false);

        Window window = dialog.getWindow();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        dialog.setCancelable(false);

        Button mCancel = (Button) dialog.findViewById(R.id.bt_cancel);
        Button mDelete = (Button) dialog.findViewById(R.id.bt_delete);

        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        mDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                BusHelper.getInstance().post(new DeleteFolderCardAction(FolderFriendlyId));
                getDataSet().remove(adapterposition);
                notifyItemRemoved(adapterposition);
            }
        });
        dialog.show();
    }
    @Override
    public void onViewDetachedFromWindow(ViewHolderBase holder) {
        super.onViewDetachedFromWindow(holder);
        // Stops any animation still running on the row view as it leaves the window, so it does
        // not resume on the row when it is reused.
        holder.itemView.clearAnimation();
    }

    /**
     * Compact row with name, quantity, type, invested value and an art-crop image; tapping it asks
     * the inventory listener to expand the card.
     */
    class InventoryCardListJointViewHolder extends InventoryCardListJointViewHolderGenerated {

        private final static String TAG = InventoryCardListJointViewHolder.class.getSimpleName();

        private InventoryCardListJointWrapper inventoryCardListJointWrapper;

        private TextView tvCardName;
        private ImageView ivCardImage;
        private TextView tvCardQuantity;
        private TextView tvInvestedValue;
        private TextView tvCardType;

        public InventoryCardListJointViewHolder(ViewGroup parent) {
            super(parent);
        }

        @Override
        public void findViews() {
            tvCardName = itemView.findViewById(R.id.tv_card_name);
            ivCardImage = itemView.findViewById(R.id.iv_card_image);
            tvCardQuantity = itemView.findViewById(R.id.tv_inventory_card_quantity);
            tvInvestedValue = itemView.findViewById(R.id.tv_invested_value);
            tvCardType = itemView.findViewById(R.id.tv_card_type);
        }

        @Override
        public void bindViewHolder(Object o) {
            // The wrapper is kept in a field so the click listener, built once per holder, always
            // acts on the card bound most recently.
            inventoryCardListJointWrapper = (InventoryCardListJointWrapper) o;

            tvCardName.setText(inventoryCardListJointWrapper.getValue().getName());
            tvCardQuantity.setText(String.valueOf(inventoryCardListJointWrapper.getValue().getQuantity()));
            tvCardType.setText(inventoryCardListJointWrapper.getValue().getExtendedType());

            // Invested value uses the same currency pattern as prices; a zero purchase price
            // prints as a formatted zero, not as "-".
            tvInvestedValue.setText(String.format(currentCurrency, inventoryCardListJointWrapper.getValue().getPriceBought()));

            // The base URL comes from remote config at bind time, so a changed config value
            // affects rows bound after it is fetched; the layout id and ".jpg" form the file name.
            final String imageUrl = FirebaseRemoteConfig.getInstance().getString("blob_url_artcrop") +
                    inventoryCardListJointWrapper.getValue().getLayoutId() + ".jpg";

            loadCardImage(imageUrl);

            itemView.setOnClickListener(cardDetailListener);
        }

        private void loadCardImage(String imageUrl) {
            // The later override with Target.SIZE_ORIGINAL replaces the measured width and height,
            // so the image is requested at its source size; errors show the launcher background
            // drawable.
            RequestOptions options = new RequestOptions()
                    .override(ivCardImage.getWidth(), ivCardImage.getHeight())
                    .override(Target.SIZE_ORIGINAL)
                    .placeholder(R.drawable.ic_loading_card)
                    .error(R.drawable.ic_launcher_background);

            glideRequestManager.load(imageUrl)
                    .apply(options)
                    .into(ivCardImage);
        }

        private final View.OnClickListener cardDetailListener = view -> {
            // The position is stored on the listener before expandCard runs, so the listener knows
            // which row asked to expand when it handles the call.
            inventoryCardListJointWrapper.getInventoryListener().setAdapterPosition(getAdapterPosition());
            inventoryCardListJointWrapper.getInventoryListener().expandCard(inventoryCardListJointWrapper.getCurrentFolderFriendlyId(), inventoryCardListJointWrapper.getValue().getLayoutInfoId());
        };
    }
    /**
     * Grid tile showing the card image, quantity, condition, language, printing and trade markers,
     * invested and win figures, and up to two rows of three marketplace prices.
     */
    class InventoryCardGridViewHolder extends InventoryCardGridViewHolderGenerated {

        private final static String TAG = InventoryCardGridViewHolder.class.getSimpleName();

        private InventoryCardGridWrapper inventoryCardGridWrapper;

        private ImageView ivCardImage;
        private TextView tvCardQuantity;
        private ImageView ivLanguage;
        private ImageView ivCondition;
        private ImageView ivPrinting;
        private ImageView ivTrade;
        private TextView tvInvestedValue;
        private TextView tvWinValue;
        private TextView tvWinPercentage;
        private TextView tvPrice1;
        private TextView tvPriceFoil1;
        private TextView tvPrice2;
        private TextView tvPriceFoil2;
        private TextView tvPrice3;
        private TextView tvPriceFoil3;
        private TextView tvType2;
        private TextView tvType1;
        private LinearLayout llPrice3;
        private LinearLayout LL_invested;
        private TextView tvPrice1Title;
        private TextView tvPrice2Title;
        private TextView tvPrice3Title;
        private TextView tvCardEdition;
        private TextView tvEditionCode;
        private TextView tv_folder_name;
        private LinearLayout LL_foldername;
        private TextView tv_set_name;
        private TextView noPriceFound;
        private LinearLayout llprices;

        public InventoryCardGridViewHolder(ViewGroup parent) {
            super(parent);
        }

        @Override
        public void recycle() {
            // Cancels the pending Glide request for this tile and frees its bitmap when the
            // adapter recycles the holder.
            glideRequestManager.clear(ivCardImage);
        }

        @Override
        public void findViews() {
            ivCardImage = itemView.findViewById(R.id.iv_card_image);
            tvCardQuantity = itemView.findViewById(R.id.tv_card_quantity);
            ivLanguage = itemView.findViewById(R.id.iv_language);
            ivCondition = itemView.findViewById(R.id.iv_condition);
            ivPrinting = itemView.findViewById(R.id.iv_printing);
            ivTrade = itemView.findViewById(R.id.iv_trade);
            tvInvestedValue = itemView.findViewById(R.id.tv_invested_value);
            tvWinValue = itemView.findViewById(R.id.tv_win_value);
            tvWinPercentage = itemView.findViewById(R.id.tv_win_percentage);
            llPrice3 = itemView.findViewById(R.id.linearLayout_price_3);
            tvPrice1 = itemView.findViewById(R.id.price1);
            tvPriceFoil1 = itemView.findViewById(R.id.price_foil_1);
            tvPrice2 = itemView.findViewById(R.id.price2);
            tvPriceFoil2 = itemView.findViewById(R.id.price_foil_2);
            tvPrice3 = itemView.findViewById(R.id.price3);
            tvPriceFoil3 = itemView.findViewById(R.id.price_foil_3);
            tvType1 = itemView.findViewById(R.id.type_1);
            tvType2 = itemView.findViewById(R.id.type_2);
            tvPrice1Title = itemView.findViewById(R.id.price1_title);
            tvPrice2Title = itemView.findViewById(R.id.price2_title);
            tvPrice3Title = itemView.findViewById(R.id.price3_title);
            LL_invested = itemView.findViewById(R.id.LL_invested);
            tvCardEdition = itemView.findViewById(R.id.tv_card_edition);
            tvEditionCode = itemView.findViewById(R.id.tv_edition_code);
            tv_folder_name=itemView.findViewById(R.id.tv_folder_name);
            LL_foldername=itemView.findViewById(R.id.LL_foldername);

            tv_set_name=itemView.findViewById(R.id.tv_set_name);
            noPriceFound=itemView.findViewById(R.id.no_price);
            llprices=itemView.findViewById(R.id.ll_prices);


        }

        @Override
        public void bindViewHolder(Object o) {
            // Binding resets every view it touches, since a recycled tile still holds the previous
            // card's text and visibility.
            inventoryCardGridWrapper = (InventoryCardGridWrapper) o;

            // Only Yu-Gi-Oh and MTG flavors set the edition here; in other flavors the edition
            // views keep their layout defaults.
            if (FlavorUtilsKt.isYugioh()) {
                tvCardEdition.setVisibility(View.GONE);
                tvEditionCode.setVisibility(View.VISIBLE);
                tvEditionCode.setText(inventoryCardGridWrapper.getValue().getExpansionIcon().getIconCode());
            } else if (FlavorUtilsKt.isMTG()) {
                tvCardEdition.setText(inventoryCardGridWrapper.getValue().getExpansionIcon().getIconCode());
                tvCardEdition.setTextColor(inventoryCardGridWrapper.getValue().getExpansionIcon().getRarityColor());
                // A shadow with radius 2 and no offset in the border color draws an outline around
                // the rarity-colored expansion symbol.
                tvCardEdition.setShadowLayer(2, 0, 0, inventoryCardGridWrapper.getValue().getExpansionIcon().getBorderColor());
            }

            // Win value and percentage are read once and used both for the text and for choosing
            // the color.
            float winValue = inventoryCardGridWrapper.getValue().getWinValue();
            float winPercentage = inventoryCardGridWrapper.getValue().getWinPercentage();
            itemView.setOnClickListener(cardDetailListener);
            tvCardQuantity.setText(String.valueOf(inventoryCardGridWrapper.getValue().getQuantity()));

            // Condition values are taken as one-based: value 1 maps to index 0 of the icon array,
            // so a value of 0 or above the array size throws.
            ivCondition.setImageResource(IconHelper.getInstance().getConditionIcons()[inventoryCardGridWrapper.getValue().getCondition().getIntValue() - 1]);
            ivLanguage.setImageResource(LanguageHelper.getInstance().getLanguageIconById(context, inventoryCardGridWrapper.getValue().getLanguageId().intValue()));
            // Printing id 2 shows the printing marker; every other id hides it.
            ivPrinting.setVisibility(inventoryCardGridWrapper.getValue().getPrintingId() == 2 ? View.VISIBLE : View.GONE);
            // The trade marker shows only when at least one copy is set for trading.
            ivTrade.setVisibility(inventoryCardGridWrapper.getValue().getTradeQuantity() > 0 ? View.VISIBLE : View.GONE);

            tvInvestedValue.setText(String.format(currentCurrency, inventoryCardGridWrapper.getValue().getPriceBought()));
            tvWinValue.setText(PriceHelper.getPriceString(context, winValue, currentCurrency));
            tvWinPercentage.setText(PriceHelper.getPercentageString(context, winPercentage));

            // Zero counts as a gain, so a win value of 0 is green; only negative values are red.
            tvWinValue.setTextColor(winValue >= 0 ? context.getResources().getColor(R.color.win_green) : context.getResources().getColor(R.color.loss_red));
            tvWinPercentage.setTextColor(winPercentage >= 0 ? context.getResources().getColor(R.color.win_green) : context.getResources().getColor(R.color.loss_red));

            // Grid tiles use the small image size key with the PNG extension, unlike the joint
            // rows' art crop.
            final String imageUrl = FirebaseRemoteConfig.getInstance().getString(Constants.REMOTE_CONFIG_IMAGE_URL_SMALL_KEY) +
                    inventoryCardGridWrapper.getValue().getLayoutId() + Constants.PNG_EXTENSION;

            loadCardImage(imageUrl);

            // Only the invested block depends on the price flag here; quantity, markers and image
            // always show.
            LL_invested.setVisibility(isShowingPrices ? View.VISIBLE : View.GONE);
            tv_set_name.setText(inventoryCardGridWrapper.getValue().getPrices().getExpansionName());
            // The folder label shows only in a cross-folder listing, where folderFriendlyId is
            // null, and only when the card has a folder name.
            if(inventoryCardGridWrapper.getValue().getFolderName()  != null&&folderFriendlyId==null) {
                tv_folder_name.setText(inventoryCardGridWrapper.getValue().getFolderName());
                LL_foldername.setVisibility(View.VISIBLE);
            }
            else{
                LL_foldername.setVisibility(View.GONE);
            }


            //grid price title visible or not

            if (isShowingPrices) {
                // Every price view is made visible first, and the steps below hide only what the
                // current card lacks, so nothing stays hidden from a previous card.
                noPriceFound.setVisibility(View.GONE);
                llprices.setVisibility(View.VISIBLE);
                tvPrice1Title.setVisibility(View.VISIBLE);
                tvPrice2Title.setVisibility(View.VISIBLE);
                tvPrice3Title.setVisibility(View.VISIBLE);

                tvType1.setVisibility(View.VISIBLE);
                tvType2.setVisibility(View.VISIBLE);
                tvPrice1.setVisibility(View.VISIBLE);
                tvPrice2.setVisibility(View.VISIBLE);
                tvPrice3.setVisibility(View.VISIBLE);

                tvPriceFoil1.setVisibility(View.VISIBLE);
                tvPriceFoil2.setVisibility(View.VISIBLE);
                tvPriceFoil3.setVisibility(View.VISIBLE);

                // normal and foil record whether the first and second printing labels exist; they
                // decide which price rows show and how the empty checks below read.
                boolean normal = false, foil = false;

                if (inventoryCardGridWrapper.getValue().getPrices().getPrintingLabel1() != null) {


                    // Grid tiles show a shortened form of the label to fit the narrow tile.
                    tvType1.setText(StringHelper.convertToShortString(inventoryCardGridWrapper.getValue().getPrices().getPrintingLabel1()));
                    normal = true;
                }


                if (inventoryCardGridWrapper.getValue().getPrices().getPrintingLabel2() != null) {
                    tvType2.setText(StringHelper.convertToShortString(inventoryCardGridWrapper.getValue().getPrices().getPrintingLabel2()));
                    foil = true;
                }

                // Without a first printing label the whole first price row is hidden, labels and
                // values alike.
                if (!normal) {
                    tvType1.setVisibility(View.GONE);
                    tvPrice1.setVisibility(View.GONE);
                    tvPrice2.setVisibility(View.GONE);
                    tvPrice3.setVisibility(View.GONE);
                }
                if (!foil) {
                    tvType2.setVisibility(View.GONE);
                    tvPriceFoil1.setVisibility(View.GONE);
                    tvPriceFoil2.setVisibility(View.GONE);
                    tvPriceFoil3.setVisibility(View.GONE);
                }
                // With neither label there are no prices to show, so the titles are hidden and the
                // no-price text replaces them; the formatting below is skipped.
                if (!normal && !foil) {
                    noPriceFound.setVisibility(View.VISIBLE);
                    tvPrice1Title.setVisibility(View.GONE);
                    tvPrice2Title.setVisibility(View.GONE);
                    tvPrice3Title.setVisibility(View.GONE);

                } else {
                    String priceZero;
                    String priceOne;
                    String priceTwo;
                    String priceThree;
                    String priceFour;
                    String priceFive;
                    String priceSix;

                    // Each slot becomes "-" when its price is exactly 0 and is formatted with the
                    // currency pattern otherwise, so an unknown price and a true zero look the
                    // same.
                    if (inventoryCardGridWrapper.obj.getPrices().getPriceZero() != 0) {
                        priceZero = String.format(currentCurrency, inventoryCardGridWrapper.obj.getPrices().getPriceZero());
                    } else priceZero = "-";


                    if (inventoryCardGridWrapper.obj.getPrices().getPriceOne() != 0) {
                        priceOne = String.format(currentCurrency, inventoryCardGridWrapper.obj.getPrices().getPriceOne());
                    } else priceOne = "-";


                    if (inventoryCardGridWrapper.obj.getPrices().getPriceTwo() != 0) {
                        priceTwo = String.format(currentCurrency, inventoryCardGridWrapper.obj.getPrices().getPriceTwo());
                    } else priceTwo = "-";

                    if (inventoryCardGridWrapper.obj.getPrices().getPriceThree() != 0) {
                        priceThree = String.format(currentCurrency, inventoryCardGridWrapper.obj.getPrices().getPriceThree());

                    } else priceThree = "-";


                    if (inventoryCardGridWrapper.obj.getPrices().getPriceFour() != 0) {
                        priceFour = String.format(currentCurrency, inventoryCardGridWrapper.obj.getPrices().getPriceFour());

                    } else priceFour = "-";


                    if (inventoryCardGridWrapper.obj.getPrices().getPriceFive() != 0) {
                        priceFive = String.format(currentCurrency, inventoryCardGridWrapper.obj.getPrices().getPriceFive());

                    } else priceFive = "-";


                    if (inventoryCardGridWrapper.obj.getPrices().getPriceSix() != 0) {
                        priceSix = String.format(currentCurrency, inventoryCardGridWrapper.obj.getPrices().getPriceSix());

                    } else priceSix = "-";

                    // For these two marketplaces the grid has three columns. With mkm, normal row
                    // = slots one, zero, two and foil row = slots five, four, six.
                    if (marketplace.equalsIgnoreCase("mkm") || marketplace.equalsIgnoreCase("tcgplayer")) {

                        if (marketplace.equalsIgnoreCase("mkm")) {
                            tvPrice1Title.setText(R.string.market_low_abr);
                            tvPrice2Title.setText(R.string.market_avg_abr);
                            tvPrice3Title.setText(R.string.market_trend_abr);

                            tvPrice1.setText(priceOne);
                            tvPrice2.setText(priceZero);
                            tvPrice3.setText(priceTwo);

                            tvPriceFoil1.setText(priceFive);
                            tvPriceFoil2.setText(priceFour);
                            tvPriceFoil3.setText(priceSix);
                        }

                        // With tcgplayer, normal row = slots zero, one, two and foil row = slots
                        // three, four, five, so only slot four sits in the same place under both
                        // marketplaces.
                        if (marketplace.equalsIgnoreCase("tcgplayer")) {

                            tvPrice1Title.setText(R.string.market_low_abr);
                            tvPrice2Title.setText(R.string.market_mid_abr);
                            tvPrice3Title.setText(R.string.market_market_abr);

                            tvPrice1.setText(priceZero);
                            tvPrice2.setText(priceOne);
                            tvPrice3.setText(priceTwo);

                            tvPriceFoil1.setText(priceThree);
                            tvPriceFoil2.setText(priceFour);
                            tvPriceFoil3.setText(priceFive);
                        }

                        // With only one printing present, the whole price block is replaced by the
                        // no-price text when that printing's three shown slots are all "-".
                        if (!normal || !foil) {

                            // The foil test checks slot six for mkm and slot three for tcgplayer,
                            // the third foil column each marketplace fills. Example: mkm, foil
                            // only, slots five, four and six all 0 gives three "-" values, so the
                            // no-price text replaces the block.
                            if (priceOne.equals("-") && priceZero.equals("-") && priceTwo.equals("-") && normal) {
                                noPriceFound.setVisibility(View.VISIBLE);
                                llprices.setVisibility(View.GONE);
                            } else if (priceFive.equals("-") && priceFour.equals("-") && (marketplace.equalsIgnoreCase("mkm") ? priceSix : priceThree).equals("-") && foil) {
                                noPriceFound.setVisibility(View.VISIBLE);
                                llprices.setVisibility(View.GONE);
                            }

                        }
                        // With both printings the block is hidden only when all six shown slots
                        // are "-"; one real price in either row keeps the whole block.
                        if (normal && foil) {
                            if (priceOne.equals("-") && priceZero.equals("-") && priceTwo.equals("-") && priceFive.equals("-") && priceFour.equals("-") && (marketplace.equalsIgnoreCase("mkm") ? priceSix : priceThree).equals("-")) {
                                noPriceFound.setVisibility(View.VISIBLE);
                                llprices.setVisibility(View.GONE);
                            }
                        }
                    }

                    // These two marketplaces use two columns: normal row = slots zero and two,
                    // foil row = slots one and three; the third column is hidden below.
                    if(marketplace.equalsIgnoreCase("cardkingdom")||marketplace.equalsIgnoreCase("mtgmint")){

                        if(marketplace.equalsIgnoreCase("cardkingdom")){
                            tvPrice1Title.setText(R.string.market_sell_abr);
                            tvPrice2Title.setText(R.string.market_buy_abr);
                        }
                        if(marketplace.equalsIgnoreCase("mtgmint")){
                            tvPrice1Title.setText(R.string.market_english_abr);
                            tvPrice2Title.setText(R.string.market_chinese_abr);
                        }

                        // Slot order here differs from the three-column case: slot one is a foil
                        // price, not a normal one.
                        tvPrice1.setText(priceZero);
                        tvPrice2.setText(priceTwo);
                        tvPriceFoil1.setText(priceOne);
                        tvPriceFoil2.setText(priceThree);

                        // Hidden after the shared reset above made them visible, so a tile that
                        // earlier showed a three-column marketplace loses the extra column.
                        tvPrice3Title.setVisibility(View.GONE);
                        tvPrice3.setVisibility(View.GONE);
                        tvPriceFoil3.setVisibility(View.GONE);

                        // Same rule as the three-column case over two slots each. Example: normal
                        // only with slots zero and two both 0 shows the no-price text; a value in
                        // slot zero keeps the prices.
                        if (!normal || !foil) {

                            if (priceZero.equals("-") && priceTwo.equals("-") && normal) {
                                noPriceFound.setVisibility(View.VISIBLE);
                                llprices.setVisibility(View.GONE);
                            } else if (priceOne.equals("-") && priceThree.equals("-") && foil) {
                                noPriceFound.setVisibility(View.VISIBLE);
                                llprices.setVisibility(View.GONE);
                            }
                        }
                        // Both printings: all four shown slots must be "-" to hide the block.
                        if (normal && foil) {
                            if (priceZero.equals("-") && priceTwo.equals("-") && priceOne.equals("-") && priceThree.equals("-") ) {
                                noPriceFound.setVisibility(View.VISIBLE);
                                llprices.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }
         }


        /**
         * centerInside keeps the whole card visible inside the tile without cropping, and a failed
         * load leaves the loading drawable in place.
         */
        private void loadCardImage(String imageUrl) {
            RequestOptions options = new RequestOptions()
                    .override(ivCardImage.getWidth(), ivCardImage.getHeight())
                    .placeholder(R.drawable.ic_loading_card)
                    .centerInside()
                    .error(R.drawable.ic_loading_card);

            glideRequestManager.load(imageUrl)
                    .apply(options)
                    .into(ivCardImage);
        }

        /**
         * The listener is built once per holder and reads the wrapper field, so it reports the
         * card bound at the time of the tap.
         */
        private final View.OnClickListener cardDetailListener = view -> {
            inventoryCardGridWrapper.getInventoryListener().clickCard(inventoryCardGridWrapper.getValue());
        };
    }
    /**
     * Detailed swipeable row: card info, markers, purchase date, win figures, optional price block
     * and a right-edge panel of action buttons.
     */
    class InventoryCardListViewHolder extends InventoryCardListViewHolderGenerated {

        private final static String TAG = InventoryCardListViewHolder.class.getSimpleName();

        private InventoryCardListWrapper inventoryCardListWrapper;

        private ConstraintLayout constraintLayout;
        private View backgroundView;
        private ImageView ivCardImage;
        private ImageView ivLanguage;
        private ImageView ivCondition;
        private ImageView ivPrinting;
        private ImageView ivTrade;
        private ImageView ivSelectedItem;
        private TextView tvCardName;
        private TextView tvCardType;
        private TextView tvInvestedValue;
        private TextView tvWinValue;
        private TextView tvDateBought;
        private TextView tvWinPercentage;
        private CardView cardView;
        private TextView tvCardQuantity;
        private SwipeLayout swipeLayout;
        private TextView tvType2;
        private TextView tvType1;
        private TextView tvPrice1;
        private TextView tvPriceFoil1;
        private TextView tvPrice2;
        private TextView tvPriceFoil2;
        private TextView tvPrice3;
        private TextView tvPriceFoil3;
        private ImageButton ibDelete;
        private ImageButton ibMoveToFolder;
        private ImageButton ibEdit;
        private ImageButton ibTrade;
        private ImageButton ibPlus;
        private ImageButton ibMinus;
        private TextView tvPrice1Title;
        private TextView tvPrice2Title;
        private TextView tvPrice3Title;
        private TextView tvCardEdition;
        private ImageView ivCardEdition;
        private TextView tvEditionCode;
        private TextView tvRarityCode;
        private TextView tv_folder_name;
        private LinearLayout LL_foldername;
        private TextView noPriceFound;
        private LinearLayout llprices;

        public InventoryCardListViewHolder(ViewGroup parent) {
            super(parent);
        }

        @Override
        public void recycle() {
            // Same Glide clearing as the grid tile, so a recycled list row never shows a late
            // image.
            glideRequestManager.clear(ivCardImage);
        }

        @Override
        public void findViews() {
            constraintLayout = itemView.findViewById(R.id.cl_card_list_layout);
            backgroundView = itemView.findViewById(R.id.iv_selected_item_background);
            ivCardImage = itemView.findViewById(R.id.iv_card_image);
            ivLanguage = itemView.findViewById(R.id.iv_language);
            ivCondition = itemView.findViewById(R.id.iv_condition);
            ivPrinting = itemView.findViewById(R.id.iv_printing);
            ivTrade = itemView.findViewById(R.id.iv_trade);
            ivSelectedItem = itemView.findViewById(R.id.iv_selected_item);
            tvCardName = itemView.findViewById(R.id.tv_card_name);
            tvCardType = itemView.findViewById(R.id.tv_card_type);
            tvInvestedValue = itemView.findViewById(R.id.tv_invested_value);
            tvWinValue = itemView.findViewById(R.id.tv_win_value);
            tvDateBought = itemView.findViewById(R.id.tv_date_bought);
            tvWinPercentage = itemView.findViewById(R.id.tv_win_percentage);

            cardView = itemView.findViewById(R.id.cardview_card_list_layout);

            tvCardQuantity = itemView.findViewById(R.id.tv_card_quantity);

            tvCardEdition = itemView.findViewById(R.id.tv_card_edition);
            swipeLayout = itemView.findViewById(R.id.swipe_layout);
            // Attaches the hidden action panel to the right edge, so it is revealed by swiping the
            // row toward the left.
            swipeLayout.addDrag(SwipeLayout.DragEdge.Right, itemView.findViewById(R.id.swipe_layout_right));
            ibDelete = itemView.findViewById(R.id.ib_delete);
            ibMoveToFolder = itemView.findViewById(R.id.ib_move_to_folder);
            ibEdit = itemView.findViewById(R.id.ib_edit);
            ibTrade = itemView.findViewById(R.id.ib_trade_list);
            ibPlus = itemView.findViewById(R.id.ib_plus);
            ibMinus = itemView.findViewById(R.id.ib_minus);
            tvPrice1 = itemView.findViewById(R.id.price1);
            tvPriceFoil1 = itemView.findViewById(R.id.price_foil_1);
            tvPrice2 = itemView.findViewById(R.id.price2);
            tvPriceFoil2 = itemView.findViewById(R.id.price_foil_2);
            tvPrice3 = itemView.findViewById(R.id.price3);
            tvPriceFoil3 = itemView.findViewById(R.id.price_foil_3);
            tvType1 = itemView.findViewById(R.id.type_1);
            tvType2 = itemView.findViewById(R.id.type_2);
            tvPrice1Title = itemView.findViewById(R.id.price1_title);
            tvPrice2Title = itemView.findViewById(R.id.price2_title);
            tvPrice3Title = itemView.findViewById(R.id.price3_title);
            tvEditionCode = itemView.findViewById(R.id.tv_edition_code);
            tvRarityCode = itemView.findViewById(R.id.tv_card_rarity);
            ivCardEdition = itemView.findViewById(R.id.iv_card_edition);
           tv_folder_name=itemView.findViewById(R.id.tv_folder_name);
           LL_foldername=itemView.findViewById(R.id.LL_foldername);
           noPriceFound=itemView.findViewById(R.id.no_price);
           // In list rows the block shown or hidden by the empty-price checks is the ll_global
           // layout.
           llprices=itemView.findViewById(R.id.ll_global);





        }

        @Override
        public void bindViewHolder(Object o) {
            // The wrapper field is read later by the click and option listeners, which act on the
            // card bound most recently.
            inventoryCardListWrapper = (InventoryCardListWrapper) o;

            float winValue = inventoryCardListWrapper.getValue().getWinValue();
            float winPercentage = inventoryCardListWrapper.getValue().getWinPercentage();


            tvCardName.setText(inventoryCardListWrapper.getValue().getName());

            // Card number and expansion are joined with ", " when a number is present; with an
            // empty or null number only the expansion name shows.
            if (!TextUtils.isEmpty(inventoryCardListWrapper.getValue().getPrices().getNumberStr())) {
                tvCardType.setText(inventoryCardListWrapper.getValue().getPrices().getNumberStr() + ", " + inventoryCardListWrapper.getValue().getPrices().getExpansionName());
            } else {

                tvCardType.setText(inventoryCardListWrapper.getValue().getPrices().getExpansionName());
            }

            // When the folder label shows, the margins below are not set and keep the values they
            // had.
            if(inventoryCardListWrapper.getValue().getFolderName() != null&&folderFriendlyId==null) {
                tv_folder_name.setText(inventoryCardListWrapper.getValue().getFolderName());
                LL_foldername.setVisibility(View.VISIBLE);
            }
            else{
                LL_foldername.setVisibility(View.GONE);

                // Without the folder label the row sets fixed top margins, converted from dp to
                // pixels with dpToPx, on the info texts and icons.
                ViewGroup.MarginLayoutParams layoutParams1=(ViewGroup.MarginLayoutParams) tvCardType.getLayoutParams();
                ViewGroup.MarginLayoutParams layoutParams2=(ViewGroup.MarginLayoutParams) tvRarityCode.getLayoutParams();
                ViewGroup.MarginLayoutParams layoutParams3=(ViewGroup.MarginLayoutParams) tvEditionCode.getLayoutParams();

                ViewGroup.MarginLayoutParams layoutParams5=(ViewGroup.MarginLayoutParams) tvDateBought.getLayoutParams();
                ViewGroup.MarginLayoutParams layoutParams6=(ViewGroup.MarginLayoutParams) ivLanguage.getLayoutParams();
                ViewGroup.MarginLayoutParams layoutParams7=(ViewGroup.MarginLayoutParams) ivCondition.getLayoutParams();
                ViewGroup.MarginLayoutParams layoutParams8=(ViewGroup.MarginLayoutParams) ivPrinting.getLayoutParams();
                ViewGroup.MarginLayoutParams layoutParams9=(ViewGroup.MarginLayoutParams) ivTrade.getLayoutParams();
                ViewGroup.MarginLayoutParams layoutParams10=(ViewGroup.MarginLayoutParams) tvWinPercentage.getLayoutParams();
                ViewGroup.MarginLayoutParams layoutParams11=(ViewGroup.MarginLayoutParams) tvWinValue.getLayoutParams();


                layoutParams1.topMargin= DimensionHelper.dpToPx(context,8,false);
                layoutParams2.topMargin= DimensionHelper.dpToPx(context,10,false);
                layoutParams3.topMargin= DimensionHelper.dpToPx(context,8,false);
                layoutParams6.topMargin= DimensionHelper.dpToPx(context,10,false);
                layoutParams7.topMargin= DimensionHelper.dpToPx(context,13,false);
                layoutParams8.topMargin= DimensionHelper.dpToPx(context,12,false);
                layoutParams9.topMargin= DimensionHelper.dpToPx(context,13,false);
                layoutParams10.topMargin= DimensionHelper.dpToPx(context,9,false);
                layoutParams11.topMargin= DimensionHelper.dpToPx(context,9,false);

                // Pokemon rows skip the edition text's margin, since that flavor shows its
                // expansion as an image in ivCardEdition.
                if(!FlavorUtilsKt.isPokemon()) {
                    //noinspection ConstantConditions
                    ViewGroup.MarginLayoutParams layoutParams12 = (ViewGroup.MarginLayoutParams) tvCardEdition.getLayoutParams();

                    layoutParams12.topMargin = DimensionHelper.dpToPx(context, 8, false);
                    tvCardEdition.setLayoutParams(layoutParams12);
                }
                tvCardType.setLayoutParams(layoutParams1);
                tvRarityCode.setLayoutParams(layoutParams2);
                tvEditionCode.setLayoutParams(layoutParams3);

                ivLanguage.setLayoutParams(layoutParams6);
                ivCondition.setLayoutParams(layoutParams7);
                ivPrinting.setLayoutParams(layoutParams8);
                ivTrade.setLayoutParams(layoutParams9);
                tvWinPercentage.setLayoutParams(layoutParams10);
                tvWinValue.setLayoutParams(layoutParams11);


            }

            // The flavor decides how the expansion is shown: colored symbol text for MTG, an image
            // for Pokemon, and codes in text for the rest.
            if (FlavorUtilsKt.isMTG()) {
                tvCardEdition.setText(inventoryCardListWrapper.getValue().getExpansionIcon().getIconCode());
                tvCardEdition.setTextColor(inventoryCardListWrapper.getValue().getExpansionIcon().getRarityColor());
                tvCardEdition.setShadowLayer(2, 0, 0, inventoryCardListWrapper.getValue().getExpansionIcon().getBorderColor());
            } else if(FlavorUtilsKt.isPokemon()) {
                if (!TextUtils.isEmpty(inventoryCardListWrapper.getValue().getPrices().getNumberStr())) {
                    tvCardType.setText(context.getString(R.string.card_type_num_str_expansion,inventoryCardListWrapper.getValue().getPrices().getNumberStr(),inventoryCardListWrapper.getValue().getPrices().getExpansionName()));
                } else {

                    tvCardType.setText(inventoryCardListWrapper.getValue().getPrices().getExpansionName());
                }

                // The icon code is used as a drawable resource name. getIdentifier returns 0 when
                // no drawable matches, getDrawable then throws, and the catch shows a plain
                // background color instead.
                try {
                    int resID = context.getResources().getIdentifier(inventoryCardListWrapper.getValue().getExpansionIcon().getIconCode() ,
                            "drawable", context.getPackageName());
                    ivCardEdition.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), resID, null));
                }catch (Exception e){
                    ivCardEdition.setImageResource(R.color.colorWindowBackground);
                }



            }
            else {
                // Flavors other than MTG and Pokemon show the rarity code; only Yu-Gi-Oh also
                // shows the edition code, and the edition text view is hidden.
                if (FlavorUtilsKt.isYugioh()) {

                    tvEditionCode.setVisibility(View.VISIBLE);
                    tvEditionCode.setText(inventoryCardListWrapper.getValue().getExpansionIcon().getIconCode());
                } else {
                    tvEditionCode.setVisibility(View.GONE);
                }
                tvRarityCode.setVisibility(View.VISIBLE);
                tvRarityCode.setText(inventoryCardListWrapper.getValue().getExpansionIcon().getRarityCode());

                tvCardEdition.setVisibility(View.GONE);
            }

            tvCardQuantity.setText(String.valueOf(inventoryCardListWrapper.getValue().getQuantity()));
            // Same one-based condition index as the grid: condition value 1 selects the first
            // icon.
            ivCondition.setImageResource(IconHelper.getInstance().getConditionIcons()[inventoryCardListWrapper.getValue().getCondition().getIntValue() - 1]);
            ivLanguage.setImageResource(LanguageHelper.getInstance().getLanguageIconById(context, inventoryCardListWrapper.getValue().getLanguageId().intValue()));
            ivPrinting.setVisibility(inventoryCardListWrapper.getValue().getPrintingId() == 2 ? View.VISIBLE : View.GONE);
            ivTrade.setVisibility(inventoryCardListWrapper.getValue().getTradeQuantity() > 0 ? View.VISIBLE : View.GONE);

            // Invested value always shows, whatever the price flag.
            tvInvestedValue.setText(String.format(currentCurrency, inventoryCardListWrapper.getValue().getPriceBought()));

            // dateBought must print as at least eight digits, year then month then day. Shorter or
            // non-numeric values throw while parsing. When it is null the view is cleared.
            if (inventoryCardListWrapper.getValue().getDateBought() != null) {
                String date = String.valueOf(inventoryCardListWrapper.getValue().getDateBought());
                // Each piece is parsed to an int and padded back to two digits: month digits "04"
                // parse to 4 and print as "04"; digits past the eighth are ignored.
                String formattedDateBought = String.format("%d-%02d-%02d",
                        Integer.valueOf(date.substring(0, 4)),
                        Integer.valueOf(date.substring(4, 6)),
                        Integer.valueOf(date.substring(6, 8)));

                tvDateBought.setText(formattedDateBought);
            } else {
                tvDateBought.setText("");
            }
            // Red or green follows the sign as in the grid tile, with 0 shown green.
            tvWinValue.setText(PriceHelper.getPriceString(context, winValue, currentCurrency));
            tvWinValue.setTextColor(winValue >= 0 ? context.getResources().getColor(R.color.win_green) : context.getResources().getColor(R.color.loss_red));
            tvWinPercentage.setText(PriceHelper.getPercentageString(context, winPercentage));
            tvWinPercentage.setTextColor(winPercentage >= 0 ? context.getResources().getColor(R.color.win_green) : context.getResources().getColor(R.color.loss_red));

            // List rows use the super small image size key.
            final String imageUrl = FirebaseRemoteConfig.getInstance().getString(Constants.REMOTE_CONFIG_IMAGE_URL_SUPER_SMALL_KEY) +
                    inventoryCardListWrapper.getValue().getLayoutId() + Constants.PNG_EXTENSION;

            loadCardImage(imageUrl);
            // Tapping the thumbnail opens the full card image; tapping elsewhere on the row opens
            // the card detail.
            ivCardImage.setOnClickListener(v -> navigateCardimage(inventoryCardListWrapper));

            constraintLayout.setOnClickListener(cardDetailListener);

            // The whole price card is hidden when prices are off; the invested and win figures
            // stay visible.
            cardView.setVisibility(isShowingPrices ? View.VISIBLE : View.GONE);

            // All six action buttons share one listener that tells them apart by view id.
            ibMinus.setOnClickListener(cardOptionsListener);
            ibPlus.setOnClickListener(cardOptionsListener);
            ibEdit.setOnClickListener(cardOptionsListener);
            ibDelete.setOnClickListener(cardOptionsListener);
            ibMoveToFolder.setOnClickListener(cardOptionsListener);
            ibTrade.setOnClickListener(cardOptionsListener);

         //Prices
            if (isShowingPrices) {
                noPriceFound.setVisibility(View.GONE);
                llprices.setVisibility(View.VISIBLE);
                tvPrice1Title.setVisibility(View.VISIBLE);
                tvPrice2Title.setVisibility(View.VISIBLE);
                tvPrice3Title.setVisibility(View.VISIBLE);

                tvType1.setVisibility(View.VISIBLE);
                tvType2.setVisibility(View.VISIBLE);
                tvPrice1.setVisibility(View.VISIBLE);
                tvPrice2.setVisibility(View.VISIBLE);
                tvPrice3.setVisibility(View.VISIBLE);

                tvPriceFoil1.setVisibility(View.VISIBLE);
                tvPriceFoil2.setVisibility(View.VISIBLE);
                tvPriceFoil3.setVisibility(View.VISIBLE);

                boolean normal = false, foil = false;

                if (inventoryCardListWrapper.getValue().getPrices().getPrintingLabel1() != null) {


                    tvType1.setText(inventoryCardListWrapper.getValue().getPrices().getPrintingLabel1());
                    normal = true;
                }


                if (inventoryCardListWrapper.getValue().getPrices().getPrintingLabel2() != null) {
                    tvType2.setText(inventoryCardListWrapper.getValue().getPrices().getPrintingLabel2());
                    foil = true;
                }

                if (!normal) {
                    tvType1.setVisibility(View.GONE);
                    tvPrice1.setVisibility(View.GONE);
                    tvPrice2.setVisibility(View.GONE);
                    tvPrice3.setVisibility(View.GONE);
                }
                if (!foil) {
                    tvType2.setVisibility(View.GONE);
                    tvPriceFoil1.setVisibility(View.GONE);
                    tvPriceFoil2.setVisibility(View.GONE);
                    tvPriceFoil3.setVisibility(View.GONE);
                }
                if (!normal && !foil) {
                    noPriceFound.setVisibility(View.VISIBLE);
                    tvPrice1Title.setVisibility(View.GONE);
                    tvPrice2Title.setVisibility(View.GONE);
                    tvPrice3Title.setVisibility(View.GONE);

                } else {
                    String priceZero;
                    String priceOne;
                    String priceTwo;
                    String priceThree;
                    String priceFour;
                    String priceFive;
                    String priceSix;

                    // As in the grid, a price of exactly 0 becomes "-" and any other value is
                    // formatted with the currency pattern.
                    if (inventoryCardListWrapper.obj.getPrices().getPriceZero() != 0) {
                        priceZero = String.format(currentCurrency, inventoryCardListWrapper.obj.getPrices().getPriceZero());
                    } else priceZero = "-";


                    if (inventoryCardListWrapper.obj.getPrices().getPriceOne() != 0) {
                        priceOne = String.format(currentCurrency, inventoryCardListWrapper.obj.getPrices().getPriceOne());
                    } else priceOne = "-";


                    if (inventoryCardListWrapper.obj.getPrices().getPriceTwo() != 0) {
                        priceTwo = String.format(currentCurrency, inventoryCardListWrapper.obj.getPrices().getPriceTwo());
                    } else priceTwo = "-";

                    if (inventoryCardListWrapper.obj.getPrices().getPriceThree() != 0) {
                        priceThree = String.format(currentCurrency, inventoryCardListWrapper.obj.getPrices().getPriceThree());

                    } else priceThree = "-";


                    if (inventoryCardListWrapper.obj.getPrices().getPriceFour() != 0) {
                        priceFour = String.format(currentCurrency, inventoryCardListWrapper.obj.getPrices().getPriceFour());

                    } else priceFour = "-";


                    if (inventoryCardListWrapper.obj.getPrices().getPriceFive() != 0) {
                        priceFive = String.format(currentCurrency, inventoryCardListWrapper.obj.getPrices().getPriceFive());

                    } else priceFive = "-";


                    if (inventoryCardListWrapper.obj.getPrices().getPriceSix() != 0) {
                        priceSix = String.format(currentCurrency, inventoryCardListWrapper.obj.getPrices().getPriceSix());

                    } else priceSix = "-";

                    // Column mapping matches the grid: mkm uses slots one, zero, two and five,
                    // four, six; tcgplayer uses zero, one, two and three, four, five.
                    if (marketplace.equalsIgnoreCase("mkm") || marketplace.equalsIgnoreCase("tcgplayer")) {

                        if (marketplace.equalsIgnoreCase("mkm")) {
                            tvPrice1Title.setText(R.string.market_low);
                            tvPrice2Title.setText(R.string.market_avg);
                            tvPrice3Title.setText(R.string.market_trend);

                            tvPrice1.setText(priceOne);
                            tvPrice2.setText(priceZero);
                            tvPrice3.setText(priceTwo);

                            tvPriceFoil1.setText(priceFive);
                            tvPriceFoil2.setText(priceFour);
                            tvPriceFoil3.setText(priceSix);
                        }

                        if (marketplace.equalsIgnoreCase("tcgplayer")) {

                            tvPrice1Title.setText(R.string.market_low);
                            tvPrice2Title.setText(R.string.market_mid);
                            tvPrice3Title.setText(R.string.market_market);

                            tvPrice1.setText(priceZero);
                            tvPrice2.setText(priceOne);
                            tvPrice3.setText(priceTwo);

                            tvPriceFoil1.setText(priceThree);
                            tvPriceFoil2.setText(priceFour);
                            tvPriceFoil3.setText(priceFive);
                        }

                        // With a single printing, the block is hidden when that printing's
                        // shown slots are all "-".
                        if (!normal || !foil) {

                            // Example: tcgplayer with only a foil printing and slots five, four
                            // and three all 0 shows the no-price text and hides ll_global.
                            if (priceOne.equals("-") && priceZero.equals("-") && priceTwo.equals("-") && normal) {
                                noPriceFound.setVisibility(View.VISIBLE);
                                llprices.setVisibility(View.GONE);
                            } else if (priceFive.equals("-") && priceFour.equals("-") && (marketplace.equalsIgnoreCase("mkm") ? priceSix : priceThree).equals("-") && foil) {
                                noPriceFound.setVisibility(View.VISIBLE);
                                llprices.setVisibility(View.GONE);
                            }

                        }
                        if (normal && foil) {
                            if (priceOne.equals("-") && priceZero.equals("-") && priceTwo.equals("-") && priceFive.equals("-") && priceFour.equals("-") && (marketplace.equalsIgnoreCase("mkm") ? priceSix : priceThree).equals("-")) {
                                noPriceFound.setVisibility(View.VISIBLE);
                                llprices.setVisibility(View.GONE);
                            }
                        }
                    }

                    // Two-column marketplaces map normal to slots zero and two and foil to slots
                    // one and three, and hide the third column.
                    if(marketplace.equalsIgnoreCase("cardkingdom")||marketplace.equalsIgnoreCase("mtgmint")){

                        if(marketplace.equalsIgnoreCase("cardkingdom")){
                            tvPrice1Title.setText(R.string.market_sell);
                            tvPrice2Title.setText(R.string.market_buy);
                        }
                        if(marketplace.equalsIgnoreCase("mtgmint")){
                            tvPrice1Title.setText(R.string.market_english);
                            tvPrice2Title.setText(R.string.market_chinese);
                        }

                        tvPrice1.setText(priceZero);
                        tvPrice2.setText(priceTwo);
                        tvPriceFoil1.setText(priceOne);
                        tvPriceFoil2.setText(priceThree);

                        tvPrice3Title.setVisibility(View.GONE);
                        tvPrice3.setVisibility(View.GONE);
                        tvPriceFoil3.setVisibility(View.GONE);

                        if (!normal || !foil) {

                            if (priceZero.equals("-") && priceTwo.equals("-") && normal) {
                                noPriceFound.setVisibility(View.VISIBLE);
                                llprices.setVisibility(View.GONE);
                            } else if (priceOne.equals("-") && priceThree.equals("-") && foil) {
                                noPriceFound.setVisibility(View.VISIBLE);
                                llprices.setVisibility(View.GONE);
                            }
                        }
                        if (normal && foil) {
                            if (priceZero.equals("-") && priceTwo.equals("-") && priceOne.equals("-") && priceThree.equals("-") ) {
                                noPriceFound.setVisibility(View.VISIBLE);
                                llprices.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }


        }


        /**
         * Same sizing and placeholders as the grid tile, but requested from the smaller image key
         * set in bind.
         */
        private void loadCardImage(String imageUrl) {
            RequestOptions options = new RequestOptions()
                    .override(ivCardImage.getWidth(), ivCardImage.getHeight())
                    .placeholder(R.drawable.ic_loading_card)
                    .centerInside()
                    .error(R.drawable.ic_loading_card);

            glideRequestManager.load(imageUrl)
                    .apply(options)
                    .into(ivCardImage);
        }

        private void navigateCardimage(InventoryCardListWrapper item) {

            // The layout id is stored in the adapter field; without a layout id no navigation
            // happens.
            layoutId =   item.getValue().getLayoutId();
            if(layoutId != null)
                NavigationHelper.getInstance().navigateToCardImageFragment((AppCompatActivity) context, NavigationHelperBase.NavigationMode.Add, layoutId.longValue());

        }

        /**
         * Unlike the joint row, the card is reported first and the row position is stored
         * afterwards.
         */
        private final View.OnClickListener cardDetailListener = view -> {
            inventoryCardListWrapper.getInventoryListener().clickCard(inventoryCardListWrapper.getValue());
            inventoryCardListWrapper.getInventoryListener().setAdapterPosition(getAdapterPosition());
        };

        /**
         * One listener for all swipe-panel buttons; each case works on the card in the wrapper
         * bound most recently.
         */
        private final View.OnClickListener cardOptionsListener = view -> {

            switch (view.getId()) {
                case R.id.ib_minus:
                    // The minus button never takes quantity below 1: at quantity 2 it sets 1 and
                    // posts an update, at quantity 1 it does nothing.
                    if (inventoryCardListWrapper.getValue().getQuantity() > 1) {
                        inventoryCardListWrapper.getValue().setQuantity(inventoryCardListWrapper.getValue().getQuantity() - 1);
                        tvCardQuantity.setText(String.valueOf(inventoryCardListWrapper.getValue().getQuantity()));

                        // The new quantity, the current trade quantity and the folder card id are
                        // posted on the bus for its subscribers; the row text is updated directly
                        // without rebinding.
                        BusHelper.getInstance().post(
                                new UpdateFolderCardQuantityAction(inventoryCardListWrapper.getValue().getQuantity(),
                                        inventoryCardListWrapper.getValue().getTradeQuantity(),
                                        inventoryCardListWrapper.getValue().getFolderCardFriendlyId())
                        );
                    }
                    break;
                case R.id.ib_plus:
                    // Plus has no upper bound; each tap increments by one and posts the same
                    // quantity update as minus.
                    inventoryCardListWrapper.getValue().setQuantity(inventoryCardListWrapper.getValue().getQuantity() + 1);
                    tvCardQuantity.setText(String.valueOf(inventoryCardListWrapper.getValue().getQuantity()));

                    BusHelper.getInstance().post(
                            new UpdateFolderCardQuantityAction(inventoryCardListWrapper.getValue().getQuantity(),
                                    inventoryCardListWrapper.getValue().getTradeQuantity(),
                                    inventoryCardListWrapper.getValue().getFolderCardFriendlyId())
                    );
                    break;
                case R.id.ib_delete:
                
                    // Deleting waits for confirmation; the cancel button only dismisses the
                    // dialog.
                    DialogHelper.showAlertDialog((AppCompatActivity) context,
                            R.string.warning, R.string.delete_warning, R.string.delete, R.string.cancel, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();

                                    // The delete event is posted before the row is removed
                                    // locally, so the list drops the card right after the user
                                    // confirms.
                                    BusHelper.getInstance().post(new DeleteFolderCardAction(inventoryCardListWrapper.getValue().getFolderCardFriendlyId()));
                                    try{
                                        getDataSet().remove(getAdapterPosition());
                                        notifyItemRemoved(getAdapterPosition());
                                    }catch (Exception e){}
                                    
                                }
                            }, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                }
                            }, R.style.AlertDialogTheme);
                    break;
                case R.id.ib_move_to_folder:
                    // The sheet receives the card and the folder currently listed, so it can move
                    // the card out of that folder.
                    MoveToFolderSheetDialogFragment fragment = MoveToFolderSheetDialogFragment.newInstance();
                    fragment.setFolderCard(inventoryCardListWrapper.getValue());
                    fragment.setCurrentFolderFriendlyId(inventoryCardListWrapper.getCurrentFolderFriendlyId());
                    fragment.show(((AppCompatActivity) context).getSupportFragmentManager(), "moveToFolder");
                    break;
                case R.id.ib_edit:
                    // The edit screen is given the card's own folder id rather than the listed
                    // folder id, so it also works in a listing that spans folders.
                    NavigationHelper.getInstance().navigateEditFolderCardFragment(
                            (AppCompatActivity) context,
                            inventoryCardListWrapper.getValue(),
                            inventoryCardListWrapper.getValue().getFolderFriendlyId());
                    break;
                case R.id.ib_trade_list:
                    // The sheet starts from the card's total and current trade quantities, and its
                    // reload listener writes the chosen trade quantity back.
                    AddToTradeListSheetDialogFragment tradeListSheetDialogFragment = AddToTradeListSheetDialogFragment.newInstance();
                    tradeListSheetDialogFragment.setAvailableCards(inventoryCardListWrapper.getValue().getQuantity());
                    tradeListSheetDialogFragment.setTradeCards(inventoryCardListWrapper.getValue().getTradeQuantity());
                    tradeListSheetDialogFragment.setFolderCardFriendlyId(inventoryCardListWrapper.getValue().getFolderCardFriendlyId());
                    // Rebinding the row after the new trade quantity is stored updates the trade
                    // marker, which shows only above zero.
                    tradeListSheetDialogFragment.setReloadListener(tradeQuantity -> {
                        inventoryCardListWrapper.getValue().setTradeQuantity(tradeQuantity);
                        notifyItemChanged(getAdapterPosition());
                    });
                    tradeListSheetDialogFragment.show(((AppCompatActivity) context).getSupportFragmentManager(), "");

                    // Only the trade action closes the swipe panel here; the other actions leave
                    // it as it was.
                    swipeLayout.close();
                    break;
            }
        };
    }
}
