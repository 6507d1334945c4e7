/*
 * Binds one wishlist card entry to a grid cell: quantity, set name, edition marker, condition,
 * language and printing icons, the card image, and a price block whose titles and columns depend
 * on the selected marketplace. The constructor reads the currency pattern and marketplace label
 * once from preferences. findViews caches every child view, and bindViewHolder needs those cached
 * fields, so it has to run afterwards. Each bind reads the wrapper's obj, first makes all price
 * views visible, then hides rows without a printing label and swaps in a "no price" message when
 * every shown value is zero. A click on the cell opens the card detail screen for the bound layout
 * id.
 */
package com.cytevo.manager.ui.adapter.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.cytevo.appbase.helper.PreferencesHelper;
import com.cytevo.appbase.helper.StringHelper;
import com.cytevo.manager.Constants;
import com.cytevo.manager.R;
import com.cytevo.manager.helper.IconHelper;
import com.cytevo.manager.helper.LanguageHelper;
import com.cytevo.manager.helper.ManagerPreferencesHelper;
import com.cytevo.manager.helper.NavigationHelper;
import com.cytevo.manager.ui.adapter.viewholder.generated.WishGridViewHolderGenerated;
import com.cytevo.manager.ui.adapter.wrapper.WishGridWrapper;
import com.cytevo.manager.utils.FlavorUtilsKt;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * The holder keeps the last bound wrapper so that its click listener and image loads always work
 * on the entry currently shown in this recycled cell.
 */
public class WishGridViewHolder extends WishGridViewHolderGenerated {
    private static final String TAG = "WishGridViewHolder";

    /**
     * Replaced on every bind. The click listener reads it only when tapped, so a recycled holder
     * navigates to the card bound now, not the first one it showed.
     */
    private WishGridWrapper wishListWrapper;

    private ImageView ivSelectedItem;
    private ImageView ivCardImage;
    private ImageView ivPrinting;
    private ImageView ivLanguage;
    private ImageView ivCondition;
    private ImageButton ibPlus;
    private ImageButton ibMinus;
    private ImageButton ibDelete;
    private TextView tvCardType;
    private TextView tvCardName;
    private TextView tvCardQuantity;
    private TextView tvCardEdition;
    private TextView tvEditionCode;
    private TextView tvRarityCode;
    private TextView tvType1;
    private TextView tvType2;
    private TextView tvPrice1;
    private TextView tvPrice2;
    private TextView tvPrice3;
    private TextView tvPriceFoil1;
    private TextView tvPriceFoil2;
    private TextView tvPriceFoil3;
    private TextView tvPrice1Title;
    private TextView tvPrice2Title;
    private TextView tvPrice3Title;
    private TextView noPriceFound;
    private LinearLayout llPrice3;
    private LinearLayout LL_invested;
    private LinearLayout llprices;
    private TextView tv_set_name;
    /**
     * Used as a String.format pattern with one price argument, so it needs exactly one specifier
     * that fits the price type. It is read once here, so a later currency change only affects
     * holders created afterwards.
     */
    private final String currentCurrency;
    /**
     * Compared case-insensitively with the known marketplace labels. For a label matching none of
     * them, no title or price text is set during binding, so whatever text the views already hold
     * stays.
     */
    private final String marketplace;

    /**
     * Uses the parent's context for preferences, image loading and navigation. The click listener
     * casts it to AppCompatActivity, so the grid must live inside such an activity.
     */
    public WishGridViewHolder(ViewGroup parent) {
        super(parent);
        context = parent.getContext();
        currentCurrency = ManagerPreferencesHelper.getInstance().getMarketplaceCurrency();
        marketplace = ManagerPreferencesHelper.getInstance().getMarketplaceLabel();
    }

    /**
     * Looks every child view up once, so binding does not search the tree for each row. Each id
     * must exist in the item layout, otherwise the field stays null and binding fails with a
     * NullPointerException.
     */
    @Override
    public void findViews() {

        ivCardImage = itemView.findViewById(R.id.iv_card_image);
        ivLanguage = itemView.findViewById(R.id.iv_language);
        ivCondition = itemView.findViewById(R.id.iv_condition);
        ivPrinting = itemView.findViewById(R.id.iv_printing);
        ivSelectedItem = itemView.findViewById(R.id.iv_selected_item);
        tvCardName = itemView.findViewById(R.id.tv_card_name);
        tvCardType = itemView.findViewById(R.id.tv_card_type);
        tvCardQuantity = itemView.findViewById(R.id.tv_wish_quantity);
        tvCardEdition = itemView.findViewById(R.id.tv_card_edition);
        ibDelete = itemView.findViewById(R.id.ib_delete);
        ibPlus = itemView.findViewById(R.id.ib_plus);
        ibMinus = itemView.findViewById(R.id.ib_minus);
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
        tvRarityCode = itemView.findViewById(R.id.tv_card_rarity);
        LL_invested = itemView.findViewById(R.id.LL_invested);
        tvEditionCode = itemView.findViewById(R.id.tv_edition_code);
        tvCardEdition = itemView.findViewById(R.id.tv_card_edition);
        tv_set_name = itemView.findViewById(R.id.tv_set_name);
        noPriceFound = itemView.findViewById(R.id.no_price);
        llprices = itemView.findViewById(R.id.ll_prices);
    }

    /**
     * The object must be a WishGridWrapper, otherwise the cast throws ClassCastException. All
     * displayed data is read from its obj field.
     */
    @Override
    public void bindViewHolder(Object object) {
        wishListWrapper = (WishGridWrapper) object;

        itemView.setOnClickListener(cardDetailListener);
        tvCardQuantity.setText(String.valueOf(wishListWrapper.obj.getQuantity()));

        // String.valueOf turns a null expansion name into the text "null" instead of throwing.
        tv_set_name.setText(String.valueOf(wishListWrapper.obj.getPrices().getExpansionName()));

        // For MTG, the edition view shows the expansion icon glyph, tinted with the rarity colour
        // and outlined by a shadow in the border colour. Pokemon leaves that view untouched. Every
        // other flavor hides the glyph view and shows the icon code as plain text instead.
        if (FlavorUtilsKt.isMTG() || FlavorUtilsKt.isPokemon()) {

            if (FlavorUtilsKt.isMTG()) {
                tvCardEdition.setText(wishListWrapper.obj.getExpansionIcon().getIconCode());
                tvCardEdition.setTextColor(wishListWrapper.obj.getExpansionIcon().getRarityColor());
                tvCardEdition.setShadowLayer(2, 0, 0, wishListWrapper.obj.getExpansionIcon().getBorderColor());
            }
        } else {
            tvCardEdition.setVisibility(View.GONE);
            tvEditionCode.setVisibility(View.VISIBLE);
            tvEditionCode.setText(wishListWrapper.obj.getExpansionIcon().getIconCode());
        }

        itemView.setOnClickListener(cardDetailListener);
        tvCardQuantity.setText(String.valueOf(wishListWrapper.obj.getQuantity()));
        // The condition's int value is 1-based while the icon array is 0-based. For example, value
        // 3 selects index 2. A value of 0, or one above the array length, throws
        // ArrayIndexOutOfBoundsException.
        ivCondition.setImageResource(IconHelper.getInstance().getConditionIcons()[wishListWrapper.obj.getCondition().getIntValue() - 1]);
        // The language id is unboxed with intValue(), so a null id throws NullPointerException.
        ivLanguage.setImageResource(LanguageHelper.getInstance().getLanguageIconById(context, wishListWrapper.obj.getLanguageId().intValue()));
        // Only printing id 2 shows the printing marker; any other id hides it, which also clears a
        // marker left visible by an earlier binding.
        ivPrinting.setVisibility(wishListWrapper.obj.getPrintingId() == 2L
                ? View.VISIBLE
                : View.GONE);

        // The URL is the remote-config base string followed by the layout id and the PNG
        // extension. For example, layout id 123 gives base + "123" + extension.
        String cardUrlSmall = FirebaseRemoteConfig.getInstance().getString(Constants.REMOTE_CONFIG_IMAGE_URL_SMALL_KEY) + wishListWrapper.obj.getLayoutId() + Constants.PNG_EXTENSION;
        loadCardImage(cardUrlSmall);

        // The preference defaults to true, so prices are shown until the user turns them off.
        LL_invested.setVisibility(PreferencesHelper.getPreferences(context.getApplicationContext(), Constants.WISHLIST_SHOW_PRICES, true)
                ? View.VISIBLE
                : View.GONE);

        // All price views are reset to visible before anything is hidden, because a recycled
        // holder may still carry GONE states from a previous card.
        if (PreferencesHelper.getPreferences(context.getApplicationContext(), Constants.WISHLIST_SHOW_PRICES, true)) {

            noPriceFound.setVisibility(View.GONE);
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
            llprices.setVisibility(View.VISIBLE);

            // show1 records whether the first row (price1 to price3) has a printing label, and
            // show2 does the same for the second row (the foil columns).
            boolean show1 = false;
            boolean show2 = false;

            if (wishListWrapper.obj.getPrices().getPrintingLabel1() != null) {
                tvType1.setText(StringHelper.convertToShortString(wishListWrapper.obj.getPrices().getPrintingLabel1()));
                show1 = true;
            }

            if (wishListWrapper.obj.getPrices().getPrintingLabel2() != null) {
                tvType2.setText(StringHelper.convertToShortString(wishListWrapper.obj.getPrices().getPrintingLabel2()));
                show2 = true;
            }

            // A missing first label hides that row's type and values, but the column titles stay
            // visible while the other row can still use them.
            if (!show1) {
                tvType1.setVisibility(View.GONE);
                tvPrice1.setVisibility(View.GONE);
                tvPrice2.setVisibility(View.GONE);
                tvPrice3.setVisibility(View.GONE);
            }

            if (!show2) {
                tvType2.setVisibility(View.GONE);
                tvPriceFoil1.setVisibility(View.GONE);
                tvPriceFoil2.setVisibility(View.GONE);
                tvPriceFoil3.setVisibility(View.GONE);
            }

            // With no label at all, no price is formatted. The titles are hidden and only the
            // no-price message remains.
            if (!show1 && !show2) {
                noPriceFound.setVisibility(View.VISIBLE);
                tvPrice1Title.setVisibility(View.GONE);
                tvPrice2Title.setVisibility(View.GONE);
                tvPrice3Title.setVisibility(View.GONE);
            } else {

                // Each of the seven prices becomes "-" when it is zero, otherwise it is formatted
                // with the currency pattern. The later empty-row checks compare against this exact
                // "-" string.
                String labelPrice1 = wishListWrapper.obj.getPrices().getPriceZero() != 0
                        ? String.format(currentCurrency, wishListWrapper.obj.getPrices().getPriceZero())
                        : "-";

                String labelPrice2 = wishListWrapper.obj.getPrices().getPriceOne() != 0
                        ? String.format(currentCurrency, wishListWrapper.obj.getPrices().getPriceOne())
                        : "-";

                String labelPrice3 = wishListWrapper.obj.getPrices().getPriceTwo() != 0
                        ? String.format(currentCurrency, wishListWrapper.obj.getPrices().getPriceTwo())
                        : "-";

                String labelPriceF1 = wishListWrapper.obj.getPrices().getPriceThree() != 0
                        ? String.format(currentCurrency, wishListWrapper.obj.getPrices().getPriceThree())
                        : "-";

                String labelPriceF2 = wishListWrapper.obj.getPrices().getPriceFour() != 0
                        ? String.format(currentCurrency, wishListWrapper.obj.getPrices().getPriceFour())
                        : "-";

                String labelPriceF3 = wishListWrapper.obj.getPrices().getPriceFive() != 0
                        ? String.format(currentCurrency, wishListWrapper.obj.getPrices().getPriceFive())
                        : "-";

                String labelPriceF4 = wishListWrapper.obj.getPrices().getPriceSix() != 0
                        ? String.format(currentCurrency, wishListWrapper.obj.getPrices().getPriceSix())
                        : "-";

                // Both mkm and tcgplayer show three columns per row, but they map the seven prices
                // to those columns differently.
                if (marketplace.equalsIgnoreCase("mkm") || marketplace.equalsIgnoreCase("tcgplayer")) {

                    // mkm reorders the values: the first column shows priceOne, the second
                    // priceZero and the third priceTwo. The foil columns show priceFive, priceFour
                    // and priceSix, and priceThree is not displayed.
                    if (marketplace.equalsIgnoreCase("mkm")) {
                        tvPrice1Title.setText(R.string.market_low_abr);
                        tvPrice2Title.setText(R.string.market_avg_abr);
                        tvPrice3Title.setText(R.string.market_trend_abr);
                        tvPrice1.setText(labelPrice2);
                        tvPrice2.setText(labelPrice1);
                        tvPrice3.setText(labelPrice3);
                        tvPriceFoil1.setText(labelPriceF3);
                        tvPriceFoil2.setText(labelPriceF2);
                        tvPriceFoil3.setText(labelPriceF4);
                    }

                    // tcgplayer maps in order: priceZero to priceTwo fill the first row and
                    // priceThree to priceFive fill the foil row.
                    if (marketplace.equalsIgnoreCase("tcgplayer")) {
                        tvPrice1Title.setText(R.string.market_low_abr);
                        tvPrice2Title.setText(R.string.market_mid_abr);
                        tvPrice3Title.setText(R.string.market_market_abr);
                        tvPrice1.setText(labelPrice1);
                        tvPrice2.setText(labelPrice2);
                        tvPrice3.setText(labelPrice3);
                        tvPriceFoil1.setText(labelPriceF1);
                        tvPriceFoil2.setText(labelPriceF2);
                        tvPriceFoil3.setText(labelPriceF3);
                    }

                    // Hide the price block when every shown printing has no price
                    if (!show1 || !show2) {
                        // Exactly one row is labelled here. For example, if show1 is true, show2
                        // is false and priceZero, priceOne and priceTwo are all 0, then all three
                        // labels are "-" and the block is hidden.
                        if (labelPrice2.equals("-") && labelPrice1.equals("-") && labelPrice3.equals("-") && show1) {
                            noPriceFound.setVisibility(View.VISIBLE);
                            llprices.setVisibility(View.GONE);
                        } else if (labelPriceF3.equals("-") && labelPriceF2.equals("-") && (marketplace.equalsIgnoreCase("mkm") ? labelPriceF4 : labelPriceF1).equals("-") && show2) {
                            noPriceFound.setVisibility(View.VISIBLE);
                            llprices.setVisibility(View.GONE);
                        }
                    }

                    // When both rows are labelled, the block is hidden only if all six displayed
                    // values are "-". One non-zero price keeps it visible.
                    if (show1 && show2 && labelPrice2.equals("-") && labelPrice1.equals("-") && labelPrice3.equals("-") && labelPriceF3.equals("-") && labelPriceF2.equals("-") && (marketplace.equalsIgnoreCase("mkm") ? labelPriceF4 : labelPriceF1).equals("-")) {
                        noPriceFound.setVisibility(View.VISIBLE);
                        llprices.setVisibility(View.GONE);
                    }
                }

                // Both cardkingdom and mtgmint show two columns per row, so the third title, price
                // and foil views are hidden below.
                if (marketplace.equalsIgnoreCase("cardkingdom") || marketplace.equalsIgnoreCase("mtgmint")) {

                    if (marketplace.equalsIgnoreCase("cardkingdom")) {
                        tvPrice1Title.setText(R.string.market_sell_abr);
                        tvPrice2Title.setText(R.string.market_buy_abr);
                    }

                    if (marketplace.equalsIgnoreCase("mtgmint")) {
                        tvPrice1Title.setText(R.string.market_english_abr);
                        tvPrice2Title.setText(R.string.market_chinese_abr);
                    }

                    // Two-column mapping: the first row shows priceZero and priceTwo, the second
                    // row shows priceOne and priceThree. The emptiness checks further down test
                    // these same four labels.
                    tvPrice1.setText(labelPrice1);
                    tvPrice2.setText(labelPrice3);
                    tvPriceFoil1.setText(labelPrice2);
                    tvPriceFoil2.setText(labelPriceF1);
                    tvPrice3Title.setVisibility(View.GONE);
                    tvPrice3.setVisibility(View.GONE);
                    tvPriceFoil3.setVisibility(View.GONE);
                }

                // These checks test the two-column label set. They are skipped for mkm and
                // tcgplayer, which have their own checks above.
                boolean twoColumn = !(marketplace.equalsIgnoreCase("mkm") || marketplace.equalsIgnoreCase("tcgplayer"));
                // Besides cardkingdom and mtgmint, this also runs for any unrecognised
                // marketplace. For example, with only show1 set and priceZero and priceTwo both 0,
                // the block is hidden.
                if ((!show1 || !show2) && twoColumn) {
                    if (labelPrice1.equals("-") && labelPrice3.equals("-") && show1) {
                        noPriceFound.setVisibility(View.VISIBLE);
                        llprices.setVisibility(View.GONE);
                    } else if (labelPrice2.equals("-") && labelPriceF1.equals("-") && show2) {
                        noPriceFound.setVisibility(View.VISIBLE);
                        llprices.setVisibility(View.GONE);
                    }
                }

                // With both rows labelled, all four two-column values must be "-" before the
                // no-price message replaces the block.
                if (twoColumn && show1 && show2 && labelPrice1.equals("-") && labelPrice3.equals("-") && labelPrice2.equals("-") && labelPriceF1.equals("-")) {
                    noPriceFound.setVisibility(View.VISIBLE);
                    llprices.setVisibility(View.GONE);
                }
            }
        }

        // Loads the medium image into the same view as the small one. Glide replaces the earlier
        // request on that target, so this later request is the one that gets displayed.
        String cardUrlMedium = FirebaseRemoteConfig.getInstance().getString(Constants.REMOTE_CONFIG_IMAGE_URL_MEDIUM_KEY) + wishListWrapper.obj.getLayoutId() + Constants.PNG_EXTENSION;
        loadCardImage(cardUrlMedium);
    }

    /**
     * The loading drawable is shown both while the image loads and when loading fails.
     * centerInside scales the image down to fit without cropping.
     */
    private void loadCardImage(String url) {
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.ic_loading_card)
                .centerInside()
                .error(R.drawable.ic_loading_card);

        Glide.with(context).load(url).apply(requestOptions).into(ivCardImage);
    }

    /**
     * Navigates using the layout id of the wrapper bound when the tap happens. The cast throws
     * ClassCastException if the context is not an AppCompatActivity.
     */
    private final View.OnClickListener cardDetailListener = v -> NavigationHelper.getInstance().navigateToCardDetailHolderFragment((AppCompatActivity) context, wishListWrapper.obj.getLayoutId(), null);
}
