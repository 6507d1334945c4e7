/*
 * Binds trade-list rows for a RecyclerView in one of two layouts, a grid card and a swipeable list
 * row, and picks between them from a stored layout preference each time a view type is requested.
 * The adapter reads the show-prices flag, the currency format and the marketplace label once at
 * construction, and both holders read those fields on every bind, so hideOrShowPrices changes the
 * flag and then rebinds every row. Each holder takes an InventoryCardListWrapper, fills in
 * quantity, condition, language, profit and a marketplace-specific price table, and loads a card
 * image with Glide from a Remote Config base URL. The list holder also lets the user change a
 * card's trade quantity or delete it, updating the wrapped model in place and posting actions on
 * the event bus for other code to handle. Card clicks go back through the wrapper's listener.
 */
package com.cytevo.manager.ui.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.cytevo.appbase.helper.BusHelper;
import com.cytevo.appbase.helper.DialogHelper;
import com.cytevo.appbase.helper.NavigationHelperBase;
import com.cytevo.appbase.helper.PreferencesHelper;
import com.cytevo.appbase.helper.StringHelper;
import com.cytevo.manager.Constants;
import com.cytevo.manager.R;
import com.cytevo.manager.business.action.DeleteTradeCardsAction;
import com.cytevo.manager.business.action.UpdateFolderCardTradeQuantityAction;
import com.cytevo.manager.helper.FirebaseCrashlyticsHelper;
import com.cytevo.manager.helper.IconHelper;
import com.cytevo.manager.helper.LanguageHelper;
import com.cytevo.manager.helper.ManagerPreferencesHelper;
import com.cytevo.manager.helper.NavigationHelper;
import com.cytevo.manager.helper.PriceHelper;
import com.cytevo.manager.ui.adapter.generated.TradeListAdapterGenerated;
import com.cytevo.manager.ui.adapter.viewholder.generated.TradeGridViewHolderGenerated;
import com.cytevo.manager.ui.adapter.viewholder.generated.TradeListViewHolderGenerated;
import com.cytevo.manager.ui.adapter.wrapper.InventoryCardListWrapper;
import com.cytevo.manager.utils.FlavorUtilsKt;
import com.cytevo.recycler.viewholder.ViewHolderBase;
import com.cytevo.recycler.viewholder.ViewHolderFactory;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.daimajia.swipe.SwipeLayout;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Both holder types are inner classes, so they read the adapter fields below directly instead of
 * receiving them as arguments.
 */
public class TradeListAdapter extends TradeListAdapterGenerated {
    private static final String TAG = "TradeListAdapter";
    private int lastPosition = -1;
    /**
     * Written by the list holder when a card thumbnail is tapped. There is one field for all rows,
     * so it holds the layout id of the card tapped most recently.
     */
    private Long layoutId;
    private Context mContext;
    /**
     * Read on every bind. The stored preference defaults to true, so prices show until the user
     * hides them.
     */
    private boolean isShowingPrices;
    /**
     * Used as the String.format pattern for every money amount, so it must hold exactly one
     * conversion that accepts a float. With a pattern such as "%.2f €", the value 1.5 formats as
     * "1.50 €".
     */
    private String currentCurrency;
    /**
     * Compared case-insensitively against fixed labels while binding prices. A label that matches
     * none of them leaves the price titles and values as they were.
     */
    private String marketplace;

    /**
     * Reads the three settings once. Later changes to currency or marketplace do not reach this
     * adapter, and the price flag changes only through hideOrShowPrices.
     */
    public TradeListAdapter(final Context context) {
        mContext = context;
        this.isShowingPrices = PreferencesHelper.getPreferences(mContext.getApplicationContext(), Constants.TRADELIST_SHOW_PRICES, true);
        this.currentCurrency = ManagerPreferencesHelper.getInstance().getMarketplaceCurrency();
        marketplace = ManagerPreferencesHelper.getInstance().getMarketplaceLabel();
    }

    /**
     * Every position gets the same type, taken from the stored layout preference on each call. The
     * values 6 and 5 match the builders registered in setup, so the grid label selects
     * TradeGridViewHolder and the list label selects TradeListViewHolder. A changed preference
     * takes effect the next time the adapter binds.
     */
    @Override
    public int getItemViewType(int position) {
        String cardLayout = ManagerPreferencesHelper.getInstance().getTradelistCardLayout();
        if (cardLayout.equals("inventoryCardLayoutGrid")) {
            return 6;
        } else if (cardLayout.equals("inventoryCardLayoutList")) {
            return 5;
        } else {
            return 0;
        }
    }

    /**
     * Derives the id from the hash of the card's friendly id string, so the same card gets the
     * same id across refreshes. The cast requires every data-set item to be an
     * InventoryCardListWrapper.
     */
    @Override
    public long getItemId(final int position) {
        return ((InventoryCardListWrapper) getDataSet().get(position)).obj.getCardFriendlyId().hashCode();
    }

    /**
     * Registers type 5 with the list holder and type 6 with the grid holder. The builder fields
     * belong to the generated base, and these numbers must stay in step with getItemViewType.
     */
    @Override
    protected void setup() {
        tradeListBuilder = TradeListViewHolder::new;
        tradeGridBuilder = TradeGridViewHolder::new;
        ViewHolderFactory factory = new ViewHolderFactory();
        factory.registerViewHolderBuilder(5, tradeListBuilder);
        factory.registerViewHolderBuilder(6, tradeGridBuilder);
        setViewHolderFactory(factory);
        setItemTypeCheck(getItemTypeCheck());
    }

    /**
     * Flips the flag and saves it under the key the constructor reads. It then calls
     * notifyDataSetChanged so every visible row is rebound and re-reads the flag. The new state is
     * returned, so a flag that was true returns false.
     */
    public boolean hideOrShowPrices() {
        isShowingPrices = !isShowingPrices;
        PreferencesHelper.setPreferences(mContext, Constants.TRADELIST_SHOW_PRICES, isShowingPrices);
        notifyDataSetChanged();
        return isShowingPrices;
    }

    /**
     * Clears any animation still running on a row that leaves the screen, so a recycled view does
     * not reappear mid-animation.
     */
    @Override
    public void onViewDetachedFromWindow(final ViewHolderBase holder) {
        super.onViewDetachedFromWindow(holder);
        holder.itemView.clearAnimation();
    }

    /**
     * Grid cell for one trade card. It shows the edition mark, the trade count, profit figures,
     * the folder name and, when prices are on, a price table whose columns depend on the
     * marketplace label.
     */
    class TradeGridViewHolder extends TradeGridViewHolderGenerated {

        private static final String TAG = "InventoryCardGridViewHolder";

        private ImageView ivCardImage;
        private ImageView ivLanguage;
        private ImageView ivCondition;
        private ImageView ivPrinting;
        private ImageView ivTrade;
        private LinearLayout LL_invested;

        private TextView tvTradeQuantity;
        private TextView tvInvestedValue;
        private TextView tvWinValue;
        private TextView tvWinPercentage;

        private TextView tvPrice1;
        private TextView tvPriceFoil1;
        private TextView tvPrice2;
        private TextView tvPriceFoil2;
        private TextView tvPrice3;
        private TextView tvPriceFoil3;
        private TextView tvType1;
        private TextView tvType2;

        private TextView tvPrice1Title;
        private TextView tvPrice2Title;
        private TextView tvPrice3Title;

        private TextView tvEditionCode;
        private TextView tvCardEdition;
        private TextView tv_set_name;

        private LinearLayout LL_foldername;
        private TextView tv_folder_name;
        private TextView noPriceFound;
        private LinearLayout llprices;

        /**
         * Replaced on each bind and read by cardDetailListener only when a click happens, so a
         * click reports the card currently bound to this recycled view.
         */
        private InventoryCardListWrapper inventoryCardListWrapper;

        /**
         * Stores the parent's context in the field inherited from the generated base. That context
         * is used for resources, image loading and the language icon lookup.
         */
        public TradeGridViewHolder(final ViewGroup parent) {
            super(parent);
            context = parent.getContext();
        }

        /**
         * Looks up every child view and keeps the reference for bindViewHolder. Each id must exist
         * in the grid layout, otherwise findViewById returns null and the bind fails when it
         * touches that field.
         */
        @Override
        public void findViews() {
            ivCardImage = itemView.findViewById(R.id.iv_card_image);
            tvTradeQuantity = itemView.findViewById(R.id.tv_trade_quantity);
            ivLanguage = itemView.findViewById(R.id.iv_language);
            ivCondition = itemView.findViewById(R.id.iv_condition);
            ivPrinting = itemView.findViewById(R.id.iv_printing);
            ivTrade = itemView.findViewById(R.id.iv_trade);
            tvInvestedValue = itemView.findViewById(R.id.tv_invested_value);
            tvWinValue = itemView.findViewById(R.id.tv_win_value);
            tvWinPercentage = itemView.findViewById(R.id.tv_win_percentage);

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
            tvEditionCode = itemView.findViewById(R.id.tv_edition_code);
            tvCardEdition = itemView.findViewById(R.id.tv_card_edition);
            tv_folder_name = itemView.findViewById(R.id.tv_folder_name);
            LL_foldername = itemView.findViewById(R.id.LL_foldername);
            tv_set_name = itemView.findViewById(R.id.tv_set_name);
            noPriceFound = itemView.findViewById(R.id.no_price);
            llprices = itemView.findViewById(R.id.ll_prices);

        }

        /**
         * Fills the cell from an InventoryCardListWrapper and keeps the wrapper so the click
         * listener reports the right card. Unlike the list holder, this bind has no try block, so
         * an exception here reaches the caller.
         */
        @Override
        public void bindViewHolder(final Object wrapper) {
            inventoryCardListWrapper = (InventoryCardListWrapper) wrapper;
            itemView.setOnClickListener(cardDetailListener);

            // For isMTG, the expansion glyph text is tinted with the rarity colour and outlined by
            // a radius-2 shadow in the border colour. For isPokemon, nothing in this block
            // changes. For every other flavor, the glyph view is hidden and the plain icon code is
            // shown instead.
            if (FlavorUtilsKt.isMTG() || FlavorUtilsKt.isPokemon()) {
                if (FlavorUtilsKt.isMTG()) {
                    tvCardEdition.setText(inventoryCardListWrapper.getValue().getExpansionIcon().getIconCode());
                    tvCardEdition.setTextColor(inventoryCardListWrapper.getValue().getExpansionIcon().getRarityColor());
                    tvCardEdition.setShadowLayer(2F, 0, 0, inventoryCardListWrapper.getValue().getExpansionIcon().getBorderColor());
                }
            } else {
                tvCardEdition.setVisibility(View.GONE);
                tvEditionCode.setVisibility(View.VISIBLE);
                tvEditionCode.setText(inventoryCardListWrapper.getValue().getExpansionIcon().getIconCode());
            }

            // Both values come from the model. They feed the texts below and the green-or-red
            // colour choice.
            float winValue = inventoryCardListWrapper.getValue().getWinValue();
            float winPercentage = inventoryCardListWrapper.getValue().getWinPercentage();

            itemView.setOnClickListener(cardDetailListener);
            tvTradeQuantity.setText(String.valueOf(inventoryCardListWrapper.getValue().getTradeQuantity()));
            // Condition values start at 1: condition 1 picks the first icon in the array,
            // condition 2 the second, and so on.
            ivCondition.setImageResource(IconHelper.getInstance().getConditionIcons()[inventoryCardListWrapper.getValue().getCondition().getIntValue() - 1]);
            ivLanguage.setImageResource(LanguageHelper.getInstance().getLanguageIconById(context, inventoryCardListWrapper.getValue().getLanguageId().intValue()));
            // Printing id 2 shows the printing marker, and any other id hides it.
            ivPrinting.setVisibility(inventoryCardListWrapper.getValue().getPrintingId() == 2 ? View.VISIBLE : View.GONE);
            // The trade marker shows only while at least one copy is marked for trade.
            ivTrade.setVisibility(inventoryCardListWrapper.getValue().getTradeQuantity() > 0 ? View.VISIBLE : View.GONE);

            // The bought price and the win value go straight through the currency pattern. The
            // list holder instead formats the win value through PriceHelper.
            tvInvestedValue.setText(String.format(currentCurrency, inventoryCardListWrapper.getValue().getPriceBought()));
            tvWinValue.setText(String.format(currentCurrency, winValue));
            // String.valueOf turns a float infinity into "Infinity" and NaN into "NaN". This test
            // catches those two strings and shows "- %" in place of a number.
            if (String.valueOf(winPercentage).equalsIgnoreCase("Infinity") || String.valueOf(winPercentage).equalsIgnoreCase("NaN")) {
                tvWinPercentage.setText("- %");
            } else {
                tvWinPercentage.setText(String.format(context.getString(R.string.percentage_format_woDecimal), winPercentage));
            }

            // NaN fails the >= 0 test and is therefore coloured as a loss, while zero counts as a
            // win.
            tvWinValue.setTextColor(winValue >= 0 ? context.getResources().getColor(R.color.win_green) : context.getResources().getColor(R.color.loss_red));
            tvWinPercentage.setTextColor(winPercentage >= 0 ? context.getResources().getColor(R.color.win_green) : context.getResources().getColor(R.color.loss_red));

            // The URL is the Remote Config value for small images, then the card's layout id, then
            // the PNG extension constant. For example, a base ending in "/" with layout id 42
            // gives a URL ending in "/42" plus that extension.
            String cardImageUrl = FirebaseRemoteConfig.getInstance().getString(Constants.REMOTE_CONFIG_IMAGE_URL_SMALL_KEY) + inventoryCardListWrapper.getValue().getLayoutId() + Constants.PNG_EXTENSION;
            loadCardImage(cardImageUrl);
            // When prices are off, the invested block is hidden and the whole price section below
            // is skipped, so the price views keep whatever they last showed.
            LL_invested.setVisibility(isShowingPrices ? View.VISIBLE : View.GONE);
            tv_set_name.setText(inventoryCardListWrapper.getValue().getPrices().getExpansionName());
            // Only a null folder name hides the folder row; an empty string still shows it.
            if (inventoryCardListWrapper.getValue().getFolderName() != null) {
                tv_folder_name.setText(inventoryCardListWrapper.getValue().getFolderName());
                LL_foldername.setVisibility(View.VISIBLE);
            } else {
                LL_foldername.setVisibility(View.GONE);
            }

            // Each bind first makes every price view visible again, because cells are recycled.
            // The steps below then hide whatever this card lacks. Without the reset, views hidden
            // for a previous card would stay hidden.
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

                // Printing label 1 controls the first row (type_1 and the three price views).
                // Label 2 controls the second row (type_2 and the three foil views). A null label
                // hides its whole row.
                boolean nonFoil = false;
                boolean foil = false;

                if (inventoryCardListWrapper.obj.getPrices().getPrintingLabel1() != null) {
                    nonFoil = true;
                    // The grid shows a shortened form of the label; the list holder shows it in
                    // full.
                    tvType1.setText(StringHelper.convertToShortString(inventoryCardListWrapper.obj.getPrices().getPrintingLabel1()));
                }
                if (inventoryCardListWrapper.obj.getPrices().getPrintingLabel2() != null) {
                    foil = true;
                    tvType2.setText(StringHelper.convertToShortString(inventoryCardListWrapper.obj.getPrices().getPrintingLabel2()));
                }

                if (!nonFoil) {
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

                // With neither printing, the titles are hidden and the no-price text is shown. The
                // price strings below are then never computed.
                if (!nonFoil && !foil) {
                    noPriceFound.setVisibility(View.VISIBLE);
                    tvPrice1Title.setVisibility(View.GONE);
                    tvPrice2Title.setVisibility(View.GONE);
                    tvPrice3Title.setVisibility(View.GONE);
                } else {
                    // Each of the seven prices becomes "-" when it is exactly zero and is
                    // otherwise formatted with the currency pattern. The emptiness checks further
                    // down test for that dash. For example, getPriceZero() of 0 gives "-", while
                    // 2.5 gives the formatted amount.
                    String nonFoilPricePrice1 = inventoryCardListWrapper.obj.getPrices().getPriceZero() != 0 ? String.format(currentCurrency, inventoryCardListWrapper.obj.getPrices().getPriceZero()) : "-";
                    String nonFoilPricePrice2 = inventoryCardListWrapper.obj.getPrices().getPriceOne() != 0 ? String.format(currentCurrency, inventoryCardListWrapper.obj.getPrices().getPriceOne()) : "-";
                    String nonFoilPricePrice3 = inventoryCardListWrapper.obj.getPrices().getPriceTwo() != 0 ? String.format(currentCurrency, inventoryCardListWrapper.obj.getPrices().getPriceTwo()) : "-";

                    String foilPricePrice1 = inventoryCardListWrapper.obj.getPrices().getPriceThree() != 0 ? String.format(currentCurrency, inventoryCardListWrapper.obj.getPrices().getPriceThree()) : "-";
                    String foilPricePrice2 = inventoryCardListWrapper.obj.getPrices().getPriceFour() != 0 ? String.format(currentCurrency, inventoryCardListWrapper.obj.getPrices().getPriceFour()) : "-";
                    String foilPricePrice3 = inventoryCardListWrapper.obj.getPrices().getPriceFive() != 0 ? String.format(currentCurrency, inventoryCardListWrapper.obj.getPrices().getPriceFive()) : "-";
                    String foilPricePrice4 = inventoryCardListWrapper.obj.getPrices().getPriceSix() != 0 ? String.format(currentCurrency, inventoryCardListWrapper.obj.getPrices().getPriceSix()) : "-";

                    // Three-column marketplaces, which place the same seven prices differently.
                    // For the first label tested, the columns are low, average and trend, filled
                    // from prices One, Zero and Two, with foil prices Five, Four and Six. For the
                    // second label, the columns are low, mid and market, filled from Zero, One and
                    // Two, with foil prices Three, Four and Five.
                    if (marketplace.equalsIgnoreCase("mkm") || marketplace.equalsIgnoreCase("tcgplayer")) {
                        if (marketplace.equalsIgnoreCase("mkm")) {
                            tvPrice1Title.setText(R.string.market_low_abr);
                            tvPrice2Title.setText(R.string.market_avg_abr);
                            tvPrice3Title.setText(R.string.market_trend_abr);
                            tvPrice1.setText(nonFoilPricePrice2);
                            tvPrice2.setText(nonFoilPricePrice1);
                            tvPrice3.setText(nonFoilPricePrice3);

                            tvPriceFoil1.setText(foilPricePrice3);
                            tvPriceFoil2.setText(foilPricePrice2);
                            tvPriceFoil3.setText(foilPricePrice4);
                        }

                        if (marketplace.equalsIgnoreCase("tcgplayer")) {
                            tvPrice1Title.setText(R.string.market_low_abr);
                            tvPrice2Title.setText(R.string.market_mid_abr);
                            tvPrice3Title.setText(R.string.market_market_abr);
                            tvPrice1.setText(nonFoilPricePrice1);
                            tvPrice2.setText(nonFoilPricePrice2);
                            tvPrice3.setText(nonFoilPricePrice3);

                            tvPriceFoil1.setText(foilPricePrice1);
                            tvPriceFoil2.setText(foilPricePrice2);
                            tvPriceFoil3.setText(foilPricePrice3);
                        }

                        // When only one printing exists, only that printing's displayed values are
                        // checked. If all three are "-", the price area is replaced by the
                        // no-price text. The foil test differs per label because it looks at the
                        // three foil strings that label actually displays.
                        if (!nonFoil || !foil) {
                            if (nonFoilPricePrice2.equals("-") && nonFoilPricePrice1.equals("-") && nonFoilPricePrice3.equals("-") && nonFoil) {
                                noPriceFound.setVisibility(View.VISIBLE);
                                llprices.setVisibility(View.GONE);
                            } else if ((marketplace.equalsIgnoreCase("mkm") ? foilPricePrice3.equals("-") && foilPricePrice4.equals("-") : foilPricePrice1.equals("-") && foilPricePrice3.equals("-")) && foilPricePrice2.equals("-") && foil) {
                                noPriceFound.setVisibility(View.VISIBLE);
                                llprices.setVisibility(View.GONE);
                            }
                        }
                        // With both printings, the table is replaced only when all six displayed
                        // values are "-". A single real price keeps it visible.
                        if (nonFoil && foil) {
                            if (nonFoilPricePrice2.equals("-") && nonFoilPricePrice1.equals("-") && nonFoilPricePrice3.equals("-") &&
                                    foilPricePrice3.equals("-") && foilPricePrice2.equals("-") && (marketplace.equalsIgnoreCase("mkm") ? foilPricePrice4 : foilPricePrice1).equals("-")) {
                                noPriceFound.setVisibility(View.VISIBLE);
                                llprices.setVisibility(View.GONE);
                            }
                        }
                    }

                    // Two-column marketplaces set only the first two titles and hide the third
                    // column. The first row always shows prices Zero and Two, and the second row
                    // shows One and Three, whichever printing label each row carries.
                    if (marketplace.equalsIgnoreCase("cardkingdom") || marketplace.equalsIgnoreCase("mtgmint")) {
                        if (marketplace.equalsIgnoreCase("cardkingdom")) {
                            tvPrice1Title.setText(R.string.market_sell_abr);
                            tvPrice2Title.setText(R.string.market_buy_abr);
                        }
                        if (marketplace.equalsIgnoreCase("mtgmint")) {
                            tvPrice1Title.setText(R.string.market_english_abr);
                            tvPrice2Title.setText(R.string.market_chinese_abr);
                        }
                        tvPrice1.setText(nonFoilPricePrice1);
                        tvPrice2.setText(nonFoilPricePrice3);
                        tvPriceFoil1.setText(nonFoilPricePrice2);
                        tvPriceFoil2.setText(foilPricePrice1);

                        tvPrice3Title.setVisibility(View.GONE);
                        tvPrice3.setVisibility(View.GONE);
                        tvPriceFoil3.setVisibility(View.GONE);

                        // With one printing, the first row counts as empty when prices Zero and
                        // Two are both zero. The second row counts as empty when One and Three are
                        // both zero.
                        if (!nonFoil || !foil) {
                            if (nonFoilPricePrice1.equals("-") && nonFoilPricePrice3.equals("-") && nonFoil) {
                                noPriceFound.setVisibility(View.VISIBLE);
                                llprices.setVisibility(View.GONE);
                            } else if (nonFoilPricePrice2.equals("-") && foilPricePrice1.equals("-") && foil) {
                                noPriceFound.setVisibility(View.VISIBLE);
                                llprices.setVisibility(View.GONE);
                            }
                        }

                        // With both printings, all four displayed prices must be zero before the
                        // no-price text replaces the table.
                        if (nonFoil && foil) {
                            if (nonFoilPricePrice1.equals("-") && nonFoilPricePrice3.equals("-") &&
                                    nonFoilPricePrice2.equals("-") && foilPricePrice1.equals("-")) {
                                noPriceFound.setVisibility(View.VISIBLE);
                                llprices.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }
        }

        /**
         * Shows the loading drawable while the image loads and again if the request fails. Because
         * Glide loads into ivCardImage, a later load into the same view replaces an earlier
         * request, so a recycled cell does not get a stale image.
         */
        private void loadCardImage(final String cardImageUrl) {
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.drawable.ic_loading_card)
                    .centerInside()
                    .error(R.drawable.ic_loading_card);
            Glide.with(context)
                    .load(cardImageUrl)
                    .apply(requestOptions)
                    .into(ivCardImage);
        }

        /**
         * Built once with the holder. It reads the wrapper field only when clicked, so it does not
         * need rebuilding on each bind.
         */
        private final View.OnClickListener cardDetailListener = view -> inventoryCardListWrapper.getInventoryListener().clickCard(inventoryCardListWrapper.getValue());

    }

    /**
     * Swipeable list row for one trade card. Plus, minus and delete buttons sit behind the swipe,
     * the thumbnail is a separate tap target, and the price table matches the grid's but uses
     * full-length titles and labels.
     */
    class TradeListViewHolder extends TradeListViewHolderGenerated {

        private static final String TAG = "InventoryCardListViewHolder";

        private View backgroundView;
        private ConstraintLayout constraintLayout;
        private SwipeLayout swipeLayout;
        private ImageView ivCardImage;
        private ImageView ivLanguage;
        private ImageView ivCondition;
        private ImageView ivPrinting;
        private ImageView ivSelectedItem;
        private TextView tvCardName;
        private TextView tvInvestedValue;
        private TextView tvCardType;
        private TextView tvDateBought;
        private TextView tvTradeQuantity;
        private TextView tvCardEdition;

        private TextView tvPrice1;
        private TextView tvPriceFoil1;
        private TextView tvPrice2;
        private TextView tvPriceFoil2;
        private TextView tvPrice3;
        private TextView tvPriceFoil3;
        private TextView tvType1;
        private TextView tvType2;

        private TextView tvPrice1Title;
        private TextView tvPrice2Title;
        private TextView tvPrice3Title;

        private ImageButton ibPlus;
        private ImageButton ibMinus;
        private ImageButton ibDelete;

        private TextView tvEditionCode;
        private TextView tvRarityCode;
        private ImageView ivCardEdition;

        private LinearLayout LL_foldername;
        private TextView tv_folder_name;

        private TextView tvWinValue;
        private TextView tvWinPercentage;

        private CardView cardView;
        /**
         * Tracks whether the row is drawn as selected. It changes only through setRowSelected and
         * setRowUnselected.
         */
        private boolean selected = false;
        private TextView noPriceFound;
        private LinearLayout llprices;

        private InventoryCardListWrapper inventoryCardListWrapper;

        /**
         * Keeps the parent's context for resources, image loading, dialogs and navigation. The
         * delete dialog and navigation cast it to AppCompatActivity.
         */
        public TradeListViewHolder(final ViewGroup parent) {
            super(parent);
            context = parent.getContext();
        }

        /**
         * Copies the card's layout id into the adapter-wide field, then opens the card image
         * screen for it. Nothing happens when the id is null. The cast requires the holder's
         * context to be an AppCompatActivity, otherwise the tap throws ClassCastException.
         */
        private void navigateCardimage(final InventoryCardListWrapper inventoryCardListWrapper) {
            layoutId = inventoryCardListWrapper.getValue().getLayoutId();
            if (layoutId != null) {
                NavigationHelper.getInstance().navigateToCardImageFragment((AppCompatActivity) context, NavigationHelperBase.NavigationMode.Add, layoutId);
            }
        }

        /**
         * Unlike the grid, the price container here is found under ll_global, and the swipe layout
         * is configured once during lookup.
         */
        @Override
        public void findViews() {

            constraintLayout = itemView.findViewById(R.id.cl_card_list_layout);
            backgroundView = itemView.findViewById(R.id.iv_selected_item_background);
            ivCardImage = itemView.findViewById(R.id.iv_card_image);
            ivLanguage = itemView.findViewById(R.id.iv_language);
            ivCondition = itemView.findViewById(R.id.iv_condition);
            ivPrinting = itemView.findViewById(R.id.iv_printing);
            ivSelectedItem = itemView.findViewById(R.id.iv_selected_item);
            tvCardName = itemView.findViewById(R.id.tv_card_name);
            tvInvestedValue = itemView.findViewById(R.id.tv_invested_value);
            tvCardType = itemView.findViewById(R.id.tv_card_type);
            tvDateBought = itemView.findViewById(R.id.tv_date_bought);
            cardView = itemView.findViewById(R.id.cardview_card_list_layout);
            tvTradeQuantity = itemView.findViewById(R.id.tv_trade_quantity);
            tvCardEdition = itemView.findViewById(R.id.tv_card_edition);

            // swipe controls
            swipeLayout = itemView.findViewById(R.id.swipe_layout);
            // Registers the right-edge child as the panel that SwipeLayout reveals when the row is
            // dragged.
            swipeLayout.addDrag(SwipeLayout.DragEdge.Right, itemView.findViewById(R.id.swipe_layout_right));
            ibPlus = itemView.findViewById(R.id.ib_plus);
            ibMinus = itemView.findViewById(R.id.ib_minus);
            ibDelete = itemView.findViewById(R.id.ib_delete);

            llprices = itemView.findViewById(R.id.ll_global);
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

            tv_folder_name = itemView.findViewById(R.id.tv_folder_name);
            LL_foldername = itemView.findViewById(R.id.LL_foldername);

            tvWinValue = itemView.findViewById(R.id.tv_win_value);
            tvWinPercentage = itemView.findViewById(R.id.tv_win_percentage);

            noPriceFound = itemView.findViewById(R.id.no_price);
        }

        /**
         * The whole bind runs in one try block. Any exception, such as from a malformed date or a
         * missing view, is reported and the row keeps whatever was set before the failure.
         */
        @Override
        public void bindViewHolder(final Object wrapper) {

            try {
                inventoryCardListWrapper = (InventoryCardListWrapper) wrapper;

                tvCardName.setText(inventoryCardListWrapper.getValue().getName());

                float winValue = inventoryCardListWrapper.getValue().getWinValue();
                float winPercentage = inventoryCardListWrapper.getValue().getWinPercentage();
                tvInvestedValue.setText(String.format(currentCurrency, inventoryCardListWrapper.getValue().getPriceBought()));
                // TextUtils.isEmpty treats null and "" alike; either one shows the expansion name
                // alone. Otherwise the number is placed first, giving for example "123, " followed
                // by the name.
                if (!TextUtils.isEmpty(inventoryCardListWrapper.getValue().getPrices().getNumberStr())) {
                    tvCardType.setText(inventoryCardListWrapper.getValue().getPrices().getNumberStr() + ", " + inventoryCardListWrapper.getValue().getPrices().getExpansionName());
                } else {
                    tvCardType.setText(inventoryCardListWrapper.getValue().getPrices().getExpansionName());
                }
                // Formatting goes through PriceHelper here, whereas the grid calls String.format
                // and tests for Infinity and NaN itself.
                tvWinValue.setText(PriceHelper.getPriceString(context, winValue, currentCurrency));
                tvWinPercentage.setText(PriceHelper.getPercentageString(context, winPercentage));


                tvWinValue.setTextColor(winValue >= 0 ? context.getResources().getColor(R.color.win_green) : context.getResources().getColor(R.color.loss_red));
                tvWinPercentage.setTextColor(winPercentage >= 0 ? context.getResources().getColor(R.color.win_green) : context.getResources().getColor(R.color.loss_red));

                if (inventoryCardListWrapper.getValue().getDateBought() != null) {
                    // the purchase date is stored as yyyyMMdd
                    String dateBought = String.valueOf(inventoryCardListWrapper.getValue().getDateBought());
                    // The number's decimal string is split after the fourth and sixth characters
                    // into year, month and day, and month and day are zero-padded back to two
                    // digits. A string of nine or more characters ignores everything after the
                    // eighth. One shorter than eight throws StringIndexOutOfBoundsException, which
                    // the catch below reports.
                    tvDateBought.setText(String.format("%d-%02d-%02d", Integer.valueOf(dateBought.substring(0, 4)), Integer.valueOf(dateBought.substring(4, 6)), Integer.valueOf(dateBought.substring(6, 8))));
                } else {
                    tvDateBought.setText("");
                }

                if (inventoryCardListWrapper.getValue().getFolderName() != null) {
                    tv_folder_name.setText(inventoryCardListWrapper.getValue().getFolderName());
                    LL_foldername.setVisibility(View.VISIBLE);
                } else {
                    LL_foldername.setVisibility(View.GONE);
                }
                // Only isYugioh shows the edition code. For other flavors, its visibility stays as
                // the layout or an earlier bind left it. The rarity code is always shown and the
                // edition glyph always hidden in list rows.
                if (FlavorUtilsKt.isYugioh()) {
                    tvEditionCode.setVisibility(View.VISIBLE);
                    tvEditionCode.setText(inventoryCardListWrapper.getValue().getExpansionIcon().getIconCode());
                }
                tvRarityCode.setVisibility(View.VISIBLE);
                tvRarityCode.setText(inventoryCardListWrapper.getValue().getExpansionIcon().getRarityCode());
                tvCardEdition.setVisibility(View.GONE);

                tvTradeQuantity.setText(String.valueOf(inventoryCardListWrapper.getValue().getTradeQuantity()));
                ivCondition.setImageResource(IconHelper.getInstance().getConditionIcons()[inventoryCardListWrapper.getValue().getCondition().getIntValue() - 1]);
                ivLanguage.setImageResource(LanguageHelper.getInstance().getLanguageIconById(context, inventoryCardListWrapper.getValue().getLanguageId().intValue()));
                ivPrinting.setVisibility(inventoryCardListWrapper.getValue().getPrintingId() == 2 ? View.VISIBLE : View.GONE);

                // Uses the super-small image key where the grid uses the small one; otherwise the
                // URL is built the same way.
                String cardImageUrl = FirebaseRemoteConfig.getInstance().getString(Constants.REMOTE_CONFIG_IMAGE_URL_SUPER_SMALL_KEY) + inventoryCardListWrapper.getValue().getLayoutId() + Constants.PNG_EXTENSION;
                loadCardImage(cardImageUrl);

                // Tapping the thumbnail opens the image screen, and tapping the rest of the row
                // opens card details through the wrapper's listener.
                ivCardImage.setOnClickListener(v -> navigateCardimage(inventoryCardListWrapper));
                constraintLayout.setOnClickListener(cardDetailListener);

                // With prices off, the whole price card is hidden and the block below is skipped.
                cardView.setVisibility(isShowingPrices ? View.VISIBLE : View.GONE);

                // One listener serves all three buttons and tells them apart by view id.
                ibMinus.setOnClickListener(cardOptionsListener);
                ibPlus.setOnClickListener(cardOptionsListener);
                ibDelete.setOnClickListener(cardOptionsListener);

                // Runs on every bind so the enabled state reflects this card's counts, not the
                // previous card's.
                setButtonsState();

                // Same visibility reset and printing logic as the grid cell, needed for the same
                // recycling reason. Here labels are shown without shortening, and titles use the
                // long string resources.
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

                    boolean nonFoil = false;
                    boolean foil = false;

                    if (inventoryCardListWrapper.obj.getPrices().getPrintingLabel1() != null) {
                        nonFoil = true;
                        tvType1.setText(inventoryCardListWrapper.obj.getPrices().getPrintingLabel1());
                    }
                    if (inventoryCardListWrapper.obj.getPrices().getPrintingLabel2() != null) {
                        foil = true;
                        tvType2.setText(inventoryCardListWrapper.obj.getPrices().getPrintingLabel2());
                    }

                    if (!nonFoil) {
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

                    if (!nonFoil && !foil) {
                        noPriceFound.setVisibility(View.VISIBLE);
                        tvPrice1Title.setVisibility(View.GONE);
                        tvPrice2Title.setVisibility(View.GONE);
                        tvPrice3Title.setVisibility(View.GONE);
                    } else {

                        // Same zero-to-dash rule as the grid. The no-price checks below compare
                        // against that dash.
                        String nonFoilPricePrice1 = inventoryCardListWrapper.obj.getPrices().getPriceZero() != 0 ? String.format(currentCurrency, inventoryCardListWrapper.obj.getPrices().getPriceZero()) : "-";
                        String nonFoilPricePrice2 = inventoryCardListWrapper.obj.getPrices().getPriceOne() != 0 ? String.format(currentCurrency, inventoryCardListWrapper.obj.getPrices().getPriceOne()) : "-";
                        String nonFoilPricePrice3 = inventoryCardListWrapper.obj.getPrices().getPriceTwo() != 0 ? String.format(currentCurrency, inventoryCardListWrapper.obj.getPrices().getPriceTwo()) : "-";

                        String foilPricePrice1 = inventoryCardListWrapper.obj.getPrices().getPriceThree() != 0 ? String.format(currentCurrency, inventoryCardListWrapper.obj.getPrices().getPriceThree()) : "-";
                        String foilPricePrice2 = inventoryCardListWrapper.obj.getPrices().getPriceFour() != 0 ? String.format(currentCurrency, inventoryCardListWrapper.obj.getPrices().getPriceFour()) : "-";
                        String foilPricePrice3 = inventoryCardListWrapper.obj.getPrices().getPriceFive() != 0 ? String.format(currentCurrency, inventoryCardListWrapper.obj.getPrices().getPriceFive()) : "-";
                        String foilPricePrice4 = inventoryCardListWrapper.obj.getPrices().getPriceSix() != 0 ? String.format(currentCurrency, inventoryCardListWrapper.obj.getPrices().getPriceSix()) : "-";

                        // The column mapping matches the grid exactly; only the title resources
                        // differ.
                        if (marketplace.equalsIgnoreCase("mkm") || marketplace.equalsIgnoreCase("tcgplayer")) {

                            if (marketplace.equalsIgnoreCase("mkm")) {
                                tvPrice1Title.setText(R.string.market_low);
                                tvPrice2Title.setText(R.string.market_avg);
                                tvPrice3Title.setText(R.string.market_trend);
                                tvPrice1.setText(nonFoilPricePrice2);
                                tvPrice2.setText(nonFoilPricePrice1);
                                tvPrice3.setText(nonFoilPricePrice3);

                                tvPriceFoil1.setText(foilPricePrice3);
                                tvPriceFoil2.setText(foilPricePrice2);
                                tvPriceFoil3.setText(foilPricePrice4);
                            }
                            if (marketplace.equalsIgnoreCase("tcgplayer")) {
                                tvPrice1Title.setText(R.string.market_low);
                                tvPrice2Title.setText(R.string.market_mid);
                                tvPrice3Title.setText(R.string.market_market);
                                tvPrice1.setText(nonFoilPricePrice1);
                                tvPrice2.setText(nonFoilPricePrice2);
                                tvPrice3.setText(nonFoilPricePrice3);

                                tvPriceFoil1.setText(foilPricePrice1);
                                tvPriceFoil2.setText(foilPricePrice2);
                                tvPriceFoil3.setText(foilPricePrice3);
                            }

                            if (!nonFoil || !foil) {
                                if (nonFoilPricePrice2.equals("-") && nonFoilPricePrice1.equals("-") && nonFoilPricePrice3.equals("-") && nonFoil) {
                                    noPriceFound.setVisibility(View.VISIBLE);
                                    llprices.setVisibility(View.GONE);
                                } else if ((marketplace.equalsIgnoreCase("mkm") ? foilPricePrice3.equals("-") && foilPricePrice4.equals("-") : foilPricePrice1.equals("-") && foilPricePrice3.equals("-")) && foilPricePrice2.equals("-") && foil) {
                                    noPriceFound.setVisibility(View.VISIBLE);
                                    llprices.setVisibility(View.GONE);
                                }
                            }
                            if (nonFoil && foil) {
                                if (nonFoilPricePrice2.equals("-") && nonFoilPricePrice1.equals("-") && nonFoilPricePrice3.equals("-") &&
                                        foilPricePrice3.equals("-") && foilPricePrice2.equals("-") && (marketplace.equalsIgnoreCase("mkm") ? foilPricePrice4 : foilPricePrice1).equals("-")) {
                                    noPriceFound.setVisibility(View.VISIBLE);
                                    llprices.setVisibility(View.GONE);
                                }
                            }
                        }

                        // Two-column layout as in the grid, with long titles. The third column is
                        // hidden for these labels.
                        if (marketplace.equalsIgnoreCase("cardkingdom") || marketplace.equalsIgnoreCase("mtgmint")) {

                            if (marketplace.equalsIgnoreCase("cardkingdom")) {
                                tvPrice1Title.setText(R.string.market_sell);
                                tvPrice2Title.setText(R.string.market_buy);
                            }
                            if (marketplace.equalsIgnoreCase("mtgmint")) {
                                tvPrice1Title.setText(R.string.market_english);
                                tvPrice2Title.setText(R.string.market_chinese);
                            }
                            tvPrice1.setText(nonFoilPricePrice1);
                            tvPrice2.setText(nonFoilPricePrice3);
                            tvPriceFoil1.setText(nonFoilPricePrice2);
                            tvPriceFoil2.setText(foilPricePrice1);

                            tvPrice3Title.setVisibility(View.GONE);
                            tvPrice3.setVisibility(View.GONE);
                            tvPriceFoil3.setVisibility(View.GONE);

                            if (!nonFoil || !foil) {
                                if (nonFoilPricePrice1.equals("-") && nonFoilPricePrice3.equals("-") && nonFoil) {
                                    noPriceFound.setVisibility(View.VISIBLE);
                                    llprices.setVisibility(View.GONE);
                                } else if (nonFoilPricePrice2.equals("-") && foilPricePrice1.equals("-") && foil) {
                                    noPriceFound.setVisibility(View.VISIBLE);
                                    llprices.setVisibility(View.GONE);
                                }
                            }

                            if (nonFoil && foil) {
                                if (nonFoilPricePrice1.equals("-") && nonFoilPricePrice3.equals("-") &&
                                        nonFoilPricePrice2.equals("-") && foilPricePrice1.equals("-")) {
                                    noPriceFound.setVisibility(View.VISIBLE);
                                    llprices.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                }
            } catch (Exception ex) {
                // Reports the exception without rethrowing, so it does not propagate out of the
                // bind.
                FirebaseCrashlyticsHelper.nonFatalException(ex);
            }
        }

        /**
         * Toggles selection. When selecting, it first asks the wrapper's listener to switch to the
         * actions toolbar. Returning true consumes the long press.
         */
        private final View.OnLongClickListener longClickListener = new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(final View v) {
                if (selected) {
                    setRowUnselected();
                } else {
                    inventoryCardListWrapper.getInventoryListener().setNewActionsToolbar();
                    setRowSelected();
                }
                return true;
            }
        };

        /**
         * Plus is disabled when every owned copy is already marked for trade, and minus when none
         * is. For example, quantity 3 with trade quantity 3 disables plus, and trade quantity 0
         * disables minus. Objects.equals compares by value, which matters if the counts are boxed.
         */
        private void setButtonsState() {
            if (Objects.equals(inventoryCardListWrapper.getValue().getQuantity(), inventoryCardListWrapper.getValue().getTradeQuantity())) {
                ibPlus.setEnabled(false);
                ibPlus.setImageTintList(ContextCompat.getColorStateList(context, R.color.fade_color));
            } else {
                ibPlus.setEnabled(true);
                ibPlus.setImageTintList(ContextCompat.getColorStateList(context, R.color.colorPrimary));
            }

            if (inventoryCardListWrapper.getValue().getTradeQuantity() == 0) {
                ibMinus.setEnabled(false);
                ibMinus.setImageTintList(ContextCompat.getColorStateList(context, R.color.fade_color));
            } else {
                ibMinus.setEnabled(true);
                ibMinus.setImageTintList(ContextCompat.getColorStateList(context, R.color.colorPrimary));
            }
        }

        /**
         * Same loader as in the grid holder, loading into the list thumbnail with the same
         * placeholder and error drawable.
         */
        private void loadCardImage(final String cardImageUrl) {
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.drawable.ic_loading_card)
                    .centerInside()
                    .error(R.drawable.ic_loading_card);
            Glide.with(context)
                    .load(cardImageUrl)
                    .apply(requestOptions)
                    .into(ivCardImage);
        }

        /**
         * Acts on the wrapper bound at click time. Plus and minus change the model object in place
         * and post an action on the bus. This listener neither saves anything itself nor removes
         * the row; it leaves that to whatever handles the posted actions.
         */
        private final View.OnClickListener cardOptionsListener = view -> {
            int id = view.getId();
            // Delete asks for confirmation first. Only the positive button posts
            // DeleteTradeCardsAction, with a one-element list holding this card's folder-card id;
            // cancel just dismisses.
            if (id == R.id.ib_delete) {
                DialogHelper.showAlertDialog(
                        (AppCompatActivity) context, R.string.warning,
                        R.string.delete_warning_tradelist, R.string.remove, R.string.cancel,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                List<String> TradeCardIds = new ArrayList<>();
                                TradeCardIds.add(inventoryCardListWrapper.getValue().getFolderCardFriendlyId());
                                BusHelper.getInstance().post(new DeleteTradeCardsAction(TradeCardIds));
                                dialog.dismiss();
                            }
                        },
                        (dialog, which) -> dialog.dismiss(),
                        R.style.AlertDialogTheme
                );
            } else if (id == R.id.ib_plus) {
                // The guard repeats the button's enabled rule, so the trade count never exceeds
                // the owned quantity. For example, quantity 3 with trade 2 becomes trade 3: the
                // text shows 3, plus is disabled and an update carrying 3 is posted.
                if (inventoryCardListWrapper.getValue().getQuantity() >= (inventoryCardListWrapper.getValue().getTradeQuantity() + 1)) {
                    inventoryCardListWrapper.getValue().setTradeQuantity(inventoryCardListWrapper.getValue().getTradeQuantity() + 1);
                    tvTradeQuantity.setText(String.valueOf(inventoryCardListWrapper.getValue().getTradeQuantity()));
                    setButtonsState();
                    // Posted after the local update so the action carries the new count.
                    BusHelper.getInstance().post(new UpdateFolderCardTradeQuantityAction(inventoryCardListWrapper.getValue().getFolderCardFriendlyId(), inventoryCardListWrapper.getValue().getTradeQuantity()));
                }
            } else if (id == R.id.ib_minus) {
                // Keeps the count from going below zero. For example, trade 1 becomes 0, minus is
                // disabled and 0 is posted.
                if (inventoryCardListWrapper.getValue().getTradeQuantity() > 0) {
                    inventoryCardListWrapper.getValue().setTradeQuantity(inventoryCardListWrapper.getValue().getTradeQuantity() - 1);
                    tvTradeQuantity.setText(String.valueOf(inventoryCardListWrapper.getValue().getTradeQuantity()));
                    setButtonsState();
                    BusHelper.getInstance().post(new UpdateFolderCardTradeQuantityAction(inventoryCardListWrapper.getValue().getFolderCardFriendlyId(), inventoryCardListWrapper.getValue().getTradeQuantity()));
                }
            }
        };

        /**
         * Tap counterpart of the long-press toggle, without the toolbar switch.
         */
        private final View.OnClickListener clickListener = view -> {
            if (selected) {
                setRowUnselected();
            } else {
                setRowSelected();
            }
        };

        /**
         * Sends the value of the currently bound wrapper to that wrapper's listener.
         */
        private final View.OnClickListener cardDetailListener = view -> inventoryCardListWrapper.getInventoryListener().clickCard(inventoryCardListWrapper.getValue());

        /**
         * Shows the check mark and highlight background, marks the layout as selected and records
         * the state.
         */
        private void setRowSelected() {
            ivSelectedItem.setVisibility(View.VISIBLE);
            backgroundView.setVisibility(View.VISIBLE);
            constraintLayout.setSelected(true);
            selected = true;
        }

        /**
         * Reverses setRowSelected step for step.
         */
        private void setRowUnselected() {
            ivSelectedItem.setVisibility(View.GONE);
            backgroundView.setVisibility(View.GONE);
            constraintLayout.setSelected(false);
            selected = false;
        }

    }
}
